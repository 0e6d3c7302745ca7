/*
 * Single-method contract for objects that expose a no-argument refresh action.
 */
package com.jaltanex.bangbang.ui.personalcenter;

public interface Refreshable {
	public abstract void refresh();
}
