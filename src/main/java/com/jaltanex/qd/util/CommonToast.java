/*
 * Builds toasts from the toast_common layout with the given text, centred vertically with a
 * 95-pixel offset, and shows them for the short or long duration. Callers get one from createToast
 * and then call showShort or showLong on it.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.resources.R;

public class CommonToast extends Toast{
	public CommonToast(Context context) {
		super(context);
	}
	public static CommonToast createToast(Context context, CharSequence text){
		lastToast = new CommonToast(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//加载自定义Toast的布局文件
		View view = inflater.inflate(R.layout.toast_common, null);
		TextView t = (TextView) view.findViewById(R.id.toasttip);
		//设置Toast的显示组件TextView，t的内容
		t.setText(text);
		//用setView方法设置自定义Toast的view
		lastToast.setView(view);
		//用setGravity设置显示位置
		
		lastToast.setGravity(Gravity.CENTER_VERTICAL, 0, 95);
		return lastToast;
	}
	public void showShort(){
		// The duration goes to this toast, on which show() runs.
		setDuration(LENGTH_SHORT);
		show();
	}
	public void showLong(){
		setDuration(LENGTH_LONG);
		show();
	}
	/**
	 * Overwritten by every createToast call; it is the same object that call returns.
	 */
	private static CommonToast lastToast;
}
