/*
 * Reuses the superclass row views and only rebinds each row's check box, found by
 * R.id.cb_checkcity, from CityActivity.selectedCities.
 */
package com.jaltanex.qd.widget.pinyinsupport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jaltanex.bangbang.adapter.CityNameAdapter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.CityActivity;

import java.util.List;

/**
 * 城市列表（分组字母、名称），已选中的城市（CityActivity.selectedCities）打勾
 */
public class NameAdapter extends CityNameAdapter {

	public NameAdapter(Context context, List<Content> contents) {
		super(context, contents);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The row layout must contain this id, or the cast result is null and the next line
		// throws.
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_checkcity);
		// The box is set on every call because a recycled convertView keeps the checked state of
		// its previous row.
		checkBox.setChecked(CityActivity.selectedCities.contains(getContent(position).getName()));
		return view;
	}
}
