/*
 * Plain holder for one help entry with an id, a pid and two text fields, all public and mirrored
 * by accessors; it does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.jaltanex.bangbang.entity;

/*
 * 帮助实例
 */
public class HelpChildItem {
	public int id;
	public int pid;
	public String TiWen;
	public String YouHuiDa;
	
	public int getId() {
		return id;
	}
	public int getPid() {
		return pid;
	}
	public String getTiWen() {
		return TiWen;
	}
	public String getYouHuiDa() {
		return YouHuiDa;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPid(int pid) {
		this.pid = pid;
	}
	public void setTiWen(String tiWen) {
		TiWen = tiWen;
	}
	public void setYouHuiDa(String youHuiDa) {
		YouHuiDa = youHuiDa;
	}
	
}
