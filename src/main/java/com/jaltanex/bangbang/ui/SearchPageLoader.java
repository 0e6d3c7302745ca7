/*
 * Callbacks that reload search results from scratch or append the next page for a keyword.
 */
package com.jaltanex.bangbang.ui;

public interface SearchPageLoader {
	void refreshSearch(String str);

	void loadMoreSearch(String str);
}
