/*
 * Handles the reward and sale buttons of Fragment1Intro. It packs the shared currentDetail, its
 * title and its id into an intent. With an account name set, CrApplication.loginState picks the
 * target: state 1 opens the posting activity directly, and state 2 goes through
 * ForceMakeUpActivity with a "to" extra naming the final destination. Without an account name it
 * shows a login prompt.
 */
package com.jaltanex.qd.ui.fragment.detail;

import static com.jaltanex.qd.ui.fragment.detail.Fragment1Intro.currentDetail;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.bangbang.ui.bangentry.ForceMakeUpActivity;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.service.ConstantsPool;

class ProjectJoinClickListener implements View.OnClickListener {

	final Fragment1Intro outer;

	ProjectJoinClickListener(Fragment1Intro outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View view) {
		// 300 is the reward request code; the sale branches change it to 400, and unknown buttons
		// or states change it to 0.
		int requestCode = 300;
		Class<?> target = null;
		Intent intent = new Intent();
		// Reads the static currentDetail, which must be non-null here, so a detail has to be
		// posted before either button is used.
		intent.putExtra("data", currentDetail)
				.putExtra("proj.title", currentDetail.getTitle())
				.putExtra("proj.id", currentDetail.getNewsid());

		// Only a null name counts as logged out here; Fragment2ProjectIntro also treats an empty
		// name that way.
		if (ConstantsPool.accountName != null) {
			// State 1 opens the target directly; state 2 routes every button through
			// ForceMakeUpActivity.
			switch (CrApplication.loginState) {
			case 1:
				switch (view.getId()) {
				case R.id.bt_do_publish_reward:
					target = PostrewardActivity.class;
					break;
				case R.id.bt_do_publish_sale:
					requestCode = 400;
					target = SellInfoActivity.class;
					break;
				default:
					requestCode = 0;
					break;
				}
				break;
			case 2:
				switch (view.getId()) {
				case R.id.bt_do_publish_reward:
					requestCode = 300;
					target = ForceMakeUpActivity.class;
					// The "to" extra carries a string resource naming the activity that
					// ForceMakeUpActivity should lead to.
					intent.putExtra("to",
							outer.getString(R.string.com_jaltanex_bangbang_ui_postrewardactivity));
					break;
				case R.id.bt_do_publish_sale:
					requestCode = 400;
					target = ForceMakeUpActivity.class;
					intent.putExtra("to",
							outer.getString(R.string.com_jaltanex_bangbang_ui_sellinfoactivity));
					break;
				default:
					requestCode = 0;
					target = ForceMakeUpActivity.class;
					break;
				}
				break;
			// Any other login state sets request code 0.
			default:
				requestCode = 0;
				break;
			}

			// prepare intent to-redirect target
			intent.setClass(outer.getActivity(), target);
			// Started from the fragment, so the result comes back to the fragment's
			// onActivityResult with 300 or 400.
			outer.startActivityForResult(intent, requestCode);
		} else {
			new AlertDialog.Builder(outer.getActivity()).setMessage(
					R.string.tip_to_tell_user_to_login)
					.setPositiveButton("登录", new LoginDialogListener(this))
					.setNegativeButton("取消", new CancelDialogListener(this))
					.show();
		}

	}

}
