/*
 * Lets the user tick any number of cities in a list sorted by pinyin, with a letter side bar for
 * jumping and a floating letter overlay. The ticked names live in the static selectedCities list,
 * which other classes can read. onCreate loads that list from a PreferenceStore, onItemClick edits
 * it, and onPause writes it back under the key "city". The overlay view is added to the window in
 * onCreate and removed in onDestroy.
 */
package com.jaltanex.qd.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.pinyinsupport.Content;
import com.jaltanex.qd.widget.pinyinsupport.NameAdapter;
import com.jaltanex.qd.widget.pinyinsupport.PinyinComparator;
import com.jaltanex.qd.widget.pinyinsupport.PinyinLetterHelper;
import com.jaltanex.qd.widget.pinyinsupport.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private TextView letterOverlay;
	private SideBar sideBar;
	NameAdapter adapter;
	CustomActionBarHelper actionBarHelper;
	private WindowManager windowManager;
	private View headerView;
	/**
	 * Static, so one list is shared by all instances; each onCreate replaces it with the stored
	 * list or a new empty one.
	 */
	public static List<String> selectedCities = null;
	PreferenceStore<List<String>> selectedCityStore = null;

	/**
	 * Appends one Content per name in the cities string array, keyed by the first pinyin letter of
	 * that name.
	 */
	public void fillCities(List<Content> data) {
		String[] citiesName = getResources().getStringArray(R.array.cities);
		for (int i = 0; i < citiesName.length; i++) {
			String letter = PinyinLetterHelper.getPinyinFirstLetter(citiesName[i]);
			data.add(new Content(letter, citiesName[i]));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(new ConfirmBackListener(this));
		selectedCityStore = new PreferenceStore<List<String>>(this, "selected_cities");
		selectedCities = selectedCityStore.get("city");
		// An empty list stands in when nothing has been stored yet.
		if (selectedCities == null) {
			selectedCities = new ArrayList<String>();
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		listView = (ListView) findViewById(R.id.list);
		sideBar = (SideBar) findViewById(R.id.sideBar);
		// Shows the current letter while the side bar is used; it starts invisible.
		letterOverlay = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_position, null);
		headerView = (View) LayoutInflater.from(getApplicationContext()).inflate(R.layout.head, null);
		// The header is added as not selectable, so it never produces item clicks.
		listView.addHeaderView(headerView, null, false);
		letterOverlay.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Not touchable and not focusable, so the overlay never takes touches or focus from the
		// list beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager.addView(letterOverlay, lp);
		sideBar.setTextView(letterOverlay);
		listView.setOnItemClickListener(this);

		List<Content> data = new ArrayList<Content>();
		// 获取城市名称
		fillCities(data);

		// Sorted before the fixed entries are inserted, so the located city and the frequent
		// cities stay on top instead of being sorted in among the letters.
		Collections.sort(data, new PinyinComparator());
		// 当前定位
		String currentLocation = LocationHelper.lastCity;
		// Index 0 holds the last located city, and the six frequent cities follow at indexes 1 to
		// 6.
		data.add(0, new Content("定位", currentLocation));
		// 经常访问的城市
		data.add(1, new Content("经常访问的城市", "北京市"));
		data.add(2, new Content("经常访问的城市", "上海市"));
		data.add(3, new Content("经常访问的城市", "广州市"));
		data.add(4, new Content("经常访问的城市", "深圳市"));
		data.add(5, new Content("经常访问的城市", "杭州市"));
		data.add(6, new Content("经常访问的城市", "青岛市"));

		adapter = new NameAdapter(this, data);
		listView.setAdapter(adapter);
		sideBar.setListView(listView);
	}

	@Override
	protected void onDestroy() {
		// 与 onCreate 中的 addView 成对移除
		windowManager.removeView(letterOverlay);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition goes through the list's own adapter, which counts the header row, so
		// the position maps to the right Content.
		Content content = (Content) parent.getItemAtPosition(position);
		CheckBox cb = (CheckBox) view.findViewById(R.id.cb_checkcity);
		if (cb.isChecked()) {
			cb.setChecked(false);
			selectedCities.remove(content.getName());
		} else {
			cb.setChecked(true);
			// Added only when absent, so the selection never holds the same name twice.
			if (!selectedCities.contains(content.getName())) {
				selectedCities.add(content.getName());
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
			// Returning true consumes the back key once the result is set.
			return true;
		}
		// Other keys go on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// 设置选中的城市
		selectedCityStore.put("city", selectedCities);

		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
