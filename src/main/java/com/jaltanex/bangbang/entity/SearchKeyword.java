/*
 * Holds an int _id and a word string, with _id marked by afinal's sqlite Id annotation. Unlike the
 * other records here, it is not Serializable.
 */
package com.jaltanex.bangbang.entity;

import net.tsz.afinal.annotation.sqlite.Id;

public class SearchKeyword {
    /**
     * 搜索关键字实体
     */
    @Id
    public int _id;
    public String word;

    public String getWord() {
        return word;
    }

    public int get_id() {
        return _id;
    }

    public void setWord(String str) {
        this.word = str;
    }

    public void set_id(int _id) {
        this._id = _id;
    }


}
