/*
 * Holds a set of integer notice counters plus a result string as a serializable bean.
 * getTotalCount folds the nine counters into one figure, and every other method reads or writes a
 * single public field.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class SystemNoticesStatisticResult implements Serializable
{
	/**
	 * Explicit version id, so serialized instances stay readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 6012726295598362903L;
	public int bb_mychushou;
	public int bb_myguanzhu;
	public int bb_myhuida;
	public int bb_myxuanshang;
	public int bb_xiaoxi;
	/**
	 * The only non-count field, and getTotalCount leaves it out.
	 */
	public String result;
	public int xt_jubaotousu;
	public int xt_tixing;
	public int xt_tongzhi;
	public int xt_xiaoxi;

	public int getBb_mychushou() {
		return bb_mychushou;
	}

	public int getBb_myguanzhu() {
		return bb_myguanzhu;
	}

	public int getBb_myhuida() {
		return bb_myhuida;
	}

	public int getBb_myxuanshang() {
		return bb_myxuanshang;
	}

	public int getBb_xiaoxi() {
		return bb_xiaoxi;
	}

	public String getResult() {
		return result;
	}
	
	/**
	 * Adds all nine int counters in plain int arithmetic, so a sum beyond Integer.MAX_VALUE wraps
	 * negative. With xt_xiaoxi 2, bb_xiaoxi 3 and the rest 0, it returns 5.
	 */
	public int getTotalCount(){
		return this.xt_xiaoxi + this.xt_tongzhi + this.xt_tixing + this.xt_jubaotousu + this.bb_xiaoxi + this.bb_mychushou + this.bb_myxuanshang + this.bb_myhuida + this.bb_myguanzhu;
	}

	public int getXt_jubaotousu() {
		return xt_jubaotousu;
	}

	public int getXt_tixing() {
		return xt_tixing;
	}

	public int getXt_tongzhi() {
		return xt_tongzhi;
	}

	public int getXt_xiaoxi() {
		return xt_xiaoxi;
	}

	public void setBb_mychushou(int bb_mychushou) {
		this.bb_mychushou = bb_mychushou;
	}

	public void setBb_myguanzhu(int bb_myguanzhu) {
		this.bb_myguanzhu = bb_myguanzhu;
	}

	public void setBb_myhuida(int bb_myhuida) {
		this.bb_myhuida = bb_myhuida;
	}

	public void setBb_myxuanshang(int bb_myxuanshang) {
		this.bb_myxuanshang = bb_myxuanshang;
	}

	public void setBb_xiaoxi(int bb_xiaoxi) {
		this.bb_xiaoxi = bb_xiaoxi;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setXt_jubaotousu(int xt_jubaotousu) {
		this.xt_jubaotousu = xt_jubaotousu;
	}

	public void setXt_tixing(int xt_tixing) {
		this.xt_tixing = xt_tixing;
	}

	public void setXt_tongzhi(int xt_tongzhi) {
		this.xt_tongzhi = xt_tongzhi;
	}

	public void setXt_xiaoxi(int xt_xiaoxi) {
		this.xt_xiaoxi = xt_xiaoxi;
	}
}
