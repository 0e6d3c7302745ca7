/*
 * Sets up location lookups through the com.baidu.location library. start stores the context and
 * listener, creates locationClient, loads the last saved city into the static fields, applies the
 * options and requests a location. currentCity and lastCity are static, so every instance and
 * every caller of getCurrentCity sees the same values, both starting as 全国. storeCity saves under
 * the key city the value that loadCity reads on the next start.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.c;
import com.baidu.location.e;
import com.baidu.location.k;

public class LocationHelper{
	CityCallback listener;
	 public e locationClient = null;
	 public c locationCallback = new BaiduLocationListener(this);
	 public k option = new k(); 
	 public static String currentCity =  "全国";
	 public static String lastCity =  "全国";
	 String tag="LocSerivce_BDLocationManager";
	 boolean autoRefresh =  false;
	 Context context = null;
	 public LocationHelper() {

	 }
	public void start(Context context, CityCallback listener){
		this.context = context;
		this.listener = listener;
		//声明LocationClient类
		locationClient = new e(context);
		//注册监听函数
		locationClient.b(locationCallback);
		locationClient.d();
		// 先使用上次保存的城市
		LocationHelper.currentCity  = loadCity();
		// PrefsUtil gives "" when no city was stored yet
		if (!TextUtils.isEmpty(LocationHelper.currentCity)) {
			LocationHelper.lastCity =  LocationHelper.currentCity;
		}
		// configureOptions dereferences locationClient without a null check, so it must follow the
		// client's creation above.
		configureOptions();
		requestLocation();
		
	}
	public void start(Context context, boolean autoRefresh,CityCallback listener){
		start(context, listener);
		// autoRefresh is set only after start returns, so the first request made inside start runs
		// with the earlier value.
		this.autoRefresh = autoRefresh;
	}
	public void requestLocation()
	{
		if (locationClient == null || !locationClient.c())
		{
			Log.e("LocSDK3","mLocationClient is stopped");
		}else
		{
			//调用客户端请求定位接口
			locationClient.b();
		}
	}
	public void configureOptions(){
		option.a(true);
		// 坐标类型：百度经纬度坐标
		option.b("all");
		option.a("bd09ll");
		option.a(36*1000);
		option.c(true);
		option.b(5);
		option.a(1000.0f);
		option.b(true);
		locationClient.a(option); 
		
	}
	
	public void stop(){
		locationClient.c(locationCallback);
	}
	static public String getCurrentCity(){
		return currentCity;
	}
	
	final void storeCity(com.baidu.location.a_2 location){
		PrefsUtil.putString(context,"city", location.i());
    }
    
    private String loadCity(){
    	return  PrefsUtil.getString(context,"city");
    }
}
