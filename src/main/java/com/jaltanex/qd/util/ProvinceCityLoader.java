package com.jaltanex.qd.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.a.b.b;

public class ProvinceCityLoader {
	private boolean debug=true;
	private static ProvinceCityLoader instance;
	
	/**
	 * Parse and read errors are ignored, so provinceRoot can stay unset.
	 */
	private ProvinceCityLoader(Context context){
		try {
			is = context.getResources().getAssets().open("ProvincesAndCities.xml");
			b builder=new b();
			try {
				document = builder.a(is);
				provinceRoot = document.b();	
			} catch (org.a.z e) {
				// 忽略解析错误
			} catch (IOException e) {
				// 忽略读取错误
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the first caller's context is used. Later contexts are ignored.
	 */
	public static ProvinceCityLoader getInstance(Context context){
		if(instance==null){
			instance = new ProvinceCityLoader(context);
		}
		return instance;
	}
	
	/**
	 * These are static, so every instance shares one parsed document.
	 */
	private static InputStream is;
	private static org.a.s document; 
	private static org.a.t provinceRoot;
	
	/**
	 * The first child whose "name" equals province wins. Returns null if none matches. Otherwise
	 * it returns one map per child, with keys "id" (taken from the attribute) and "city".
	 */
	public List<HashMap<String, String>> getCities(String province){
		boolean hasFound = false;
		org.a.t cityRoot = null;
		for(org.a.t city : provinceRoot.r()){
			if(city.b("name").equals(province)){
				cityRoot=city;
				hasFound = true;
				break;
			}
		}
		if(hasFound){
			List<org.a.t> ctList =  cityRoot.r();
			List<HashMap<String, String>> result=new ArrayList<HashMap<String,String>>();
			for(int i=0;i<ctList.size();i++){
				HashMap<String, String> cityMap = new HashMap<String, String>();
				cityMap.put("id",ctList.get(i).b("id"));
				cityMap.put("city",ctList.get(i).l());
				result.add(cityMap);
				if(debug)
				System.out.println("id:"+cityMap.get("id")+"\t\t"+"City:"+cityMap.get("city"));
			}
			return result;
		}else
			return null;
	}


	
	/**
	 * Names come in child order, and the array length equals the root's child count.
	 */
	public String[] getProvinceNames(){
		List<org.a.t> l  = provinceRoot.r();
		String[] result = new String[l.size()];
		int i=0;
		for(org.a.t province: l){
	    	result[i]= province.b("name");
	    	if(debug)
	    		System.out.println(result[i]);
	    	i++;
	    }
		
		return result;
	}
	
}
