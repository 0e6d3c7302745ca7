/*
 * Receives loaded details for Fragment1Intro on the handler's thread. A message with what 1
 * carries a Detail, posted by DetailLoadTask from the cache, from the network, or as an error
 * holder. The handler stores it in the shared static currentDetail and then either alerts the
 * error or fills the fragment's views, share button, optional sections and favorite menu. After
 * that it hides the progress layer and starts the fragment's view-release task on a new thread.
 */
package com.jaltanex.qd.ui.fragment.detail;

import static com.jaltanex.qd.ui.fragment.detail.Fragment1Intro.currentDetail;

import android.os.Message;
import android.text.Html;
import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.launch.FavoriteMenu;
import com.jaltanex.qd.ui.CustomDetailActivity;
import com.jaltanex.qd.ui.DetailActivity;

class DetailHandler extends AppHandler {

	final Fragment1Intro outer;

	DetailHandler(Fragment1Intro fragment1Intro) {
		this.outer = fragment1Intro;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only what 1 is handled; other message codes are ignored.
		switch (msg.what) {
		case 1:
			// TODO:如果当前活动界面已经切换了，则不应该在handler里更新view了，
			// 应该记录好该模型数据，等下次进入
			try {
				currentDetail = (Detail) msg.obj;
				// A non-null error marks the placeholder Detail that DetailLoadTask posts when the
				// fetch throws, so no view fields are filled.
				if (currentDetail.getError() != null) {
					AppMsg.makeText(outer.getActivity(),
							currentDetail.getError(), AppMsg.STYLE_ALERT)
							.show();
				} else {
					FavoriteMenu.showNoteMenu(outer);

					outer.publishDateView.setText(currentDetail.getAddTime());
					outer.sumView.setText(currentDetail.getJine());
					outer.areaView.setText(currentDetail.getMianji());
					outer.stageView.setText(currentDetail.getJieduan());
					outer.addressView.setText(currentDetail.getDizhi());
					outer.contentView.setText(Html.fromHtml(currentDetail
							.getGaikuang()));
					outer.projectDateView.setText(currentDetail.getGcDate());
					outer.titleView.setText(currentDetail.getTitle());
					// The share summary is at most the first 20 characters of the overview text: a
					// 35-character text is cut to characters 0 through 19, while text of 20
					// characters or fewer passes whole.
					outer.shareButton.setOnClickListener(new ShareClickListener(
							outer, currentDetail.getTitle(), currentDetail
									.getGaikuang().length() > 20 ? currentDetail
									.getGaikuang().substring(0, 20).toString()
									: currentDetail.getGaikuang()));
					// A null or empty material field hides the whole device section instead of
					// showing an empty label; the follow-up section below uses the same rule.
					if (currentDetail.getCaiLiao() == null
							|| currentDetail.getCaiLiao().equals("")) {
						outer.deviceAreaLayer.setVisibility(View.GONE);
					} else {
						outer.materialView.setText(currentDetail.getCaiLiao());
					}
					if (currentDetail.getGenJin() == null
							|| currentDetail.getGenJin().equals("")) {
						outer.followAreaLayer.setVisibility(View.GONE);
					} else {
						outer.followView.setText(currentDetail.getGenJin());
					}
					// Button
					if (outer.getActivity() instanceof DetailActivity) {
						((DetailActivity) outer.getActivity()).actionButton
								.setClickable(true);
						// isCollected 1 sets the flag and 0 clears it; any other value keeps the
						// flag from before.
						if (currentDetail.getIsCollected() == 1) {
							((DetailActivity) outer.getActivity()).unusedFlag = true;
						} else if (currentDetail.getIsCollected() == 0) {
							((DetailActivity) outer.getActivity()).unusedFlag = false;
						}

						// A cleared flag shows the favorite menu and a set flag shows the
						// unfavorite menu.
						if (!((DetailActivity) outer.getActivity()).unusedFlag) {
							FavoriteMenu.setFavoriteMenu();
						} else {
							FavoriteMenu.setUnfavoriteMenu();
						}
					} else if (outer.getActivity() instanceof CustomDetailActivity) {
						((CustomDetailActivity) outer.getActivity()).rb_d
								.setClickable(true);
					}

				}
				// This runs on both the error and success paths, but is skipped if any step above
				// throws.
				outer.progressLayer.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the try block, so the view snapshot is attempted even when filling the
			// views failed.
			new Thread(outer.viewReleaseTask).start();
			break;

		}
	}

}
