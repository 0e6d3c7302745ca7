/*
 * Parses the ProvincesAndCities.xml asset with JDOM once, on the first getInstance call, and keeps
 * its root element in static fields. getProvinceNames returns the name attribute of each child of
 * the root, in document order. getCities finds the first child whose name equals the given
 * province and turns each of that child's children into a map with keys id (the id attribute) and
 * city (the element text). It returns null when no province matches. Parse and read errors are
 * ignored, which leaves the root null.
 */
package com.jaltanex.qd.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom2.input.SAXBuilder;

public class ProvinceCityLoader {
	/**
	 * While true, every province name and every city entry is also printed to standard output.
	 */
	private boolean debug=true;
	private static ProvinceCityLoader instance;
	
	private ProvinceCityLoader(Context context){
		try {
			is = context.getResources().getAssets().open("ProvincesAndCities.xml");
			SAXBuilder builder=new SAXBuilder();
			try {
				document = builder.build(is);
				provinceRoot = document.getRootElement();	
			} catch (org.jdom2.JDOMException e) {
				// 忽略解析错误
			} catch (IOException e) {
				// 忽略读取错误
			} finally {
				try {
					// The asset stream is closed whether or not parsing succeeded.
					is.close();
				} catch (IOException e) {
					// 忽略关闭错误
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static ProvinceCityLoader getInstance(Context context){
		if(instance==null){
			instance = new ProvinceCityLoader(context);
		}
		return instance;
	}
	
	private static InputStream is;
	private static org.jdom2.Document document; 
	private static org.jdom2.Element provinceRoot;
	
	public List<HashMap<String, String>> getCities(String province){
		boolean hasFound = false;
		org.jdom2.Element cityRoot = null;
		for(org.jdom2.Element city : provinceRoot.getChildren()){
			if(city.getAttributeValue("name").equals(province)){
				cityRoot=city;
				hasFound = true;
				break;
			}
		}
		if(hasFound){
			List<org.jdom2.Element> ctList =  cityRoot.getChildren();
			List<HashMap<String, String>> result=new ArrayList<HashMap<String,String>>();
			for(int i=0;i<ctList.size();i++){
				HashMap<String, String> cityMap = new HashMap<String, String>();
				cityMap.put("id",ctList.get(i).getAttributeValue("id"));
				cityMap.put("city",ctList.get(i).getText());
				result.add(cityMap);
				if(debug)
				System.out.println("id:"+cityMap.get("id")+"\t\t"+"City:"+cityMap.get("city"));
			}
			return result;
		}else
			return null;
	}


	
	public String[] getProvinceNames(){
		List<org.jdom2.Element> l  = provinceRoot.getChildren();
		String[] result = new String[l.size()];
		int i=0;
		for(org.jdom2.Element province: l){
	    	result[i]= province.getAttributeValue("name");
	    	if(debug)
	    		System.out.println(result[i]);
	    	i++;
	    }
		
		return result;
	}
	
}
