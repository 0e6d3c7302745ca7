/*
 * Wraps the app's remote HTTP endpoints as static calls. Each method builds a string-keyed
 * parameter map, sends it through the inherited HttpUtil helpers, and turns the JSON reply into an
 * entity, a list or a raw string. Most calls read the signed-in account from the shared
 * ConstantsPool.accountName, so that field should be set before them. List queries pass the reply
 * through parseResult before mapping it, while single-object calls map the raw reply directly.
 * bindAccount reads loginType, which only setQqLoginType or setWeiboLoginType change, so one of
 * them should run first.
 */
package com.jaltanex.qd.core;

import android.text.TextUtils;

import com.google.common.collect.HashBiMap;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.AuthResult;
import com.jaltanex.qd.entity.BusinessStreamEntity;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.entity.PassportVerifyEntity;
import com.jaltanex.qd.entity.Result;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.entity.TopicListEntity;
import com.jaltanex.qd.entity.UserDetail;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.service.LocService;
import com.jaltanex.qd.util.VerifyCodeUtil;
import com.jaltanex.qd.util.network.JsonUtils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi extends HttpUtil {
	 /**
	  * Base endpoint for the calls that select an operation with a "Method" parameter; insertSyq
	  * appends that parameter to this URL's query string instead of sending it in the map.
	  */
	 public static String userApiUrl = "http://app.appvendor.example/usersql.php";
	 /**
	  * Stays empty until setQqLoginType or setWeiboLoginType runs; bindAccount sends its current
	  * value as "type".
	  */
	 public static String loginType = "";
	 protected static String crsUrl = "http://crs.appvendor.example/ashx/user.ashx";

	/**
	 * 查询任意用户的基本信息，用于展示其个人主页
	 * 
	 * @param muid
	 * @return
	 */
	public static UserDetail getMemberInfo(String muid) {

		// No parseResult step here, so the whole reply body is mapped straight onto UserDetail.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Member");
		map.put("Muid", muid);
		String json = getWithParams(userApiUrl, map);
		UserDetail myinfo = JsonUtils.fromJson(json, UserDetail.class);
		return myinfo;

	}

	/**
	 * Uses the same Search method as the other list queries, narrowed only by Stage; City and
	 * Keywords are sent empty.
	 */
	public static List<EngineeringInfo> searchByStage(int page, String stage) throws ApiException {

		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Search");
		map.put("Page", String.valueOf(page));

		// Muid is added only when an account name is set, so anonymous searches omit the key
		// rather than sending an empty value.
		if (!TextUtils.isEmpty(ConstantsPool.accountName)) {
			map.put("Muid", ConstantsPool.accountName);
		}

		// City and Keywords are sent as empty strings rather than left out.
		map.put("City", "");
		map.put("Keywords", "");
		map.put("Stage", stage);
		String json = parseResult(getWithParams(userApiUrl, map));
		// getType() on the list type object carries the List<EngineeringInfo> generic type, which
		// a plain class literal cannot express because of erasure.
		List<EngineeringInfo> list = JsonUtils.fromJson(json, new ProjectInfoListTypeF().getType());
		return list;
	}


	/**
	 * 按关键词搜索工程信息
	 * 
	 * @param page
	 * @param keyword
	 * @return
	 * @throws ApiException
	 */
	public static List<EngineeringInfo> searchByKeywords(int page, String keyword) throws ApiException {

		// Keyword search sends no Stage or Sort, only the page, optional Muid, an empty City and
		// the keyword.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Search");
		map.put("Page", String.valueOf(page));

		if (!TextUtils.isEmpty(ConstantsPool.accountName)) {
			map.put("Muid", ConstantsPool.accountName);
		}
		map.put("City", "");
		map.put("Keywords", keyword);
		String json = parseResult(getWithParams(userApiUrl, map));
		List<EngineeringInfo> list = JsonUtils.fromJson(json, new ProjectInfoListTypeG().getType());
		return list;
	}
	
	/**
	 * api定制过滤
	 * 
	 * @return
	 * @throws ApiException
	 */

	public static List<EngineeringInfo> searchProjectsFiltered(int page, String citys, String stage, String state) throws ApiException {
		// Customised filter: the stage argument is sent under "Sort" and the state argument under
		// "Stage", so callers must pass values matching those keys.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Search");
		map.put("Page", String.valueOf(page));

		if (!TextUtils.isEmpty(ConstantsPool.accountName)) {
			map.put("Muid", ConstantsPool.accountName);
		}
		map.put("City", citys);
		map.put("Sort", stage);
		map.put("Stage", state);

		map.put("Keywords", "");
		String json = parseResult(getWithParams(userApiUrl, map));
		List<EngineeringInfo> list = JsonUtils.fromJson(json, new ProjectInfoListTypeH().getType());
		return list;
	}

	public static List<EngineeringInfo> searchProjectsSorted(int page, String sort)
			throws ApiException {

		// Unlike the other list queries, this one reads the reply envelope itself: a "result" code
		// plus either a "data" array or an "Error" message.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Search");
		map.put("Page", String.valueOf(page));

		if (!TextUtils.isEmpty(ConstantsPool.accountName)) {
			map.put("Muid", ConstantsPool.accountName);
		}
		map.put("City", "");
		map.put("Keywords", "");
		map.put("Sort", sort);
		JSONArray array = null;
		String json = getWithParams(userApiUrl, map);
		String result = null;
		String Error = null;
		// A JSONException is printed and swallowed, leaving result, array and Error at whatever
		// they held when parsing stopped.
		try {
			JSONObject jo = new JSONObject(json);
			result = jo.getString("result");
			if (jo.has("data")) {
				array = jo.getJSONArray("data");
			} else if (jo.has("Error")) {
				Error = jo.getString("Error");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Result codes: "0" gives an empty list, "2" throws an ApiException telling the user that
		// nothing has been customised yet, any other value except "1" throws with the server's
		// Error text, and "1" maps the data array. For example {"result":"1","data":[{...}]}
		// yields a one-item list.
		if (result.equals("0")) {
			// 没有数据
			return new ArrayList<EngineeringInfo>();
		}else if (result.equals("2")) {
			throw new ApiException("您还没有定制过信息，只有定制过的信息才回显示出来");
		} else if (!result.equals("1")) {
			// 出现错误
			throw new ApiException(Error);
		} else {

			// The data array is turned back into text because JsonUtils.fromJson takes a JSON
			// string.
			List<EngineeringInfo> list = JsonUtils.fromJson(array.toString(), new ProjectInfoListTypeI()
					.getType());
			return list;

		}
	
	
		
	}

	/**
	 * 获得工程信息搜索结果
	 * 
	 * @param page
	 * @param citys
	 * @return
	 * @throws ApiException
	 */
	public static List<EngineeringInfo> searchProjects(int page, String citys) throws ApiException {

		// City-only search: Keywords is sent empty and neither Stage nor Sort is included.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Search");
		map.put("Page", String.valueOf(page));

		if (!TextUtils.isEmpty(ConstantsPool.accountName)) {
			map.put("Muid", ConstantsPool.accountName);
		}

		map.put("City", citys);
		map.put("Keywords", "");

		String json = parseResult(getWithParams(userApiUrl, map));
		List<EngineeringInfo> list = JsonUtils.fromJson(json, new EngineeringInfoListType().getType());
		return list;

	}

	/**
	 * QQ登录确认，返回待绑定的用户信息
	 * 
	 * @param openid
	 * @param accessToken
	 * @param nickname
	 * @return
	 */
	public static AuthResult confirmQqLogin(String openid, String accessToken, String nickname) {
		// Sends the QQ identity to the shared confirmation endpoint; the returned AuthResult
		// describes the account the identity maps to or must be bound to.
		Map<String, String> map = new HashMap<String, String>();
		map.put("openID", openid);
		map.put("AccessToken", accessToken);
		map.put("Nickname", nickname);
		map.put("type", "qq");
		String json = getWithParams("http://app.appvendor.example/mobileQQConfirm.ashx", map);
		AuthResult result = JsonUtils.fromJson(json, AuthResult.class);

		return result;
	}

	/**
	 * 微博登录确认，返回待绑定的用户信息
	 * 
	 * @param openid
	 * @param accessToken
	 * @param nickname
	 * @return
	 */
	public static AuthResult confirmWeiboLogin(String openid, String accessToken, String nickname) {
		// Same endpoint and parameters as confirmQqLogin; only the "type" value differs.
		Map<String, String> map = new HashMap<String, String>();
		map.put("openID", openid);
		map.put("AccessToken", accessToken);
		map.put("Nickname", nickname);
		map.put("type", "weibo");
		String json = getWithParams("http://app.appvendor.example/mobileQQConfirm.ashx", map);
		AuthResult result = JsonUtils.fromJson(json, AuthResult.class);

		return result;
	}

	/**
	 * 创建一个新用户
	 * 
	 * @param openid
	 * @param nickname
	 * @param phonenumber
	 * @return
	 */
	public static AuthResult registerNewAccount(String openid, String nickname, String phonenumber) {
		// confirm=new asks the endpoint to create an account: openid goes under confirmUserName,
		// nickname under confirmPassword, and the current account name under uid.
		Map<String, String> map = new HashMap<String, String>();
		map.put("confirm", "new");
		map.put("confirmUserName", openid);
		map.put("confirmPassword", nickname);
		map.put("uid", ConstantsPool.accountName);
		map.put("confirmTel", phonenumber);
		String json = getWithParams("http://app.appvendor.example/mobileQQConfirm.ashx", map);
		AuthResult result = JsonUtils.fromJson(json, AuthResult.class);

		return result;
	}

	/**
	 * 将已有的账号信息绑定到qq登陆护着微博登陆上
	 * 
	 * @param username
	 * @param password
	 * @param openId
	 * @return
	 */
	public static AuthResult bindAccount(String username, String password, String openId) {
		// confirm=bind links an existing username and password to the third-party id; "type" comes
		// from loginType, so it is empty unless a login-type setter ran earlier.
		Map<String, String> map = new HashMap<String, String>();
		map.put("confirm", "bind");
		map.put("UserName", username);
		map.put("Password", password);
		map.put("uid", openId);
		map.put("type", loginType);
		String json = getWithParams("http://app.appvendor.example/mobileQQConfirm.ashx", map);
		AuthResult result = JsonUtils.fromJson(json, AuthResult.class);

		return result;
	}

	/**
	 * 注册推送ID
	 * 
	 * @param token
	 */
	public static void registerPushToken(String token) {
		// The user id comes from LoginChecker rather than ConstantsPool, and the reply is
		// discarded, so the caller gets no success or failure signal.
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", LoginChecker.getUid());
		map.put("token", token);
		map.put("type", "android");
		getWithParams("http://sns.appvendor.example/push/AddToken", map);

	}

	/**
	 * 获得收藏的工程信息
	 * 
	 * @param page
	 * @return
	 * @throws ApiException
	 */
	public static List<EngineeringInfo> getCollected(int page) throws ApiException {

		// Muid is always sent here, even when accountName is empty, unlike the search calls that
		// omit it.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Collect");
		map.put("Muid", ConstantsPool.accountName);
		map.put("Page", String.valueOf(page));
		String json = parseResult(getWithParams(userApiUrl, map));
		List<EngineeringInfo> list = JsonUtils.fromJson(json, new ProjectInfoListTypeJ().getType());
		return list;
	}

	public static List<EngineeringInfo> getBrowsed(int page) throws ApiException {
		// Browsing history, built exactly like getCollected but with Method "Browse".
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Browse");
		map.put("Muid", ConstantsPool.accountName);
		map.put("Page", String.valueOf(page));
		String json = parseResult(getWithParams(userApiUrl, map));
		List<EngineeringInfo> list = JsonUtils.fromJson(json, new ProjectInfoListTypeK().getType());
		return list;
	}

	/**
	 * 发布一条业务信息
	 * 
	 * @param data
	 * @return
	 */
	public static ResultEntity insertSyq(AjaxParams data) {

		// Posts the caller-built form fields; the reply is mapped to ResultEntity without
		// parseResult.
		ResultEntity result = JsonUtils.fromJson(postWithParams(userApiUrl + "?Method=insertsyq", data), ResultEntity.class);
		return result;

	}

	/**
	 * 查询备注
	 * 
	 * @param xmalid
	 * @return
	 */
	public static List<NoteEntity> getRemarks(String xmalid) throws ApiException {
		// Lists remarks of xmaltype "1" added by the current account; addRemark writes the same
		// type, so remarks it adds show up here.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "xmalbzList");
		map.put("xmalid", xmalid);
		map.put("xmaltype", "1");
		map.put("adduid", ConstantsPool.accountName);
		String json = parseResult(getWithParams("http://crs.appvendor.example/ashx/user.ashx", map));
		List<NoteEntity> list = JsonUtils.fromJson(json, new NoteListType().getType());
		return list;

	}

	/**
	 * 工程完整信息
	 * 
	 * @param newsId
	 * @return
	 */
	public static Detail getFullInfo(String newsId) {
		// The account goes under "Uid" here, not "Muid" as in the list queries.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Method", "FullInfo");
		map.put("Newsid", newsId);
		map.put("Uid", ConstantsPool.accountName);

		String json = getWithParams(userApiUrl, map);
		Detail result = JsonUtils.fromJson(json, Detail.class);
		return result;

	}

	/**
	 * 项目详情
	 * 
	 * @param newsId
	 * @return
	 */
	public static Detail getProjectDetail(String newsId) {
		// Returns the same Detail type as getFullInfo, but asks the second server for Method
		// "Proinfo".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Method", "Proinfo");
		map.put("Newsid", newsId);
		map.put("Uid", ConstantsPool.accountName);

		String json = getWithParams("http://crs.appvendor.example/ashx/user.ashx", map);
		Detail result = JsonUtils.fromJson(json, Detail.class);
		return result;

	}

	/**
	 * 添加备注
	 * 
	 * @param xmalid
	 * @param xmtitle
	 * @param beizhu
	 * @return
	 */
	public static ResultEntity addRemark(String xmalid, String xmtitle, String beizhu) {
		// adduid is taken from accountName and adduname from ConstantsPool.accountToken; xmaltype
		// matches the one getRemarks queries.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "addxmalbz");
		map.put("xmaltype", "1");
		map.put("xmalid", xmalid);
		map.put("xmtitle", xmtitle);
		map.put("adduid", ConstantsPool.accountName);
		map.put("adduname", ConstantsPool.accountToken);
		map.put("beizhu", beizhu);

		String json = getWithParams("http://crs.appvendor.example/ashx/user.ashx", map);
		ResultEntity result = JsonUtils.fromJson(json, ResultEntity.class);
		return result;
	}

	/**
	 * 修改备注
	 * 
	 * @param id
	 * @param beizhu
	 * @return
	 */
	public static ResultEntity updateRemark(int id, String beizhu) {
		// A remark is identified only by its numeric id; no account field is sent.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Updxmalbz");
		map.put("id", String.valueOf(id));
		map.put("beizhu", beizhu);

		String json = getWithParams("http://crs.appvendor.example/ashx/user.ashx", map);
		ResultEntity result = JsonUtils.fromJson(json, ResultEntity.class);
		return result;
	}

	/**
	 * 删除备注
	 * 
	 * @param id
	 * @return
	 */
	public static ResultEntity deleteRemark(int id) {
		// Deletes by numeric id only, like updateRemark.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Delxmalbz");
		map.put("id", String.valueOf(id));

		String json = getWithParams("http://crs.appvendor.example/ashx/user.ashx", map);

		ResultEntity result = JsonUtils.fromJson(json, ResultEntity.class);
		return result;
	}

	/**
	 * 收藏新闻
	 * 
	 * @param newsId
	 * @return
	 */
	public static ResultEntity keepNews(int newsId) {

		// Adds the news item to the current account's collection; getCollected lists these.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Keep");
		map.put("Muid", ConstantsPool.accountName);
		map.put("Newsid", String.valueOf(newsId));

		String json = getWithParams(userApiUrl, map);
		ResultEntity result = JsonUtils.fromJson(json, ResultEntity.class);
		return result;
	}

	/**
	 * 取消收藏
	 * 
	 * @param newsId
	 * @return
	 */
	public static ResultEntity uncollect(int newsId) {
		// Reverse of keepNews with the same parameters under Method "Dcollect".
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Dcollect");
		map.put("Muid", ConstantsPool.accountName);
		map.put("Newsid", String.valueOf(newsId));

		String json = getWithParams(userApiUrl, map);
		ResultEntity result = JsonUtils.fromJson(json, ResultEntity.class);
		return result;
	}

	/**
	 * 快速注册
	 * 
	 * @param muid
	 * @param pwd
	 * @return
	 */
	public static Result register(String muid, String pwd) {
		// The muid argument is sent under "Muname" along with the password.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "NewRegister");
		map.put("Muname", muid);
		map.put("password", pwd);

		String json = getWithParams(userApiUrl, map);
		Result result = JsonUtils.fromJson(json, Result.class);
		return result;

	}

	/**
	 * 绑定手机，发送验证码
	 * 
	 * @param tel
	 * @return
	 */
	public static Result sendBindSms(String tel) throws JSONException {
		// The verification code is generated locally by VerifyCodeUtil and sent with the number;
		// it is not kept or returned here.
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "SendBandMoblie");
		params.put("Tel", tel);
		params.put("Code", VerifyCodeUtil.generate());
		String json = getWithParams(userApiUrl, params);
		Result result = JsonUtils.fromJson(json, Result.class);

		return result;
	}

	/**
	 * 确定绑定手机
	 * 
	 * @param uid
	 * @param tel
	 * @param encrypt
	 * @return
	 */
	public static Result bindMobile(String uid, String tel, String encrypt) throws JSONException {
		// The Encrypt value is passed through unchanged alongside the user id and phone number.
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "BandMoblie");
		params.put("Uid", uid);
		params.put("Tel", tel);
		params.put("Encrypt", encrypt);

		String json = getWithParams(userApiUrl, params);
		Result result = JsonUtils.fromJson(json, Result.class);
		return result;
	}

	/**
	 * 修改密码
	 * 
	 * @param muid
	 * @param password
	 * @return
	 */
	public static Result updatePassword(String muid, String password) throws JSONException {
		// Identifies the account by "Muname" and sends only the new password, while changePassword
		// identifies it by Uid and also sends the old one.
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "UpdatePwd");
		params.put("Muname", muid);
		params.put("Password", password);
		String json = getWithParams(userApiUrl, params);
		Result result = JsonUtils.fromJson(json, Result.class);

		return result;
	}

	public static void doNothing(String token) {

	}

	/**
	 * 登录方式设为qq
	 */
	public static void setQqLoginType() {
		// bindAccount sends this value as "type".
		loginType = "qq";
	}

	/**
	 * 登录方式设为微博
	 */
	public static void setWeiboLoginType() {
		// bindAccount sends this value as "type".
		loginType = "weibo";
	}

	/**
	 * Fetches the current account's password-protection data, mapped directly onto
	 * PassportVerifyEntity.
	 */
	public static PassportVerifyEntity getProtectionInfo() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "ProtectionInfo");
		map.put("Uid", ConstantsPool.accountName);
		String json = getWithParams(userApiUrl, map);
		PassportVerifyEntity result = JsonUtils.fromJson(json, PassportVerifyEntity.class);
		return result;
	}

	/**
	 * Sends a username with a question and answer under Method "GetProtection"; the reply is
	 * mapped onto Result.
	 */
	public static Result recoverProtection(String muid, String question, String answer) throws JSONException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "GetProtection");
		params.put("Muname", muid);
		params.put("Question", question);
		params.put("Answer", answer);
		String json = getWithParams(userApiUrl, params);
		Result result = JsonUtils.fromJson(json, Result.class);
		return result;
	}

	/**
	 * Acts on the signed-in account and sends both the old and new passwords.
	 */
	public static Result changePassword(String oldPassword, String newPassword) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "Changepassword");
		map.put("Uid", ConstantsPool.accountName);
		map.put("Oldpwd", oldPassword);
		map.put("Newpwd", newPassword);
		String json = getWithParams(userApiUrl, map);
		Result result = JsonUtils.fromJson(json, Result.class);
		return result;
	}

	/**
	 * 设置密码保护
	 * 
	 * @param question
	 * @param answer
	 * @return
	 */
	public static String setProtection(String question, String answer) {

		// Muid prefers ConstantsPool.deviceToken and falls back to accountName only when
		// deviceToken is null; for example, with a null deviceToken and account "u1", Muid is
		// "u1". The raw reply is returned unparsed.
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "Protection");
		params.put("Muid", ConstantsPool.deviceToken == null ? ConstantsPool.accountName
				: ConstantsPool.deviceToken);
		params.put("Question", question);
		params.put("Answer", answer);
		String json = getWithParams(userApiUrl, params);
		return json;
	}

	/**
	 * 查询工程是否已被删除
	 * 
	 * @param pid
	 * @return
	 */
	public static ResultEntity isProjectDeleted(String pid) {
		// Sends both the project id and the current account; the reply is mapped directly onto
		// ResultEntity.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("Method", "ifProjDeleted");
		maps.put("pid", pid);
		maps.put("uid", ConstantsPool.accountName);
		String json = getWithParams(userApiUrl, maps);
		ResultEntity result = JsonUtils.fromJson(json, ResultEntity.class);
		return result;
	}

	/**
	 * 查询当前用户的信息
	 * 
	 * @return
	 */
	public static UserDetail getCurrentUser() {
		// The same lookup as getMemberInfo, fixed to the signed-in account.
		return getMemberInfo(ConstantsPool.accountName);
	}

	/**
	 * 获得微博用户信息
	 * 
	 * @param uid
	 * @param access_token
	 * @return
	 * @throws IOException
	 */
	public static String getWeiboUser(String uid, String access_token) throws IOException {
		// Goes through getUrl rather than getWithParams, so I/O failures reach the caller as
		// IOException; the reply is returned as raw JSON text.
		Map<String, String> map = new HashMap<String, String>();
		map.put("source", "YOUR_WEIBO_APP_KEY");
		map.put("access_token", access_token);
		map.put("uid", uid);
		String json = getUrl("https://api.weibo.com/2/users/show.json", map);
		return json;
	}

	/**
	 * qq登陆成功后获取的用户信息查询
	 * 
	 * @param consumerKey
	 * @param openId
	 * @param accessToken
	 * @return
	 * @throws IOException
	 */
	public static String getQqUserInfo(String consumerKey, String openId, String accessToken)
			throws IOException {
		// Requests the QQ profile as JSON with the app key, token and openid, and returns the raw
		// text.
		Map<String, String> map = new HashMap<String, String>();
		map.put("oauth_consumer_key", consumerKey);
		map.put("access_token", accessToken);
		map.put("openid", openId);
		map.put("format", "json");
		String json = HttpUtil.getUrl("https://graph.qq.com/user/get_user_info", map);
		return json;
	}

	/**
	 * 检查是否输入了邀请码
	 * 
	 * @return
	 */
	public static boolean checkInviteCode() {
		// Sends the account name under "kfc"; the method returns true only when the reply's "chk"
		// field is exactly "1".
		Map<String, String> params = new HashMap<String, String>();
		params.put("kfc", ConstantsPool.accountName);
		String json = getWithParams("http://yqm.appvendor.example/", params);
		String chk = null;
		try {
			chk = new JSONObject(json).getString("chk");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return chk.equals("1");
	}

	public static String postQqStatus(String text, String accessToken, String oauthConsumerKey,
			String openId) throws IOException, KeyManagementException, NoSuchAlgorithmException {
		// Posts a text update to QQ, filling clientip from CrApplication.currentUid and the
		// location fields from LocService's static coordinates.
		Map<String, String> map = new HashMap<String, String>();
		map.put("format", "json");
		map.put("content", text);
		map.put("clientip", CrApplication.currentUid);
		map.put("longitude", String.valueOf(LocService.latitude));
		map.put("latitude", String.valueOf(LocService.longitude));
		map.put("syncflag", "0");
		map.put("access_token", accessToken);
		map.put("oauth_consumer_key", oauthConsumerKey);
		map.put("openid", openId);
		map.put("compatibleflag", "0");
		// Sent as a form POST; the raw reply text is returned without checking it.
		String json = HttpUtil.postForm("https://graph.qq.com/t/add_t", map);
		return json;
	}

	/**
	 * 发送带图片的qq微博
	 * 
	 * @param text
	 * @param accessToken
	 * @param oauth_consumer_key
	 * @param openid
	 * @param picPath
	 * @return
	 */
	public static String postQqPicStatus(String text, String accessToken,
			String oauth_consumer_key, String openid, String picPath) throws IOException, KeyManagementException, NoSuchAlgorithmException {
		Map<String, String> map = new HashMap<String, String>();
		map.put("format", "json");
		map.put("content", text);
		map.put("clientip", CrApplication.currentUid);
		map.put("longitude", String.valueOf(LocService.latitude));
		map.put("latitude", String.valueOf(LocService.longitude));
		map.put("syncflag", "0");
		map.put("access_token", accessToken);
		map.put("oauth_consumer_key", oauth_consumer_key);
		map.put("openid", openid);
		map.put("compatibleflag", "0");

		// The key is the form field name and the value is a local file path, which postMultipart
		// sends as the uploaded file.
		Map<String, String> flies = new HashMap<String, String>();
		flies.put("pic", picPath);
		String json = HttpUtil.postMultipart("https://graph.qq.com/t/add_pic_t", map, flies);
		return json;
	}

	/**
	 * 发布微博
	 * 
	 * @param mToken
	 * @param text
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject postWeiboStatus(String mToken, String text) throws JSONException, IOException, KeyManagementException, NoSuchAlgorithmException {
		// visible "0" is passed through as given, and location and rip are filled from LocService
		// and CrApplication.currentUid.
		Map<String, String> map = new HashMap<String, String>();
		map.put("source", "YOUR_WEIBO_APP_KEY");
		map.put("access_token", mToken);
		map.put("status", text);
		map.put("visible", "0");
		map.put("lat", String.valueOf(LocService.longitude));
		map.put("long", String.valueOf(LocService.latitude));
		map.put("rip", CrApplication.currentUid);
		String json = HttpUtil.postForm("https://api.weibo.com/2/statuses/update.json", map);
		// The reply is parsed into a JSONObject, so a reply that is not a JSON object throws
		// JSONException to the caller.
		return new JSONObject(json);
	}

	/**
	 * 带图片的微博
	 * 
	 * @param mToken
	 * @param text
	 * @param path
	 * @return
	 * @throws JSONException
	 */
	public static JSONObject postWeiboStatusWithPic(String mToken, String text, String path)
			throws JSONException, IOException, KeyManagementException, NoSuchAlgorithmException {
		// Same fields as postWeiboStatus, plus the "pic" file part, sent as multipart to the
		// separate upload host.
		Map<String, String> map = new HashMap<String, String>();
		map.put("source", "YOUR_WEIBO_APP_KEY");
		map.put("access_token", mToken);
		map.put("status", text);
		map.put("visible", "0");
		map.put("lat", String.valueOf(LocService.longitude));
		map.put("long", String.valueOf(LocService.latitude));
		map.put("rip", CrApplication.currentUid);
		Map<String, String> flies = new HashMap<String, String>();
		flies.put("pic", path);
		String json = HttpUtil.postMultipart("https://upload.api.weibo.com/2/statuses/upload.json", map, flies);
		return new JSONObject(json);
	}

	public static JSONObject followWeiboUser(String mToken, String userId, String userScreenName)
			throws JSONException, IOException, KeyManagementException, NoSuchAlgorithmException {
		// Sends both the numeric uid and the screen name of the user to follow, and returns the
		// parsed reply.
		Map<String, String> map = new HashMap<String, String>();
		map.put("source", "YOUR_WEIBO_APP_KEY");
		map.put("access_token", mToken);
		map.put("uid", userId);
		map.put("screen_name", userScreenName);
		map.put("rip", CrApplication.currentUid);
		String json = HttpUtil.postForm("https://api.weibo.com/2/friendships/create.json", map);
		return new JSONObject(json);
	}

	public static List<BusinessStreamEntity> getSyqList(int page) throws ApiException {
		// HashBiMap also keeps a value-to-key view, so put throws IllegalArgumentException when
		// the same value is already bound to a different key; here the keys' values differ.
		Map<String, String> map = HashBiMap.create();
		map.put("Method", "getsyq");
		map.put("page", String.valueOf(page));
		String json = parseResult(getWithParams(userApiUrl, map));
		List<BusinessStreamEntity> list = JsonUtils.fromJson(json, new BusinessStreamListType().getType());
		return list;
	}
	
	public static List<BusinessStreamEntity> searchSyq(int page, String topic) throws ApiException {
		// Filters the business stream by topic; the method name "SeachSYQ" is sent exactly as
		// spelled.
		Map<String, String> map = new HashMap<String, String>();
		map.put("Method", "SeachSYQ");
		map.put("page", String.valueOf(page));
		map.put("Topic", topic);
		String json = parseResult(getWithParams(userApiUrl, map));
		List<BusinessStreamEntity> list = JsonUtils.fromJson(json, new BusinessStreamSecondListType().getType());
		return list;
	}

	/**
	 * 查询所有话题(供显示用)
	 * 
	 * @return
	 * @throws ApiException
	 */
	public static List<TopicListEntity> getTopics() throws ApiException {
		// Topic list for display, requested with a single Method entry and mapped to
		// TopicListEntity items.
		Map<String, String> map = HashBiMap.create();
		map.put("Method", "gethuati");
		String json = parseResult(getWithParams(userApiUrl, map));
		List<TopicListEntity> list = JsonUtils.fromJson(json, new TopicListType().getType());
		return list;
	}
}
