/*
 * Holds one saved draft of three kinds, stored through afinal's table annotations. Each non-empty
 * constructor fixes whichType and stamps savedTime with the current time, and fills only the
 * fields its kind uses. The answer draft adds infoid and a prefixed title. The article draft
 * carries both free and paid content and files. The help draft has no paid part.
 */
package com.jaltanex.bangbang.entity;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 草稿实体类
 */
@Table(name = "_draft")
public class Draft implements Serializable {

    @Id
    public int _id;
    // 类型：20为发布文章，10为互帮互助，30为回答问题

    public int whichType;
    // 信息是否匿名
    public String isanonymous;

    // 免费消息内容
    public String freecontent;

    // 付费信息内容
    public String paycontent;
    // 标题
    public String title;
    // 所在地
    public String location;
    // 有效期
    public String periodOfVadility;
    // 分类
    public String sortAndType;
    // 价格
    public String price;
    /**
     * Starts as an empty HashMap, but each constructor that takes file maps replaces it with the
     * argument, which may be null.
     */
    public Map<String, File> freefiles = new HashMap<String, File>();
    
    public Map<String, File> payfiles = new HashMap<String, File>();
    
    /*
    	 * 在回答草稿中，是回答的问题的id号。
    	 */
    public String infoid;
    
    /**
     * Milliseconds from System.currentTimeMillis, set by the non-empty constructors. The
     * no-argument constructor leaves it at 0.
     */
    public long savedTime;

    /**
     * Leaves whichType at 0, which matches none of the three kinds.
     */
    public Draft() {}

    /**
     * 回答问题的草稿
     * 
     * @param infoid
     * @param questiontitle
     * @param isanonymous
     * @param content
     * @param paycontent
     * @param freefiles
     * @param payfiles
     */
    public Draft(String infoid,String questiontitle, String isanonymous, String content,
	    String paycontent, Map<String, File> freefiles,
	    Map<String, File> payfiles) {
	super();
	this.infoid = infoid;
	// The question title gets a fixed prefix, so "X" becomes "回答：X".
	this.title = "回答：" + questiontitle;
	// Location, period, category and price stay null for an answer draft.
	this.whichType = 30;
	this.isanonymous = isanonymous;
	this.freecontent = content;
	this.paycontent = paycontent;
	this.freefiles = freefiles;
	this.payfiles = payfiles;
	setSavedTime(System.currentTimeMillis());
    }

    // 发布普通文章（咨询）
    public Draft(String isanonymous, String freecontent, String paycontent,
	    String title, String location, String periodOfVadility,
	    String sortAndType, String price, Map<String, File> freefiles,
	    Map<String, File> payfiles) {
	super();
	// The only kind that sets every content field, including paycontent and payfiles.
	this.whichType = 20;
	this.isanonymous = isanonymous;
	this.freecontent = freecontent;
	this.paycontent = paycontent;
	this.title = title;
	this.location = location;
	this.periodOfVadility = periodOfVadility;
	this.sortAndType = sortAndType;
	this.price = price;
	this.freefiles = freefiles;
	this.payfiles = payfiles;
	setSavedTime(System.currentTimeMillis());
    }

    // 互帮互助
    public Draft(String isanonymous, String freecontent, String title,
	    String location, String periodOfVadility, String sortAndType,
	    String price, Map<String, File> freefiles) {
	// paycontent stays null, and payfiles keeps its default empty HashMap because no paid files
	// are passed in.
	super();
	this.whichType = 10;
	this.isanonymous = isanonymous;
	this.freecontent = freecontent;
	this.title = title;
	this.location = location;
	this.periodOfVadility = periodOfVadility;
	this.sortAndType = sortAndType;
	this.price = price;
	this.freefiles = freefiles;
	// infoid stays null outside answer drafts.
	setSavedTime(System.currentTimeMillis());
    }

    public String getFreecontent() {
	return freecontent;
    }

    public Map<String, File> getFreefiles() {
	return freefiles;
    }

    public String getInfoid() {
	return infoid;
    }

    public String getIsanonymous() {
	return isanonymous;
    }

    public String getLocation() {
	return location;
    }

    public String getPaycontent() {
	return paycontent;
    }

    public Map<String, File> getPayfiles() {
	return payfiles;
    }

    public String getPeriodOfVadility() {
	return periodOfVadility;
    }

    public String getPrice() {
	return price;
    }

    public long getSavedTime() {
	return savedTime;
    }

    public String getSortAndType() {
	return sortAndType;
    }

    public String getTitle() {
	return title;
    }

    public int getWhichType() {
	return whichType;
    }

    public int get_id() {
	return _id;
    }

    public void setFreecontent(String freecontent) {
	this.freecontent = freecontent;
    }

    public void setFreefiles(Map<String, File> freefiles) {
	this.freefiles = freefiles;
    }

    public void setInfoid(String infoid) {
	this.infoid = infoid;
    }

    public void setIsanonymous(String isanonymous) {
	this.isanonymous = isanonymous;
    }

    public void setLocation(String location) {
	this.location = location;
    }

    public void setPaycontent(String paycontent) {
	this.paycontent = paycontent;
    }

    public void setPayfiles(Map<String, File> payfiles) {
	this.payfiles = payfiles;
    }

    public void setPeriodOfVadility(String periodOfVadility) {
	this.periodOfVadility = periodOfVadility;
    }

    public void setPrice(String price) {
	this.price = price;
    }

    public void setSavedTime(long savedTime) {
	this.savedTime = savedTime;
    }

    public void setSortAndType(String sortAndType) {
	this.sortAndType = sortAndType;
    }

    public void setTitle(String title) {
	this.title = title;
    }

    public void setWhichType(int whichType) {
	this.whichType = whichType;
    }

    public void set_id(int _id) {
	this._id = _id;
    }

}
