package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jaltanex.bangbang.entity.RemoteSystemNotice;
import com.jaltanex.bangbang.ui.personalcenter.PersonCenterSystemDetailInfo;
import com.jaltanex.resources.R;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeFragment fragment;

	NoticeItemClickListener(NoticeFragment noticeFragment) {
		this.fragment = noticeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		RemoteSystemNotice notice = (RemoteSystemNotice) parent
				.getItemAtPosition(position);

		// Hides the unread icon on the tapped row at once.
		ImageView iv = (ImageView) view.findViewById(R.id.iv_not_read);
		iv.setVisibility(View.GONE);

		// The detail screen loads a notice by id, type and the read state before the tap.
		Intent intent = new Intent(fragment.getActivity(),
				PersonCenterSystemDetailInfo.class)
				.putExtra("id", notice.id)
				.putExtra("Sort", "notice")
				.putExtra("type", notice.type)
				.putExtra("yiduweidu", notice.yiduweidu);
		fragment.startActivity(intent);
	}
}
