/*
 * Sends user-profile updates as GET requests and parses each JSON reply into a ResultEntity. Every
 * public method starts from commonParams, adds its own keys, then calls getWithParams and
 * JsonUtils.fromJson in turn. A null argument is stored as given, since HashMap accepts null
 * values.
 */
package com.jaltanex.bangbang.typetokens;

import com.jaltanex.qd.core.HttpUtil;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.network.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class UserApi extends HttpUtil {
	/**
	 * None of the keys put here clash with the common keys uid, ver and device, so no common value
	 * is overwritten.
	 */
	public static ResultEntity setUserInfo(String uname,String zhiwei,
			String sex,String birthday){
		Map<String, String> params =commonParams();
		params.put("uname", uname);
		params.put("zhiwei", zhiwei);
		params.put("sex", sex);
		// Keys are case-sensitive: the birthday goes under upper-case BIRTHDAY, while uname and
		// sex are lower case.
		params.put("BIRTHDAY", birthday);
	return (ResultEntity) JsonUtils.fromJson(getWithParams("http://api.marketapp.example/user/SetUserInfo", params), ResultEntity.class);
	}
	public static ResultEntity updateBasicInfo(String uname,
	        String sex,String birthday,
			String email,String qq){
		Map<String, String> params =commonParams();
		params.put("uname", uname);
		params.put("sex", sex);
		params.put("BIRTHDAY", birthday);
		params.put("EMAIL", email);
		params.put("QQ", qq);
	return (ResultEntity) JsonUtils.fromJson(getWithParams("http://api.marketapp.example/user/UpdUserBasicInfo", params), ResultEntity.class);
	}
	/**
	 * Builds a new map on every call, so keys one request adds never leak into another. uid comes
	 * from ConstantsPool.accountName as it stands at call time, with ver fixed at 2.5 and device
	 * at android.
	 */
	protected static Map<String, String> commonParams() {
		Map<String, String> params=new HashMap<String, String>();
		params.put("uid", ConstantsPool.accountName);
		params.put("ver", "2.5");
		params.put("device", "android");
		
		return  params;
	}

	public static ResultEntity updateSupplyDemand(String supply,String supplyDemand,
			 String productDemand,String demandDemand){
		Map<String, String> params =commonParams();
		params.put("cpgy", supply);
		params.put("gyxq", supplyDemand);
		params.put("cpxq", productDemand);
		params.put("xqxq", demandDemand);
	return (ResultEntity) JsonUtils.fromJson(getWithParams("http://api.marketapp.example/user/UpdUserGongYingXuQiuInfo", params), ResultEntity.class);
	}
	
	public static ResultEntity updateJobInfo(String zhiwei,String bumen,
			String corp,String changzhudi){
		Map<String, String> params =commonParams();
		params.put("zhiwei", zhiwei);
		params.put("bumen", bumen);
		params.put("corp", corp);
		params.put("changzhudi", changzhudi);
	return (ResultEntity) JsonUtils.fromJson(getWithParams("http://api.marketapp.example/user/UpdUserZhiWeiInfo", params), ResultEntity.class);
	}
	
}
