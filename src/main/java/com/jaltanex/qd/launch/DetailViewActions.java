/*
 * Callbacks a detail view fires for reply, avatar, share, follow, delete and report taps.
 */
package com.jaltanex.qd.launch;

public interface DetailViewActions {

	void onReplyClick();
	void onAvatarClick(int uid);
	void onShareClick();
	void onFollowClick();
	void onDeleteClick();
	void onReportClick();

}
