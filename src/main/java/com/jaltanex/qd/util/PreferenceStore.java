/*
 * Stores Serializable objects in a SharedPreferences file by Java-serializing them and saving the
 * Base64 text under a key; get reverses these steps and casts the result to T. The one-argument
 * constructor uses the preference file named Entities, opened in private mode. Failures in either
 * direction are printed and swallowed: get then returns null, and put leaves the stored value
 * unchanged.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * 从传进来的Context引用中获取SharedPreference
 * <p>
 * 使用建议：
 * <p>
 * 1.由于PreferenceStore的构造函数必须传Context引用，所以需要在
 * Activity的onCreate或局部变量的调用初始化
 * <p>
 * 2.在多个地方均要用到的可以在声明为成员变量和构造函数参数
 * @see PreferenceStore#PreferenceStore(Context)
 * <p>
 * 3.为避免混乱，需要指定一个统一的context每次构造传进来,
 *   避免使用ApplicationContext
 * @see PreferenceStore#PreferenceStore(Context, String)
 */
public class PreferenceStore<T> {

	SharedPreferences prefs;
	Context context;
	
	
	public PreferenceStore(Context context) {
		this(context,"Entities");
	}


	public PreferenceStore(Context context, String prefName) {
		this.context = context;
		this.prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}
	
	
	@SuppressWarnings("unchecked")
	public T get(String key) {

		// A missing key yields the empty default, so get returns null without decoding anything.
		String base64Object = prefs.getString(key, "");
		Object restoredObject = null;

		if (!base64Object.equals("")) {
			byte[] buffer = Base64.decode(base64Object.getBytes(),Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
			ObjectInputStream ois;

			try {
				ois = new ObjectInputStream(bais);
				restoredObject = ois.readObject();
				ois.close();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		// The cast is unchecked: a stored object of another type only surfaces as a
		// ClassCastException where the caller uses it as T.
		return (T)restoredObject;	
	}

	public void put(String key, T object) {
		// A null object also fails this check and throws.
		if (!(object instanceof Serializable)) {
			throw new RuntimeException("待存储的对象必须实现Serializable接口，实现了List和Map等接口的类的实例默认已经实现了Serializable");
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {			
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			String oString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, oString);
			// commit writes synchronously, blocking the calling thread until the write finishes.
			editor.commit();
			Logger.debug(this, "完成"+key+"对象的存储");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  删除指定key所存储的对象
	 */
	public void remove(String key){
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.remove(key);
    	editor.commit();
	}
}
