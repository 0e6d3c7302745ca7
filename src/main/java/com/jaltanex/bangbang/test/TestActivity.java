/*
 * Test screen whose handlers open a share dialog with fixed sample text and URL, differing only in
 * the last constructor argument.
 */
package com.jaltanex.bangbang.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.ShareDialog4Detail;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
	}
	
	/**
	 * Takes a View so it can be bound as a layout onClick handler.
	 */
	public void showDialog(View v){
		new ShareDialog4Detail(this, "分享测试", "分享内容", "http://www.baidu.com", -1).show();
		
	}
	
	
	public void showDialog2(View v){
		new ShareDialog4Detail(this, "分享测试", "分享内容", "http://www.baidu.com", 1).show();
	}

}
