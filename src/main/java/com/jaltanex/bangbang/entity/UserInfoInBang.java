/*
 * Carries a user's profile values as public String fields with getters and setters, and is
 * serializable so it can be passed whole. Nothing is parsed or checked: each setter stores its
 * argument as given, null included, and each getter returns the stored reference. The result value
 * sits alongside the profile values in the same object.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

public class UserInfoInBang implements Serializable
{
	/**
	 * Explicit version id keeps serialized copies compatible across builds that keep the same
	 * fields.
	 */
	private static final long serialVersionUID = -6340416232787622505L;
	public String BuMen;
	public String ChangZhuDi;
	public String USER_BIRTHDAY;
	public String USER_CORP_NAME;
	public String USER_EMAIL;
	public String USER_ID;
	public String USER_QQ;
	public String USER_SEX;
	public String USER_ZHENMING;
	public String cpgy;
	public String cpxiangqing;
	public String cpxq;
	public String gyxq;
	/**
	 * Kept as a plain String like the profile fields, and this class does not interpret it.
	 */
	public String result;
	public String zhiwei;

	public String getBuMen()
	{
		return this.BuMen;
	}

	public String getChangZhuDi()
	{
		return this.ChangZhuDi;
	}

	public String getCpgy()
	{
		return this.cpgy;
	}

	public String getCpxiangqing()
	{
		return this.cpxiangqing;
	}

	public String getCpxq()
	{
		return this.cpxq;
	}

	public String getGyxq()
	{
		return this.gyxq;
	}

	public String getResult()
	{
		return this.result;
	}

	public String getUSER_BIRTHDAY()
	{
		return this.USER_BIRTHDAY;
	}

	public String getUSER_CORP_NAME()
	{
		return this.USER_CORP_NAME;
	}

	public String getUSER_EMAIL()
	{
		return this.USER_EMAIL;
	}

	public String getUSER_ID()
	{
		return this.USER_ID;
	}

	public String getUSER_QQ()
	{
		return this.USER_QQ;
	}

	public String getUSER_SEX()
	{
		return this.USER_SEX;
	}

	public String getUSER_ZHENMING()
	{
		return this.USER_ZHENMING;
	}

	/**
	 * Reads the zhiwei field, although the accessor name ends in an extra l. Anything that finds
	 * properties by accessor name therefore sees zhiweil rather than zhiwei.
	 */
	public String getZhiweil()
	{
		return this.zhiwei;
	}

	public void setBuMen(String paramString)
	{
		this.BuMen = paramString;
	}

	public void setChangZhuDi(String paramString)
	{
		this.ChangZhuDi = paramString;
	}

	public void setCpgy(String cpgy) {
		this.cpgy = cpgy;
	}

	public void setCpxiangqing(String cpxiangqing) {
		this.cpxiangqing = cpxiangqing;
	}

	public void setCpxq(String cpxq) {
		this.cpxq = cpxq;
	}

	public void setGyxq(String gyxq) {
		this.gyxq = gyxq;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setUSER_BIRTHDAY(String paramString)
	{
		this.USER_BIRTHDAY = paramString;
	}

	public void setUSER_CORP_NAME(String paramString)
	{
		this.USER_CORP_NAME = paramString;
	}

	public void setUSER_EMAIL(String paramString)
	{
		this.USER_EMAIL = paramString;
	}

	public void setUSER_ID(String paramString)
	{
		this.USER_ID = paramString;
	}

	public void setUSER_QQ(String paramString)
	{
		this.USER_QQ = paramString;
	}

	public void setUSER_SEX(String paramString)
	{
		this.USER_SEX = paramString;
	}

	public void setUSER_ZHENMING(String paramString)
	{
		this.USER_ZHENMING = paramString;
	}

	/**
	 * Pairs with getZhiweil and writes the same zhiwei field.
	 */
	public void setZhiweil(String zhiwei) {
		this.zhiwei = zhiwei;
	}
}
