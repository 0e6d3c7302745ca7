/*
 * Lets the user pick a city from an alphabetical list and returns its name to the caller as the
 * "city" result extra, or RESULT_CANCELED on back. The list is built from string-array resources.
 * A side bar of letters shows the touched letter in a floating view that is added straight to the
 * WindowManager. That floating view is not part of the activity layout, so onStop removes it and
 * onRestart puts it back.
 */
package com.jaltanex.bangbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.adapter.CityNameAdapter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.pinyinsupport.Content;
import com.jaltanex.qd.widget.pinyinsupport.PinyinComparator;
import com.jaltanex.qd.widget.pinyinsupport.PinyinLetterHelper;
import com.jaltanex.qd.widget.pinyinsupport.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	CustomActionBarHelper actionBarHelper;
	CityNameAdapter cityAdapter;
	private SideBar sideBar;
	private TextView letterView;
	private WindowManager windowManager;
	private ListView cityList;
	private View headerView;
	/**
	 * Appends one entry per name in R.array.cities, tagged with its first pinyin letter from
	 * PinyinLetterHelper. The entries keep the array order until the caller sorts them.
	 */
	public void addCities(List<Content> contentlist) {
		String[] strs = getResources().getStringArray(R.array.cities);
		for (int i = 0; i < strs.length; i++) {
			String pinyin = PinyinLetterHelper.getPinyinFirstLetter(strs[i]);
			contentlist.add(new Content(pinyin,strs[i]));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(new CloseClickListener(this));
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		cityList =(ListView) findViewById(R.id.list);  
        sideBar =  (SideBar)findViewById(R.id.sideBar);  
        letterView =(TextView)LayoutInflater.from(getApplicationContext()).  
        		inflate(R.layout.list_position, null);
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.head,
				null);
		// The header takes list position 0, so every item position is shifted by one.
		cityList.addHeaderView(headerView);
        
        letterView.setVisibility(View.INVISIBLE);  
        windowManager =(WindowManager) this  
                .getSystemService(Context.WINDOW_SERVICE);  
        // The overlay is wrap-sized and translucent, and flagged not focusable and not touchable.
        // It only shows the letter and lets input pass through to the list below.
        android.view.WindowManager.LayoutParams lp =new WindowManager.LayoutParams(  
                WindowManager.LayoutParams.WRAP_CONTENT,  
                WindowManager.LayoutParams.WRAP_CONTENT,  
                WindowManager.LayoutParams.TYPE_APPLICATION,  
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  
                android.graphics.PixelFormat.TRANSLUCENT);  
        windowManager.addView(letterView, lp);  
        sideBar.setTextView(letterView);
        cityList.setOnItemClickListener(this);
        
        List<Content> contentlist = new ArrayList<Content>();
		addCities(contentlist);
		// Only the city entries are sorted. The entries inserted afterwards go in front in a fixed
		// order: the located city at 0, six frequent cities at 1 to 6, then provinces from 7 in
		// array order. With 3 provinces, the sorted cities would start at index 10.
		Collections.sort(contentlist,new PinyinComparator());
		// lastCity is read once when the list is built, so a later location change does not update
		// this entry.
		String currentCity = LocationHelper.lastCity; 
		contentlist.add(0, new Content("定位", currentCity));
		contentlist.add(1, new Content("经常访问的城市", "北京市"));
		contentlist.add(2, new Content("经常访问的城市", "上海市"));
		contentlist.add(3, new Content("经常访问的城市", "广州市"));
		contentlist.add(4, new Content("经常访问的城市", "深圳市"));
		contentlist.add(5, new Content("经常访问的城市", "杭州市"));
		contentlist.add(6, new Content("经常访问的城市", "青岛市"));
        String[] strs = this.getResources().getStringArray(R.array.province);
        for(int i=0;i<strs.length;i++){
        	contentlist.add(i+7,new Content("省份", strs[i]));
        }

		// 设置适配器-List,
		cityAdapter = new CityNameAdapter(this, contentlist);
		cityList.setAdapter(cityAdapter);
		sideBar.setListView(cityList);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The header view was added without data, so tapping it yields null and is ignored.
		Content item = (Content) parent.getItemAtPosition(position);
		if (item == null) {
			return;
		}
		String city = item.getName();
		// The name is returned under the "city" key, the same key Activity_edit_info reads for
		// request 900.
		setResult(RESULT_OK, new Intent().putExtra("city", city));
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the caller gets RESULT_CANCELED and no city.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart(){
		super.onRestart();
		// Re-adds the overlay only if onStop removed it, using the layout params kept from the
		// first addView.
		if(letterView.getParent()==null){
			windowManager.addView(letterView, letterView.getLayoutParams());
		}
	}
	
	@Override
	protected void onStop(){
		//程序退出时删除WindowManager中的View；已移除过则跳过
        if(letterView.getParent()!=null){  
            windowManager.removeView(letterView);  
        }  
        super.onStop();  
	}
}
