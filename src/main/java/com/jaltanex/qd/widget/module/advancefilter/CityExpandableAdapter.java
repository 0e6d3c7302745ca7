/*
 * Expandable list adapter mapping provinces to groups and their cities to children, reading the
 * controller's ProvinceCityLoader on every call. A group position indexes getProvinceNames(), and
 * a child position indexes that province's list of city maps, whose "city" entry is the text
 * shown. Each row is a new 40dp TextView; provinces are indented 23dp and cities 38dp, so cities
 * sit further right than their province.
 */
package com.jaltanex.qd.widget.module.advancefilter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jaltanex.qd.util.DensityUtils;

import java.util.HashMap;

class CityExpandableAdapter extends BaseExpandableListAdapter {
	final CityChooserViewController controller;
	CityExpandableAdapter(CityChooserViewController controller){
		this.controller=controller;
	}

	public String getProvince(int groupPosition) {
		// Positions are plain array indexes, so the loader's province order must stay the same
		// between calls.
		return controller.mXMLCityParser.getProvinceNames()[groupPosition];
	}

	public String getCity(int groupPosition, int childPosition) {

		// Each city is a map and only its "city" key is read; for example group 0, child 2 gives
		// the third city of the first province.
		HashMap<String, String> city = controller.mXMLCityParser.getCities(
				controller.mXMLCityParser.getProvinceNames()[groupPosition]).get(
				childPosition);
		return city.get("city");
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getCity(groupPosition,  childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		// The child id is its index within its own province, so the same ids repeat under each
		// group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// convertView is ignored; a new TextView is built for every child row.
		TextView city = new TextView(controller.context);
		city.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				(int) DensityUtils.dpToPx(controller.context, 40)));
		city.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		city.setPadding((int)DensityUtils.dpToPx(controller.context, 38), 0, 0, 0);
		city.setText(getCity(groupPosition, childPosition));
		return city;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Resolves the province name and its city list the same way getCity does, so the count
		// matches the rows it can read.
		return controller.mXMLCityParser.getCities(controller.mXMLCityParser
				.getProvinceNames()[groupPosition]).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getProvince(groupPosition);
	}

	@Override
	public int getGroupCount() {

		return controller.mXMLCityParser.getProvinceNames().length;
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView province = new TextView(controller.context);
		province.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)DensityUtils.dpToPx(controller.context, 40)));
		province.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		province.setPadding((int) DensityUtils.dpToPx(controller.context, 23), 0, 0,0);
		province.setText(getProvince(groupPosition));
		return province;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they stay stable only while the loader keeps its lists in the same
		// order.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children must be selectable for the controller's onChildClick to be called.
		return true;
	}
}
