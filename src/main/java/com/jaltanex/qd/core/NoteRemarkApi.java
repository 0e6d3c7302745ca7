/*
 * Static client calls for remarks, remark groups, user tags and sur-tags, all sent to crsUrl from
 * the UserApi base. Each method builds its parameters, including a Method name. It then sends them
 * either by GET as a map, or by multipart POST through AjaxParams, where Method rides in the URL
 * query. JsonUtils turns the JSON reply into an entity, guided by a TypeToken subclass or by
 * ResultEntity.class. The only shared state is ConstantsPool.accountName, read at call time and
 * sent as uid. Methods that pass the reply through parseResult throw ApiException on a failed
 * result, while the rest return whatever the raw reply parses to.
 */
package com.jaltanex.qd.core;

import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.entity.GroupIdEntity;
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

public class NoteRemarkApi extends UserApi{

	/**
	 * Posts a new remark for record ywbjId. Putting a File into AjaxParams can throw
	 * FileNotFoundException, which is passed to the caller. No parseResult runs, so the returned
	 * ResultEntity is the only sign of failure.
	 */
	public static ResultEntity addRemarkWithImage(int ywbjId,String remarkContent,File image)  throws FileNotFoundException
	{
		AjaxParams params = new AjaxParams();
		params.put("ywbjID", String.valueOf(ywbjId));
		params.put("remark", remarkContent);
		params.put("uid",ConstantsPool.accountName);

		if(image != null)
		{
		      params.put("image", image);

		}
		 // The empty catch keeps any failure while logging from stopping the upload. With a null
		 // image the getAbsolutePath line throws, so only that line is lost, and finally still
		 // prints the closing separator.
		 try
         {
         	
             Logger.debug("Debug_req", "=========上传新备注post请求：=======");
             Logger.debug("Debug_req", crsUrl);
             Logger.debug("Debug_req", "Method=AddBiJiDetail");
             Logger.debug("Debug_req","ywbjID="+String.valueOf(ywbjId));
             Logger.debug("Debug_req","remark="+remarkContent);
             Logger.debug("Debug_req","uid="+ConstantsPool.accountName);
             Logger.debug("Debug_req","image="+image.getAbsolutePath());
         }
         catch(Exception e)
         {
         	
         }
         finally
         {
         	Logger.debug("Debug_req", "==================================");;
         }
         
		// The form fields travel in the body, so the Method name has to be appended to the URL
		// query instead.
		String url = crsUrl+"?Method=AddBiJiDetail";
		String jsonStr = postWithParams(url, params);
		return  (ResultEntity) JsonUtils.fromJson(jsonStr,new AddRemarkType().getType());
	}
	/**
	 * The page number is sent unchecked as a decimal string. parseResult runs before parsing, so a
	 * failed result surfaces as ApiException rather than as a parsed value.
	 */
	public static synchronized List<RemarkGroup> getRemarkDetails(int ywbjId,int p) throws ApiException
	{
		Map<String, String> map = new HashMap<String, String>();
        map.put("Method", "GetBiJiDetail");
        map.put("ywbjID", String.valueOf(ywbjId));
        map.put("page", String.valueOf(p));
        String jsonStr = parseResult(getWithParams(crsUrl, map));
		return (List<RemarkGroup>) JsonUtils.fromJson(jsonStr,new RemarkGroupListType().getType());
	}

	/**
	 * Lists the sur-tag items under tagId for page p. Unlike getRemarkDetails it is not
	 * synchronized, so concurrent calls may overlap. A failed result throws ApiException.
	 */
	public static List<BusinessNoteItem> getSurTagsByTag(String tagId,int p) throws ApiException
	{
		Map<String, String> map = new HashMap<String, String>();
        map.put("Method", "GetUserSurTag");
        map.put("tagID", tagId);
        map.put("page", String.valueOf(p));
        String jsonStr = parseResult(getWithParams(crsUrl, map));
		return (List<BusinessNoteItem>) JsonUtils.fromJson(jsonStr,new SurTagItemListType().getType());
	}
	
