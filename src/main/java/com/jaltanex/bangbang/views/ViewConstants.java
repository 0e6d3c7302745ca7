/*
 * An empty class in the views package that declares no members.
 */
package com.jaltanex.bangbang.views;

public class ViewConstants {

}
