/*
 * Opens the detail screen for a tapped reminder row in WarningFragment's list, first hiding that
 * row's unread icon. The notice id, the "warning" sort, type 0 and the notice's read flag go along
 * as extras.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jaltanex.bangbang.entity.SimpleNotice;
import com.jaltanex.bangbang.ui.personalcenter.PersonCenterSystemDetailInfo;
import com.jaltanex.resources.R;

class SystemNoticeItemClickListener implements AdapterView.OnItemClickListener {
	final WarningFragment fragment;

	SystemNoticeItemClickListener(WarningFragment warningFragment) {
		this.fragment = warningFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SimpleNotice notice = (SimpleNotice) parent
				.getItemAtPosition(position);

		// Hides the unread icon on the tapped row at once.
		ImageView iv = (ImageView) view.findViewById(R.id.iv_not_read);
		iv.setVisibility(View.GONE);

		// yiduweidu carries the IsRead value the notice had before this tap; only the icon is
		// hidden here.
		Intent intent = new Intent(fragment.getActivity(),
				PersonCenterSystemDetailInfo.class)
				.putExtra("id", notice.id)
				.putExtra("Sort", "warning")
				.putExtra("type", 0)
				.putExtra("yiduweidu", notice.IsRead);
		fragment.startActivity(intent);
	}
}
