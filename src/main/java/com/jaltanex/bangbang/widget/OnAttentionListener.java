/*
 * Callback fired after a follow succeeds, from a row or the one-key button.
 */
package com.jaltanex.bangbang.widget;

public interface OnAttentionListener {
	public void onAttention();
}
