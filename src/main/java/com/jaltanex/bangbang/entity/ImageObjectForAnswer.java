/*
 * Serializable bean for one image record: addtime and url as Strings, and height, huiying_id, id
 * and isfree as ints, each with a plain getter and setter. Its shape matches ImageObjectForSale,
 * except that huiying_id stands where info_id does there.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * @ClassName: ImageObjectForAnswer 
 * @Description: 回答的图片实体
 *
 */
public class ImageObjectForAnswer implements Serializable{

	private static final long serialVersionUID = -6140546298643051430L;
	
	public String addtime;
	/**
	 * Only height is kept; the class has no width field.
	 */
	public int height;
	public int huiying_id;
	public int id;
	public int isfree;
	public String url;
	
	public String getAddtime() {
		return addtime;
	}
	public int getHeight() {
		return height;
	}
	public int getHuiying_id() {
		return huiying_id;
	}
	public int getId() {
		return id;
	}
	public int getIsfree() {
		return isfree;
	}
	public String getUrl() {
		return url;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setHuiying_id(int huiying_id) {
		this.huiying_id = huiying_id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsfree(int isfree) {
		this.isfree = isfree;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
