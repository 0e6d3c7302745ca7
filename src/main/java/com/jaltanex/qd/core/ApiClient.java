/*
 * Wraps a set of server endpoints as static calls that each return a parsed result. Each method
 * builds a string parameter map, often starting from buildBaseParams, which adds the logged-in
 * uid, the shared apiVersion and a device tag. It then sends the map through getWithParams and
 * turns the JSON reply into an entity with JsonUtils. A TypeToken subclass keeps generic types
 * such as DataResult<LeftMessage> intact. The list calls first strip the server envelope with
 * parseResult, and the follow calls read the top-level result field directly, where "1" means
 * success.
 */
package com.jaltanex.qd.core;

import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.bangbang.entity.OneKeyAttention;
import com.jaltanex.bangbang.entity.PersonalInfo;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.DataResult;
import com.jaltanex.qd.entity.DynamicItem;
import com.jaltanex.qd.entity.LeftMessage;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.entity.UserSpamNumResult;
import com.jaltanex.qd.entity.VisitorResult;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends HttpUtil {
	
	
	/**
	 * * @Description: 得到某人的个人信息 
	 * @param puid
	 * @return
	 */
	public static PersonalInfo getUserInfo(String puid) {
        // Gson maps the whole response body onto PersonalInfo through the plain class, with no
        // envelope unwrapping, so the entity has to match the top-level JSON.
        String url = "http://203.0.113.1:8088/ta/GetUserInfo";
        Map<String, String> map = buildBaseParams();
        map.put("puid", puid);

        PersonalInfo personalInfo = (PersonalInfo) JsonUtils.fromJson(getWithParams(url, map), PersonalInfo.class);

        return personalInfo;
    }
	
	/**
	 * * @Description: 获取某人的留言
	 * @param puid  此留言者的用户id
	 * @param page  页码
	 * @return
	 */
	public static DataResult<LeftMessage>  getLiuYanList(int puid, int page){
		 String url = "http://203.0.113.1:8088/ta/GetLiuYanList/";
	     Map<String, String> map = buildBaseParams();
		 map.put("puid", String.valueOf(puid));
		 map.put("page", String.valueOf(page));
		 // LeftMessageListType carries the full generic type DataResult<LeftMessage> at runtime,
		 // which a class literal cannot because of erasure; the unchecked cast depends on that
		 // token matching.
		 DataResult<LeftMessage> result=(DataResult<LeftMessage>) JsonUtils.fromJson(getWithParams(url, map),new LeftMessageListType().getType());
	     return result;
	}
	
	/**
	 * * @Description: 判断是否关注了某用户
	 * @param auid 此用户对应的用户id(你判断你有没有关注他)
	 * @return
	 */
	public static ResultEntity isGuanZhu(int auid){
		 String url = "http://203.0.113.1:8088/wo/IsGuanZhu";
	     Map<String, String> map = buildBaseParams();
		 map.put("auid", String.valueOf(auid));
		 ResultEntity result=(ResultEntity) JsonUtils.fromJson(getWithParams(url, map),new IsGuanZhuResultType().getType());
	     return result;
	}
	
	/**
	 * * @Description: 添加留言
	 * @param puid 此留言者的用户id
	 * @param uid  留言人的用户ID
	 * @param content 内容
	 * @param isneed  是否需要回复
	 * @return
	 */
	 public static ResultEntity addLiuYan(int puid,int uid,String content,boolean isneed){
		 String url = "http://203.0.113.1:8088/ta/AddLiuYan/";
	     Map<String, String> map = buildBaseParams();
	     // The uid argument overwrites the logged-in uid that buildBaseParams put under the same
	     // key, so the request carries the caller's value, not the session's.
	     map.put("uid", String.valueOf(uid));
		 map.put("puid", String.valueOf(puid));
		 // accountName is read from the shared ConstantsPool at call time, so whatever value is
		 // set there when the request is built is what gets sent.
		 map.put("reuid", ConstantsPool.accountName);
		 map.put("content", content);
		 // The boolean goes out as text: true becomes "1" and false becomes "0".
		 map.put("isneed", isneed ? "1":"0");
		 ResultEntity result=(ResultEntity) JsonUtils.fromJson(getWithParams(url, map),new AddLeftMessageResultType().getType());
	     return result;
	 }
	 
	 /**
	  * * @Description: 删除一条留言
	  * @param message
	  * @return
	  */
	 public static ResultEntity deleteMessage(LeftMessage message){
		 String url = "http://203.0.113.1:8088/wo/delmsg";
	     Map<String, String> map = buildBaseParams();
		 // Only the message's id field is sent; a null message throws NullPointerException when
		 // the field is read.
		 map.put("id", String.valueOf(message.id));
		 ResultEntity result=(ResultEntity) JsonUtils.fromJson(getWithParams(url, map),new DelMessageResultType().getType());
	     return result;
	 }


	/**
	 * No base parameters are added, only the three given; parseResult reduces the reply to the
	 * data array text, or throws ApiException when the reply has an Error field, before Gson
	 * builds the list.
	 */
	public static ArrayList<Fans> getFansList(String uid, String vuid, int page) throws ApiException {
		ArrayList<Fans> fansList = new ArrayList<Fans>();
		String url = "http://203.0.113.1:8088/ta/GetFenSiByUser";
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid",uid);
		map.put("vuid",vuid);
		map.put("page",page+"");

		fansList = (ArrayList<Fans>) JsonUtils.fromJson(parseResult(getWithParams(url, map)),new FansListType().getType());
		Logger.debug(fansList.toString());
		return fansList;
    }

	/**
	 * A fresh map is built on every call, so callers can add or overwrite keys without affecting
	 * other requests; ver reads apiVersion at call time, so a setApiVersion call changes only
	 * requests built afterwards.
	 */
	protected static  Map<String, String> buildBaseParams()
	{
		Map <String,String> queryMap=new HashMap<String,String>();
		queryMap.put("uid", LoginChecker.getUid());
		queryMap.put("ver", apiVersion);
		queryMap.put("device", "android");
		return queryMap;
	}
	
    /**
     * 关注功能
     * @param uid
     * @param auid
     * @return
     */
	public static boolean addGuanZhu(String uid, int auid) {
		String url = "http://203.0.113.1:8088/wo/AddGuanZhu";
        boolean isSuccess=false;
		// Any failure, whether network, unparsable body or a missing result key, is caught and
		// logged and leaves isSuccess false; only a result of exactly "1" gives true, so "0" gives
		// false.
		try {
			Map<String,String> params = new HashMap<String ,String>();
			params.put("uid", uid);
			params.put("auid", auid+"");
			String result=getWithParams(url, params);
			JSONObject json = new JSONObject(result);
			String resultData = json.getString("result");
			Logger.debug("关注结果------->"+resultData);
			isSuccess=resultData.equals("1");
		} catch (Exception e) {
			Logger.debug("addGuanZhu failed------->"+e);
		}
		return isSuccess;
	}
	
	 /**
     * 取消关注功能
     * @param puid
     * @param auid
     * @return
     */
	public static boolean delGuanZhu(String puid, String auid) {
		String url = "http://203.0.113.1:8088/wo/DelGuanZhu";
        boolean isSuccess = false;
		try {
			Map<String,String> params = new HashMap<String ,String>();
			// The puid argument is sent under the key uid.
			params.put("uid", puid);
			params.put("auid", auid);
			String result=getWithParams(url, params);
			JSONObject json = new JSONObject(result);
			String resultData = json.getString("result");
			isSuccess=resultData.equals("1");
		} catch (Exception e) {
			Logger.debug("delGuanZhu failed------->"+e);
		}
		return isSuccess;
    }

    /**
     * 添加留言
     * @param puid
     * @param uid
     * @param content
     * @param isneed
     * @return
     */
	 public static ResultEntity addLiuYanAsUser(int puid,int uid,String content,boolean isneed){
		 String url = "http://203.0.113.1:8088/ta/AddLiuYan/";
	     Map<String, String> map = buildBaseParams();
	     map.put("uid", String.valueOf(uid));
		 map.put("puid", String.valueOf(puid));
		 map.put("reuid", ConstantsPool.accountName);
		 map.put("content", content);
		 map.put("isneed", isneed ? "1":"0");
		 // Sends the same request as addLiuYan; only the TypeToken used to read the ResultEntity
		 // differs.
		 ResultEntity result=(ResultEntity) JsonUtils.fromJson(getWithParams(url, map),new ReplyLeftMessageResultType().getType());
	     return result;
	 }
	 
	/**
	 * * @Description: 人数统计接口
	 * @param puid
	 * @return
	 */
	public static UserSpamNumResult  getAllItemCount(int puid){
		 String url = "http://203.0.113.1:8088/ta/GetAllItemCount";
	     Map<String, String> map = buildBaseParams();
		 map.put("puid", String.valueOf(puid));
		 UserSpamNumResult result=(UserSpamNumResult) JsonUtils.fromJson(getWithParams(url, map),new UserSpamNumResultType().getType());
	     return result;
	}
	
	/**
	 * * @Description: 访问某人的访客
	 * @param puid 被访问者的id
	 * @param page 页码
	 * @return
	 */
	public static VisitorResult getVisitByUser(int puid,int page){
		String url = "http://203.0.113.1:8088/ta/GetVisitByUser/";
		Map<String, String> map = buildBaseParams();
		// puid is sent under the key uid and replaces the logged-in uid set by buildBaseParams; no
		// puid key is sent.
		map.put("uid", String.valueOf(puid));
		map.put("page", String.valueOf(page));
		VisitorResult result=(VisitorResult) JsonUtils.fromJson(getWithParams(url, map),new VisitorResultType().getType());
		return result;
	}


    //关注合作人-使用
	public static ArrayList<OneKeyAttention> getHeZuoRenList(String uid, int page) throws JSONException {
		ArrayList<OneKeyAttention> list=new ArrayList<OneKeyAttention>();
		String url = "http://203.0.113.1:8088/ta/GetHeZuoRen";
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid",uid);
		map.put("page",page+"");
		// The reply must be a JSON object holding a list array; that array is serialized back to
		// text so Gson can map it, and a missing list key throws JSONException to the caller.
		list= (ArrayList<OneKeyAttention>) JsonUtils.fromJson(new JSONObject(getWithParams(url, map)).getJSONArray("list").toString(), new OneKeyAttentionListType().getType());

		Logger.debug("list---->"+list.toString());
		return list;
    }

	//获取关注用户
	public static ArrayList<Fans> getGuanZhuList(String uid, String vuid, int page) throws ApiException {
		ArrayList<Fans> guanzhuList=new ArrayList<Fans>();
		String url = "http://203.0.113.1:8088/ta/GetGuanZhuByUser";
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid",uid);
		map.put("vuid",vuid);
		map.put("page",page+"");
		// Envelope handling matches getFansList: the data array is extracted or an ApiException is
		// thrown before mapping to Fans.
		guanzhuList = (ArrayList<Fans>) JsonUtils.fromJson(parseResult(getWithParams(url, map)),new GuanZhuFansListType().getType());

		Logger.debug(guanzhuList.toString());
		return guanzhuList;
    }
	
	public static void setApiVersion(String apiVersion) {
		ApiClient.apiVersion = apiVersion;
	}
	
	/**
	 * Defaults to 2.5 and is sent as ver by buildBaseParams until setApiVersion replaces it for
	 * later requests.
	 */
	public static String apiVersion = "2.5";

	/**
	 * Unlike addGuanZhu, parse failures reach the caller as JSONException instead of becoming
	 * false; auids is sent as one string, in whatever joined form the caller built it.
	 */
	public static boolean addGuanZhuBatch(String uid,String auids) throws JSONException {
		String url="http://203.0.113.1:8088/wo/AddGuanZhuBatch";
		Map<String, String> params = new HashMap<String ,String>();
		params.put("uid",uid);
		params.put("auids",auids);
		JSONObject result=new JSONObject(getWithParams(url,params));
		return result.getString("result").equals("1");
	}


	public static  DataResult<DynamicItem> getNewsList(int puid,int page){
		String url="http://203.0.113.1:8088/";
		// The path depends on whether puid is the logged-in user: if both are 42 the own-news path
		// is used, otherwise the path for another user.
		boolean isMe=LoginChecker.getUidInt()==puid;
		url=url+(isMe?"wo/GetNewsMy/":"ta/GetNews/");
		Map<String, String> queryParams = buildBaseParams();
		queryParams.put("puid", String.valueOf(puid));
		queryParams.put("page", String.valueOf(page));
		 DataResult<DynamicItem> dtResult=(DataResult<DynamicItem>) JsonUtils.fromJson(getWithParams(url, queryParams),new DynamicListType().getType());
		return dtResult;
	}
	
	public static  ResultEntity postToMessage(String puid,String uname){
		String url="http://203.0.113.1:8088/ta/PostToMessage/";
		// The map is built from scratch, so the logged-in uid, ver and device are not sent.
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put("puid", puid);
		queryParams.put("uname", uname);
		ResultEntity result=(ResultEntity) JsonUtils.fromJson(getWithParams(url, queryParams),new PostMessageResultType().getType());
		return result;
	}
}
