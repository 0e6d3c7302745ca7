/*
 * Stores and lists search keywords in a FinalDb database per account and category. Each save adds
 * one row, queryAll returns the words in the order findAll yields them, and clean removes them
 * all.
 */
package com.jaltanex.bangbang.utils;

import android.content.Context;

import com.jaltanex.bangbang.entity.SearchKeyword;
import com.jaltanex.qd.service.ConstantsPool;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 搜索数据中心
 * 
 */
public class SearchRecordsDao {
	/**
	 * Category values callers can pass to the constructor.
	 */
	public static final String DB_BANG = "_bang";
	public static final String DB_SEARCH_ENGI = "_engi";

	FinalDb dbhelper;
	Context context;

	/**
	 * With accountName "a" and category DB_BANG, the database file is "a__bang_search_words.db",
	 * since the category already starts with an underscore.
	 */
	public SearchRecordsDao(Context context, String category) {
		this.context = context;

		// 加载数据库
		dbhelper = FinalDb
				.create(context, ConstantsPool.accountName + "_" + category
						+ "_search_words.db");
	}

	public void clean() {
		// The always-true condition deletes every SearchKeyword row.
		dbhelper.deleteByWhere(SearchKeyword.class, "1=1");
	}

	/**
	 * 释放数据库对象
	 */
	public void destroy() {
		// Only drops the reference, so any later call on this object throws NullPointerException.
		dbhelper = null;
	}

	/**
	 * 从数据库获得搜索数据
	 */
	public List<String> queryAll() {
		List<SearchKeyword> keywords = dbhelper.findAll(SearchKeyword.class);
		List<String> scopes = new ArrayList<String>();
		for (SearchKeyword keyword : keywords) {
			scopes.add(keyword.getWord());
		}
		return scopes;
	}

	/**
	 * 存储搜索关键词
	 */
	public void save(String keyword) {
		SearchKeyword searchKeywords = new SearchKeyword();
		searchKeywords.setWord(keyword);
		// There is no duplicate check: saving the same word twice stores two rows, and queryAll
		// returns both.
		dbhelper.save(searchKeywords);
	}

}
