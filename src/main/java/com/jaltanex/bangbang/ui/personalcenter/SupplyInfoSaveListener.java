/*
 * Copies the four supply and demand text fields, trimmed, into the activity's fields and then
 * starts UploadPositionTask. That task reads those same fields in its background step, so the
 * copying has to come first.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;
import android.view.View.OnClickListener;

class SupplyInfoSaveListener implements OnClickListener {
	final PersoncenterSupplyInfoActivity activity;

	SupplyInfoSaveListener(PersoncenterSupplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.supplyCompany = activity.supplyProductEdit.getText().toString().trim();
		activity.supplyDetail = activity.supplyDetailEdit.getText().toString().trim();
		activity.productDetail = activity.needProductEdit.getText().toString().trim();
		activity.needDetail = activity.needDetailEdit.getText().toString().trim();
		
		UploadPositionTask task = new UploadPositionTask(activity);
		task.execute();
	}
}
