/*
 * Handles save on the position screen. After the activity reads its inputs, the four values are
 * compared with the stored ones; if none changed, the activity just finishes. Otherwise a custom
 * dialog asks whether to submit. Its confirm button runs PositionSaveClickListener, and its cancel
 * button runs DialogDismissListener, which reaches the dialog through the package-visible field.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;

class PositionSaveListener implements OnClickListener {
	final PersonCenterPositionActivity activity;

	PositionSaveListener(PersonCenterPositionActivity activity) {
		this.activity = activity;
	}

	/**
	 * Created anew on each click that finds a change; DialogDismissListener reads it from here to
	 * dismiss it.
	 */
	Dialog dialog;
	private TextView contentView;
	private Button confirmButton;
	private Button cancelButton;
	
	@Override
	public void onClick(View v) {
		activity.readInputs();
		// Compared by content with equals; a single differing field is enough to show the dialog.
		if (activity.dutyInput.equals(activity.positionValue)
				&& activity.departmentInput.equals(activity.sectionValue)
				&& activity.companyInput.equals(activity.companyValue)
				&& activity.placeInput.equals(activity.placeValue)) {
			activity.finish();
		} else {
			LayoutInflater inflater = LayoutInflater.from(activity.activity
					.getApplicationContext());
			View popupView = inflater.inflate(
					R.layout.alertdialog_be_best, null);
			
			//创建对话框
			dialog = new Dialog(activity.activity,
					R.style.CustomDialog);
			dialog.setContentView(popupView);
			dialog.show();

			contentView = (TextView) popupView.findViewById(R.id.tv_content);
			confirmButton = (Button) popupView
					.findViewById(R.id.bt_green_take_amount);
			cancelButton = (Button) popupView.findViewById(R.id.bt_wark);
			
			contentView.setText("是否提交修改的内容？");
			confirmButton.setOnClickListener(new PositionSaveClickListener(activity));
			cancelButton.setOnClickListener(new DialogDismissListener(this));
			
			//结束对话框创建
		}
	}
}
