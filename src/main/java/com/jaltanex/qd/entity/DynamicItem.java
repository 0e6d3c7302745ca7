/*
 * Serializable record of public fields, mostly ints and strings, each paired with a getter and
 * setter that only read or assign it. No accessor validates or converts; unset ints read 0 and
 * unset strings read null.
 */
package com.jaltanex.qd.entity;

import java.io.Serializable;

public class DynamicItem implements Serializable {
	/**
	 * A fixed serialVersionUID keeps older serialized forms compatible; changing it breaks their
	 * deserialization.
	 */
	private static final long serialVersionUID = -9077571508687755183L;

	// 添加时间
	public String addtime;

	/**
	 * Nothing in this class links auid, puid, uid, id, foreignid, xinxiid or pid to one another;
	 * each is set on its own.
	 */
	public int auid;

	public String auser_name;

	public String azhiwei;

	// 标题
	public String BiaoTi;

	// 成交量
	public int ChengJiaoLiang;

	// 发布者的地址
	public String FaBuDiZhi;

	// 关联ID
	public int foreignid;

	// 此信息的id
	public int id;

	/**
	 * jiaobiao is a bare int; as with type, no allowed values are defined in this class.
	 */
	public int jiaobiao;

	// 金币数
	public int JinBiShu;

	// 类别
	public String leibie;

	// 浏览数
	public int LiuLanShu;

	public String MianFeiXinXi;

	public int pid;

	public String ptitle;

	public int puid;

	public String puser_name;

	/**
	 * puser_sex, like leibie, has no getter or setter, so it is read and written only as a public
	 * field.
	 */
	public int puser_sex;

	public String pzhiwei;

	public int type;

	public int uid;

	/**
	 * url is kept as a plain string; nothing here checks its format.
	 */
	public String url;

	// 信息的id
	public int xinxiid;

	// 赞数
	public int zan;
	/** 追问问题 **/
	public String zhuiwenwenti;

	public String getAddtime() {
		return addtime;
	}

	public int getAuid() {
		return auid;
	}

	public String getAuser_name() {
		return auser_name;
	}

	public String getAzhiwei() {
		return azhiwei;
	}

	public String getBiaoTi() {
		return BiaoTi;
	}

	/**
	 * Count fields such as ChengJiaoLiang, LiuLanShu, JinBiShu and zan are ints, so an unset count
	 * and a real zero both read 0, and nothing rejects negatives.
	 */
	public int getChengJiaoLiang() {
		return ChengJiaoLiang;
	}

	public String getFaBuDiZhi() {
		return FaBuDiZhi;
	}

	public int getForeignid() {
		return foreignid;
	}

	public int getId() {
		return id;
	}

	public int getJiaobiao() {
		return jiaobiao;
	}

	public int getJinBiShu() {
		return JinBiShu;
	}

	public int getLiuLanShu() {
		return LiuLanShu;
	}

	public String getMianFeiXinXi() {
		return MianFeiXinXi;
	}

	public int getPid() {
		return pid;
	}

	public String getPtitle() {
		return ptitle;
	}

	public int getPuid() {
		return puid;
	}

	public String getPuser_name() {
		return puser_name;
	}

	public String getPzhiwei() {
		return pzhiwei;
	}

	public int getType() {
		return type;
	}

	public int getUid() {
		return uid;
	}

	public String getUrl() {
		return url;
	}

	public int getXinxiid() {
		return xinxiid;
	}

	public int getZan() {
		return zan;
	}

	public String getZhuiwenwenti() {
		return zhuiwenwenti;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAuid(int auid) {
		this.auid = auid;
	}

	public void setAuser_name(String auser_name) {
		this.auser_name = auser_name;
	}

	public void setAzhiwei(String azhiwei) {
		this.azhiwei = azhiwei;
	}

	/**
	 * Setters for capitalised fields such as BiaoTi assign without "this." because the parameter
	 * name differs in case.
	 */
	public void setBiaoTi(String biaoTi) {
		BiaoTi = biaoTi;
	}

	public void setChengJiaoLiang(int chengJiaoLiang) {
		ChengJiaoLiang = chengJiaoLiang;
	}

	public void setFaBuDiZhi(String faBuDiZhi) {
		FaBuDiZhi = faBuDiZhi;
	}

	public void setForeignid(int foreignid) {
		this.foreignid = foreignid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setJiaobiao(int jiaobiao) {
		this.jiaobiao = jiaobiao;
	}

	public void setJinBiShu(int jinBiShu) {
		JinBiShu = jinBiShu;
	}

	public void setLiuLanShu(int liuLanShu) {
		LiuLanShu = liuLanShu;
	}

	public void setMianFeiXinXi(String mianFeiXinXi) {
		MianFeiXinXi = mianFeiXinXi;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setPtitle(String ptitle) {
		this.ptitle = ptitle;
	}

	public void setPuid(int puid) {
		this.puid = puid;
	}

	public void setPuser_name(String puser_name) {
		this.puser_name = puser_name;
	}

	public void setPzhiwei(String pzhiwei) {
		this.pzhiwei = pzhiwei;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setXinxiid(int xinxiid) {
		this.xinxiid = xinxiid;
	}

	public void setZan(int zan) {
		this.zan = zan;
	}

	public void setZhuiwenwenti(String zhuiwenwenti) {
		this.zhuiwenwenti = zhuiwenwenti;
	}

}
