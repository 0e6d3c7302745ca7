/*
 * Empty package-private class with no fields or methods.
 */
package com.jaltanex.bangbang.widget;

class Placeholder {
}
