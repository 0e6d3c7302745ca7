/*
 * Adapter that shows each entry of the controller's stages array as a 40dp-high, left-aligned
 * TextView indented 23dp.
 */
package com.jaltanex.qd.widget.module.advancefilter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.qd.util.DensityUtils;

class StageListAdapter extends BaseAdapter {
	final StageChooserViewController controller;
	public StageListAdapter(StageChooserViewController controller){
		this.controller=controller;
	}
	public String getStageItem(int position){
		// Reads controller.stages on each call rather than a copy, so position must stay below its
		// current length.
		return controller.stages[position];
	}
	@Override
	public int getCount() {//数据集数量
		return controller.stages.length;
	}
	@Override
	public Object getItem(int position) {// 根据position获取某一个数据，仅仅是获取一个而已
		return getStageItem(position);
	}
	@Override
	public long getItemId(int arg0) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {//该position的Item显示的View，就是该Item长成的样子了
		// A new TextView is created on every call; convertView is not reused.
		TextView grade = new TextView(controller.context);
		// The (int) casts drop any fraction left after dpToPx converts the sizes.
		grade.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)DensityUtils.dpToPx(controller.context, 40)));
		grade.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		grade.setPadding((int)DensityUtils.dpToPx(controller.context, 23), 0, 0, 0);
		grade.setText(controller.stages[position]);
		
		return grade;
	}
}
