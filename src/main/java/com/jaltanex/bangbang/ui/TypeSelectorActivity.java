/*
 * A category picker that allows at most three labels to be ticked and returns the checked ones as
 * comma-joined text under "types". onCreate pre-ticks filters whose names appear in the
 * "sortAndType" extra, split on spaces or commas, before the adapter is attached. Each item click
 * toggles both the row's check box and the label, and keeps selectedLabels in step. submit, which
 * Back also runs, returns only when at least one label is selected.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jaltanex.bangbang.adapter.TypeListAdapter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class TypeSelectorActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	@ViewInject(id = R.id.lv_lables)
	ListView labelList;

	TypeListAdapter adapter;

	String sortAndType;

	CustomActionBarHelper actionBarHelper;

	/**
	 * Starts with a comma and each checked label adds "name,", so A and B give ",A,B,".
	 */
	private StringBuffer selectedTypes = new StringBuffer(",");
	List<InnerLabelFilter> selectedLabels = new ArrayList<InnerLabelFilter>();

	final void submit() {
		// An empty selection shows a toast and keeps the screen open; otherwise only the entries
		// still checked are written.
		if (selectedLabels.size() > 0) {
			for (InnerLabelFilter label : selectedLabels) {
				if (label.isChecked())
					selectedTypes.append(label.getLabelName() + ",");
			}
			Intent resIntent = new Intent();
			resIntent.putExtra("types", selectedTypes.toString());
			setResult(RESULT_OK, resIntent);
			finish();
		} else {
			CommonToast.createToast(TypeSelectorActivity.this, "类别不能为空，请选择类别")
					.showShort();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_label);

		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setTitle("类别选择");
		actionBarHelper.setLeftAsBackMode(new CloseSelectorClickListener(this));
		actionBarHelper.setRightAsCommit(new ConfirmSelectorClickListener(this));
		labelList.setOnItemClickListener(this); // 设置监听事件

		adapter = new TypeListAdapter(this, labelList);

		if (getIntent().hasExtra("sortAndType")) {
			sortAndType = getIntent().getStringExtra("sortAndType");
			sortAndType = sortAndType.replace(" ", ",");

			// Each piece is compared with every filter; pre-ticking here has no limit of three.
			for (String labelName : sortAndType.split(",")) {

				for (int i = 0; i < adapter.filters.size(); i++) {
					if (adapter.filters.get(i).equalsLabelName(labelName)) {
						adapter.filters.get(i).setChecked(true);
						selectedLabels.add(adapter.filters.get(i));

					}
				}
			}
			adapter.notifyDataSetChanged();
		}

		// Attached after the pre-ticking, so the first draw shows those labels checked.
		labelList.setAdapter(adapter);
	}

	// 响应用户对 ListView 的点击动作
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Logger.debug(this, "点击了第" + position + " Ge");
		CheckBox check = (CheckBox) view.findViewById(R.id.check_item);
		InnerLabelFilter label = (InnerLabelFilter) ((ListView) parent).getItemAtPosition(position); // 获取点击项的对象

		// 如果复选框没有被选中
		if (!check.isChecked()) {
			// A fourth pick is refused with a toast and its box stays unchecked.
			if (selectedLabels.size() < 3) {
				check.setChecked(true); // 设置该复选框被选中
				label.setChecked(true);
				selectedLabels.add(label);
			} else
				CommonToast.createToast(TypeSelectorActivity.this,
						"只能选择三个分类").showShort();
		} else {
			check.setChecked(false); // 设置该复选框取消选中
			label.setChecked(false);
			// Unticking drops the label from selectedLabels, so it no longer counts toward the
			// limit.
			selectedLabels.remove(label);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back submits rather than cancels, so with nothing selected it shows the toast and stays.
		// Other keys go on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			submit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
