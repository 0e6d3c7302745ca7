/*
 * Serializable record of eleven public fields, four ints (biji_id, fenzu_id, xiangmu_id,
 * xiangmu_type) and seven strings, each with a getter and setter that only read or assign it. No
 * accessor validates, trims or converts, so whatever a caller or deserializer stores is returned
 * unchanged.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class BusinessNoteItem implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible class
	 * changes; altering it makes Java deserialization of older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9063372982576142706L;
	public String beizhuid;
	public String biji_addtime;
	/**
	 * The int fields default to 0 when never set, which cannot be told apart from a real value of
	 * 0.
	 */
	public int biji_id;
	public String biji_title;
	public int fenzu_id;
	public String imageid;
	public String img_folder;
	public String neirong;
	public String tagname;
	public int xiangmu_id;
	public int xiangmu_type;

	public String getBeizhuid() {
		return beizhuid;
	}

	public String getBiji_addtime() {
		return biji_addtime;
	}

	public int getBiji_id() {
		return biji_id;
	}

	public String getBiji_title() {
		return biji_title;
	}

	public int getFenzu_id() {
		return fenzu_id;
	}

	public String getImageid() {
		return imageid;
	}

	public String getImg_folder() {
		return img_folder;
	}

	public String getNeirong() {
		return neirong;
	}

	public String getTagname() {
		return tagname;
	}

	public int getXiangmu_id() {
		return xiangmu_id;
	}

	public int getXiangmu_type() {
		return xiangmu_type;
	}

	public void setBeizhuid(String beizhuid) {
		this.beizhuid = beizhuid;
	}

	public void setBiji_addtime(String biji_addtime) {
		this.biji_addtime = biji_addtime;
	}

	public void setBiji_id(int biji_id) {
		this.biji_id = biji_id;
	}

	public void setBiji_title(String biji_title) {
		this.biji_title = biji_title;
	}

	public void setFenzu_id(int fenzu_id) {
		this.fenzu_id = fenzu_id;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public void setImg_folder(String img_folder) {
		this.img_folder = img_folder;
	}

	public void setNeirong(String neirong) {
		this.neirong = neirong;
	}

	public void setTagname(String tagname) {
		this.tagname = tagname;
	}

	public void setXiangmu_id(int xiangmu_id) {
		this.xiangmu_id = xiangmu_id;
	}

	public void setXiangmu_type(int xiangmu_type) {
		this.xiangmu_type = xiangmu_type;
	}

}
