/*
 * Opens the detail share dialog with the title and summary captured when DetailHandler built this
 * listener, so a later change to currentDetail does not affect it.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.view.View;

import com.jaltanex.qd.widget.ShareDialog4Detail;

class ShareClickListener implements View.OnClickListener {
	final Fragment1Intro outer;
	private String title;
	private String summary;

	public ShareClickListener(Fragment1Intro outer, String title,
			String summary) {
		this.outer = outer;
		this.title = title;
		this.summary = summary;
	}

	@Override
	public void onClick(View view) {
		ShareDialog4Detail shareDialog = new ShareDialog4Detail(
				outer.getActivity(), "[六度-工程信息]" + title, summary,
				outer.projectInfo.infoIdThird, -1);
		shareDialog.show();

	}
}
