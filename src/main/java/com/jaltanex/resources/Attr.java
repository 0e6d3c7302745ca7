/*
 * Final class with no fields or methods in the resources package.
 */
package com.jaltanex.resources;

public final class Attr {}
