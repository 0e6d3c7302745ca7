/*
 * Builds a Toast from the toast_dialog layout with the given text and duration, placed like
 * CommonToast at vertical centre with a 95-pixel offset.
 */
package com.jaltanex.qd.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltanex.resources.R;

public class DialogToast extends Toast{
	//外部只可以修改duration
	public static Toast createDialogToast(Context context, CharSequence text, int duration){
		// The result is a plain Toast, not a DialogToast, so the show override below never runs
		// for it.
		Toast toast = new Toast(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//加载自定义Toast的布局文件
		View view = inflater.inflate(R.layout.toast_dialog, null);
		TextView t = (TextView) view.findViewById(R.id.toasttip);
		//设置Toast的显示组件TextView，t的内容
		t.setText(text);
		//用setView方法设置自定义Toast的view
		toast.setView(view);
		//用setGravity设置显示位置
		
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 95);
		//用setDuration方法来设置Toast的持续时间
		toast.setDuration(duration);
		return toast;
	}
	@Override
	public void show() {
		 super.show();
	}

	protected DialogToast() {
		super(null);
	}
}
