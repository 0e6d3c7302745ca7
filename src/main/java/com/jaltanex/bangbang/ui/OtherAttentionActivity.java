/*
 * Shows another user's follow list in a paged XListView. onCreate reads the target uid from the
 * intent and the viewer's uid from LoginChecker, then titles the bar and builds the adapter. It
 * queues the first page on the adapter's executor and only then attaches the adapter. The rows,
 * page number and loading flag all live in the adapter, and onDestroy shuts its executor down.
 * Pull-to-refresh is off and pull-to-load-more is on, both driven through OtherAttentionListener.
 */
package com.jaltanex.bangbang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.bangbang.widget.MyDialog;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.RoundAngleImageView;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 他人的关注列表
 */
public class OtherAttentionActivity extends BaseActivity {

	/**
	 * Set in onCreate before the adapter is built. The adapter's constructor reads it for the
	 * inflater, so that order must hold.
	 */
	Activity activity;
	FansAdapter fansAdapter;
	private CustomActionBarHelper actionBarHelper;
	XListView listView;
	TextView noTipView;
	MyDialog loadingDialog;
	/**
	 * The user whose follow list is shown, and the logged-in user who views it.
	 */
	String targetUid;
	String myUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_fans_list);

		// A missing extra falls back to 0, so the string becomes "0". Appending "" turns the int
		// into the String that loadFans takes.
		targetUid = getIntent().getIntExtra("targetUid", 0) + "";
		myUid = LoginChecker.getUid();

		listView = (XListView) findViewById(R.id.list_fans);
		noTipView = (TextView) findViewById(R.id.tv_fans_no_tip);

		activity = this;
		loadingDialog = new MyDialog(activity);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(new OtherAttentionCloseClickListener(this));
		// With titleName "Li" the title becomes "Li的关注"; without the extra it becomes the generic
		// "TA的关注".
		if (getIntent().hasExtra("titleName")) {
			actionBarHelper.setTitle(getIntent().getStringExtra("titleName") + "的关注");
		} else {
			actionBarHelper.setTitle("TA的关注");
		}

		fansAdapter = new OtherAttentionFansAdapterImpl(this);

		listView.setXListViewListener(new OtherAttentionListener(this));
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);

		// The flag is raised before the runnable is queued, so it is already true once that
		// runnable runs on a pool thread.
		fansAdapter.loading = true;
		fansAdapter.loadFans(targetUid, myUid);
		// The load runs on another thread, so the list may still be empty when it is attached;
		// getCount then returns 0.
		listView.setAdapter(fansAdapter);
	}

	@Override
	protected void onDestroy() {
		// shutdown refuses new tasks, but a page load already queued still runs to its end.
		fansAdapter.executor.shutdown();
		super.onDestroy();
	}

	/**
	 * Adapter for another user's follow list. It holds the rows, page and loading flag and loads
	 * on a pool of three threads; subclasses supply the loaded and failed hooks.
	 */
	public abstract static class FansAdapter extends BaseAdapter {

		final OtherAttentionActivity owner;
		ArrayList<Fans> fansList;
		int page;
		boolean loading;
		public ExecutorService executor;
		@SuppressLint({"HandlerLeak"})
		Handler handler;
		private LayoutInflater inflater;

		/**
		 * Queues one page; the runnable advances page on success.
		 */
		final void loadFans(String targetUid, String myUid) {
			executor.execute(new OtherAttentionFansLoadRunnable(this, targetUid, myUid));
		}

		public abstract void onFansLoaded();

		public abstract void onFansFailed();

		/**
		 * A full page is 10 rows, so more is assumed only for a non-zero multiple of 10.
		 */
		public boolean hasMore() {
			// With 20 rows this is true, with 15 rows false, and with 0 rows false.
			return fansList.size() % 10 == 0 && fansList.size() != 0;
		}

		public int getCount() {
			return fansList.size();
		}

		public Object getItem(int i) {
			return fansList.get(i);
		}

		public long getItemId(int i) {
			// The position doubles as the id, so ids are not stable across reloads.
			return i;
		}

		public View getView(int i, View view, ViewGroup viewgroup) {
			OtherAttentionFansViewHolder holder;
			Fans item = fansList.get(i);
			// A recycled row reuses the holder kept in its tag, so every field set below must be
			// set again for each item.
			if (view == null) {
				holder = new OtherAttentionFansViewHolder(this);
				view = inflater.inflate(R.layout.item_bang_fans, null);
				holder.avatar = (RoundAngleImageView) view.findViewById(R.id.iv_fans_pic);
				holder.nameView = (TextView) view.findViewById(R.id.tv_fans_name);
				holder.infoView = (TextView) view.findViewById(R.id.tv_fans_position);
				holder.attentionButton = (Button) view.findViewById(R.id.bt_fans_attention);
				view.setTag(holder);
			} else {
				holder = (OtherAttentionFansViewHolder) view.getTag();
			}
			CommonActivityInterceptor.setInjectAvatar(holder, item.getUser_id());
			if (item.getUser_name() != null) {
				holder.nameView.setText(item.getUser_name().trim());
			}
			if (item.getZhiwei() != null) {
				holder.infoView.setText(item.getZhiwei().trim());
			}
			// Only a logged-in viewer can follow; rows of the viewer himself hide the button.
			if (CommonActivityInterceptor.isLoggin()) {
				// An isvisitor value of 0 shows the button. Its background is the unfollow image
				// when isattention is above 0, and the follow image otherwise.
				if (item.getIsvisitor() == 0) {
					holder.attentionButton.setVisibility(View.VISIBLE);
					holder.attentionButton.setBackgroundResource(item.getIsattention() > 0
							? R.drawable.bt_bang_unattention : R.drawable.bt_bang_attention);
				} else {
					holder.attentionButton.setVisibility(View.INVISIBLE);
				}
			} else {
				// When logged out the button is only disabled; its visibility is left as an
				// earlier bind set it on a recycled row.
				holder.attentionButton.setEnabled(false);
			}
			// With sex 0 the female default is set as the background, and any other value gives
			// the male one. The cached avatar for the user id is then displayed over it.
			holder.avatar.setBackgroundResource(item.getUser_sex() == 0 ? R.drawable.icon_bang_female_default
					: R.drawable.icon_bang_male_default);
			ImageCacheProvider.getImageCache(owner.activity).display(holder.avatar,
					AvatarUrls.urlFor(item.getUser_id()));
			// A new listener is made on each bind, so it always carries this row's item and holder
			// rather than those of an earlier item shown in the recycled view.
			holder.attentionButton.setOnClickListener(new OtherAttentionFansItemClickListener(this, item, holder));
			return view;
		}

		FansAdapter(OtherAttentionActivity otherAttentionActivity) {
			super();
			// Pages start at 1. Up to three loads can run at once on the fixed pool.
			page = 1;
			loading = false;
			executor = Executors.newFixedThreadPool(3);
			handler = new OtherAttentionFansHandler(this);
			owner = otherAttentionActivity;
			// The inflater uses the application context, not the activity.
			inflater = LayoutInflater.from(otherAttentionActivity.activity.getApplicationContext());
			fansList = new ArrayList<Fans>();
		}
	}
}
