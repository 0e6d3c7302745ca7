/*
 * Has the four fields of HelpChildItem plus a ziji list of HelpChildItem, giving two levels; it is
 * not Serializable.
 */
package com.jaltanex.bangbang.entity;

import java.util.List;

/*
 * 帮助实例
 */
public class HelpItem {
	public int id;
	public int pid;
	public String TiWen;
	public String YouHuiDa;
	public List<HelpChildItem> ziji;//子项内容
	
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
	public List<HelpChildItem> getZiji(){
		return ziji;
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
	/**
	 * Stores the given list itself, not a copy, so later changes to that list show through
	 * getZiji; null is kept as is.
	 */
	public void setZiji(List<HelpChildItem> ziji){
		this.ziji = ziji;
	}
}
