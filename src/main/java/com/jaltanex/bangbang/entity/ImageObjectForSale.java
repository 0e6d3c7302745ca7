/*
 * Serializable image record that matches ImageObjectForAnswer field for field, except that info_id
 * replaces huiying_id; every field is public and has a plain getter and setter with no checks.
 */
package com.jaltanex.bangbang.entity;

import java.io.Serializable;

/**
 * @ClassName: ImageObjectForSale
 * @Description: 出售信息的图片实体
 *
 */
public class ImageObjectForSale implements Serializable
{
    /**
     * Explicit version id; keep it unchanged or stored serialized instances will fail to load.
     */
    private static final long serialVersionUID = 3311874446797143394L;
	
	public String addtime;
	/**
	 * Only height is kept; there is no width field.
	 */
	public int height;
	public int id;
	public int info_id;
	public int isfree;
	public String url;
	 
	public String getAddtime()
	{
		return addtime;
	}
	 
	public int getHeight()
	{
		return height;
	}
	 
	public int getId()
	{
		return id;
	}
	
	public int getInfo_id() {
		return info_id;
	}

	public int getIsfree()
	{
		return isfree;
	}
	 
	public String getUrl()
	{
		return url;
	}
	 
	public void setAddtime(String addtime)
	{
		this.addtime = addtime;
	}

	 
	public void setHeight(int height)
	{
		this.height = height;
	}

	 
	public void setId(int id)
	{
		this.id = id;
	}
	 
	public void setInfo_id(int info_id) {
		this.info_id = info_id;
	}


	public void setIsfree(int isfree)
	{
		this.isfree = isfree;
	}
	 
	public void setUrl(String url)
	{
		this.url = url;
	}
	
}