	 /**
	  * Uses no parseResult, so the raw response is parsed whatever it holds.
	  */
	 public static ResultEntity updateRemarkGroup(int remarkId,int groupId)
	 {
		 	Map<String, String> map = new HashMap<String, String>();
	        map.put("Method", "UpdBiJiFenZu");
	        map.put("ywbjid", String.valueOf(remarkId));
	        map.put("newzuid", String.valueOf(groupId));
	        String jsonStr = getWithParams(crsUrl, map);
			return (ResultEntity) JsonUtils.fromJson(jsonStr,new UpdRemarkGroupType().getType());
	 }
	
	 //更新备注，有图片时一并上传
	public static  ResultEntity updateRemark(int beizhuId,String remarkContent,File image) throws FileNotFoundException
	{
		// Builds the same multipart form as addRemarkWithImage, but keyed by beizhuid instead of
		// ywbjID and without request logging. The raw reply is parsed without parseResult.
		AjaxParams params = new AjaxParams();
		params.put("beizhuid", String.valueOf(beizhuId));
		params.put("remark", remarkContent);
		params.put("uid",ConstantsPool.accountName);

		if(image != null)
		{
		      params.put("image", image);
		}
		String url = crsUrl+"?Method=UpdBiJiDetail";
		String jsonStr = postWithParams(url, params);

		return (ResultEntity) JsonUtils.fromJson(jsonStr,new UpdRemarkType().getType());

	}
	
	 /**
	  * Registers a sur-tag named surTagName. The record id ywbjId is sent under the tagID key.
	  * Errors appear only in the parsed ResultEntity.
	  */
	 public static synchronized ResultEntity addUserSurTag(int ywbjId,String surTagName,String xmId,String gy)
	    {
	        Map<String, String> map = new HashMap<String, String>();
	        map.put("Method", "AddUserSurTag");
	        map.put("tagID", String.valueOf(ywbjId));
	        map.put("surTagName", surTagName);
	        map.put("xiangmuID", xmId);
	        // xmId must parse as an int, or NumberFormatException is thrown before any request is
	        // made. uid is added only for a nonzero project: "12" sends uid, "0" does not.
	        if(Integer.parseInt(xmId) != 0)
	        {
	        	map.put("uid", ConstantsPool.accountName);
	        }
	        
	        // xiangmuType is sent as 1 on every call.
	        map.put("xiangmuType", "1");
	        map.put("GY", gy);

	        String jsonStr = getWithParams(crsUrl, map);
	        return  (ResultEntity) JsonUtils.fromJson(jsonStr, new AddUserSurTagType().getType());
	    }
	 
	 /**
	  * Asks the server to add the default tag for the current account. Unlike the other tag
	  * writes, it runs parseResult, so a failed result throws ApiException.
	  */
	 public static synchronized ResultEntity addDefaultUserTag()
			 throws ApiException
	  {
	      Map<String, String> map = new HashMap<String, String>();
	      map.put("Method", "AddUserDefaultTag");
	      map.put("uid", ConstantsPool.accountName);
	      
	      String jsonStr = parseResult(getWithParams(crsUrl, map));
	      return (ResultEntity) JsonUtils.fromJson(jsonStr, ResultEntity.class);
	  }
	 
	  /**
	   * These tag writes parse the raw reply straight into ResultEntity.class, since no generic
	   * type needs a token. Without parseResult, failures are visible only in the returned entity.
	   */
	  public static synchronized ResultEntity deleteUserTag(int id)
	  {
	      Map<String, String> map = new HashMap<String, String>();
	      map.put("Method", "DeleteUserTag");
	      map.put("id", String.valueOf(id));
	      String jsonStr = getWithParams(crsUrl, map);
	      return (ResultEntity) JsonUtils.fromJson(jsonStr, ResultEntity.class);
	  }
	  
	  public static synchronized ResultEntity updateUserTag(int tagId, String tagName)
	  {
	      Map<String, String> map = new HashMap<String, String>();
	      map.put("Method", "UpdUserTag");
	      map.put("tagName", tagName);
	      map.put("id", String.valueOf(tagId));
	      
	      String jsonStr = getWithParams(crsUrl, map);
	      return (ResultEntity) JsonUtils.fromJson(jsonStr, ResultEntity.class);
	  }
	  
	  /**
	   * Fetches the account's tag groups. parseResult turns a failed result into ApiException
	   * before parsing.
	   */
	  public static synchronized java.util.List<BusinessNoteGroupName> getUserTags()
	          throws ApiException
	  {
	      Map<String, String> map = new HashMap<String, String>();
	      map.put("Method", "GetUserTag");
	      map.put("uid", ConstantsPool.accountName);
	      
	      String jsonStr = parseResult(getWithParams(crsUrl, map));
	      return (java.util.List<BusinessNoteGroupName>) JsonUtils.fromJson(jsonStr, new UserTagGroupListType().getType());
	  }
	  
	  /**
	   * Uses the same GetUserSurTag method as getSurTagsByTag, here scoped to the account's uid
	   * and paged by p. It is not synchronized.
	   */
	  public static java.util.List<BusinessNoteItem> getUserSurTagsByPage(int p) throws ApiException
	     {
		    Map<String, String> map = new HashMap<String, String>();
	        map.put("Method", "GetUserSurTag");
	        map.put("uid", ConstantsPool.accountName);
	        map.put("tagID", "");
	        map.put("page", String.valueOf(p));
	        String jsonStr = parseResult(getWithParams(crsUrl, map));
			return (List<BusinessNoteItem>) JsonUtils.fromJson(jsonStr,new UserSurTagPageType().getType());
	     }
	  
	 public static synchronized ResultEntity addUserTag(String tagName)
	 {
	     Map<String, String> map = new HashMap<String, String>();
	     map.put("Method", "AddUserTag");
	     map.put("tagName", tagName);
	     map.put("uid",ConstantsPool.accountName);

	     String jsonStr = getWithParams(crsUrl, map);
	     return (ResultEntity) JsonUtils.fromJson(jsonStr, ResultEntity.class);
	 }
	 
	/**
	 * Removes a sur-tag entry by its id. The raw reply is parsed through DeleteSurUserTagType
	 * without parseResult.
	 */
	public static synchronized ResultEntity deleteSurUserTag(int tagApplyId)
	{
	      Map<String, String> map = new HashMap<String, String>();
	      map.put("Method", "DeleteSurUserTag");
	      map.put("id", String.valueOf(tagApplyId));
	      
	      String jsonStr = getWithParams(crsUrl, map);
	      return (ResultEntity) JsonUtils.fromJson(jsonStr, new DeleteSurUserTagType().getType());
	}
	 
	/**
	 * Deletes one remark by its beizhuid. Errors show only in the parsed ResultEntity, because no
	 * parseResult runs.
	 */
	public static synchronized ResultEntity deleteRemark2(int remarkId)
	{
	    Map<String, String> map = new HashMap<String, String>();

	    map.put("Method", "DeleteBiJiDetailByID");
	    map.put("beizhuid", String.valueOf(remarkId));
	    String jsonStr = getWithParams(crsUrl, map);
	    return (ResultEntity) JsonUtils.fromJson(jsonStr,new DeleteRemarkType().getType());
	    
	}
	 
	/**
	 * Sends the account's uid alongside the project id. There's no parseResult, so errors come
	 * back only through the parsed entity.
	 */
	public static synchronized GroupIdEntity getRemarkGroupId(int xmId)
	{
	     Map<String, String> map = new HashMap<String, String>();
	     map.put("Method", "GetBiJiZuID");
	     map.put("xiangmuID", String.valueOf(xmId));
	     map.put("uid", ConstantsPool.accountName);

	     String jsonStr = getWithParams(crsUrl, map);
	     return (GroupIdEntity) JsonUtils.fromJson(jsonStr,new RemarkGroupIdType().getType());
	}
}
