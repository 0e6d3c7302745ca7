/*
 * Base list adapter for engineering info entries, shared by subclasses that supply refreshData,
 * fetchMore and optionally a different row layout. Paging lives in footerHelper.page: resetPage
 * and nextPage change it, page 1 clears the list before loadInfos or loadInfoPage start a task,
 * and reloadPage restarts at page 1 in whatever mode was last used. Every load runs a task on a
 * new thread that is given this adapter; setInfos swaps in a result list, rewires the footer and
 * notifies.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.EngineeringInfo;
import com.jaltanex.qd.widget.FooterViewPageCounterHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程信息主列表的适配器
 * 
 */
public abstract class InfoAdapter extends BaseAdapter {

	static int idCounter = 1;
	int category;
	public List<EngineeringInfo> infos = new ArrayList<EngineeringInfo>();
	ListView listView;
	Activity activity;
	String keyword = "";
	boolean autoLoad = true;
	Handler handler = new InfoHandler(this);
	public FooterViewPageCounterHelper footerHelper;

	/**
	 * Set only by loadRefresh and loadMore; reloadPage reads it to repeat the last kind of load.
	 */
	int loadMode = 0;// modes: 0-refresh, 1-addmore
	int flagResId = R.drawable.flag_no_custom;

	public InfoAdapter(Activity activity, ListView view) {
		this.listView = view;
		this.activity = activity;
		this.footerHelper = new FooterViewPageCounterHelper(activity);
	}

	/**
	 * The keyword is stored on the adapter before the task starts; mode tells the task whether
	 * this is a refresh or an append.
	 */
	private void startLoad(int category, String keyword, int mode) {

		System.out.println("开始翻页：页码：" + footerHelper.page);
		this.keyword = keyword;
		InfoCategoryTask task = new InfoCategoryTask(this, category, keyword,
				mode);
		new Thread(task).start();
	}

	public EngineeringInfo getInfo(int location) {
		return infos.get(location);
	}

	public abstract void refreshData();

	/**
	 * 重新加载请求信息
	 * 
	 * @param category
	 * @param keyword
	 */
	public void loadRefresh(int category, String keyword) {
		loadMode = 0;
		startLoad(category, keyword, loadMode);
	}

	public void loadWithFilters(int category, String keyword, String filterFocus, String filter) {
		try {
			// Any exception from removing the footer is ignored so the filtered search still
			// starts.
			footerHelper.removefooter(listView);
		} catch (Exception ex) {
		}
		System.out.println("开始翻页：页码：" + category);
		InfoSearchTask task = new InfoSearchTask(this, category, keyword,
				filterFocus, filter);
		new Thread(task).start();
	}
	
	public void setInfos(List<EngineeringInfo> infos) {
		// The list reference is replaced, not copied, so later changes to the caller's list show
		// up here.
		this.infos = infos;
		// footerHelper receives the list view, the new size, this adapter and an InfoFooterRunner
		// before the list is notified.
		footerHelper.setAdapter(listView, infos.size(), this,
				new InfoFooterRunner(this));
		notifyDataSetChanged();
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	public abstract void fetchMore();

	/**
	 * 追加更多
	 * 
	 * @param category
	 * @param keyword
	 */
	public void loadMore(int category, String keyword) {
		loadMode = 1;
		startLoad(category, keyword, loadMode);
	}

	public int getItemLayout() {
		return R.layout.item_info;
	}

	/**
	 * 从第一页重新加载数据
	 * 
	 * @param category
	 * @param keyword
	 */
	public void reloadPage(int category, String keyword) {
		// Example: after loadMore, reloadPage sets page 1, clears infos and calls loadMore again
		// with the new arguments; after loadRefresh it refreshes instead.
		footerHelper.page = 1;
		this.clearInfos();
		if (loadMode == 0) {
			loadRefresh(category, keyword);
		} else if (loadMode == 1) {
			loadMore(category, keyword);
		}
	}

	public void loadInfos() {
		if (footerHelper.page == 1) {
			this.infos.clear();
			// Calls super directly, skipping the override below, so XListView's indicators keep
			// running while the task loads.
			super.notifyDataSetChanged();
		}
		Thread stored = new Thread(new InfoFirstPageTask(this));
		stored.start();
	}

	public void loadInfoPage() {
		if (footerHelper.page == 1) {
			this.infos.clear();
			super.notifyDataSetChanged();
		}
		Thread history = new Thread(new InfoHistoryTask(this));
		history.start();
	}

	public void resetPage() {
		footerHelper.page = 1;
	}

	public void nextPage() {
		footerHelper.page++;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getInfo(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int location, View view, ViewGroup arg2) {
		final EngineeringInfo info = getInfo(location);
		// A holder is always allocated but is replaced by the tagged one when a recycled view is
		// passed in.
		NoteViewHolder holder = new NoteViewHolder();
		// Only freshly inflated rows look up their child views; recycled rows reuse the holder
		// stored in their tag.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(activity
					.getApplicationContext());
			view = inflater.inflate(getItemLayout(), null);
			holder.dateView = ((TextView) view.findViewById(R.id.tv_date));
			holder.subtitleView = ((TextView) view
					.findViewById(R.id.tv_info_content));
			holder.titleView = ((TextView) view
					.findViewById(R.id.tv_info_title));
			holder.countView = ((TextView) view
					.findViewById(R.id.tv_project_state));
			holder.statusView = ((TextView) view
					.findViewById(R.id.tv_project_type));
			holder.avatarView = ((ImageView) view.findViewById(R.id.iv_you));
			holder.thumbnailView = ((ImageView) view
					.findViewById(R.id.iv_shoufa));
			holder.badgeView = ((ImageView) view.findViewById(R.id.iv_cankao));
			holder.actionView = ((ImageView) view
					.findViewById(R.id.iv_gengxin));
			view.setTag(holder);
		} else {
			holder = (NoteViewHolder) view.getTag();
		}

		String zhiliang = info.getZhiliang();
		// Each tag toggles its own icon by substring, e.g. "优质首发" shows avatarView and
		// thumbnailView and hides the other two. A null value skips all four, leaving a recycled
		// row's icons as they were.
		if (zhiliang != null) {
			if (zhiliang.contains("优质")) {
				holder.avatarView.setVisibility(View.VISIBLE);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			if (zhiliang.contains("首发")) {
				holder.thumbnailView.setVisibility(View.VISIBLE);
			} else {
				holder.thumbnailView.setVisibility(View.GONE);
			}
			if (zhiliang.contains("参考")) {
				holder.badgeView.setVisibility(View.VISIBLE);
			} else {
				holder.badgeView.setVisibility(View.GONE);
			}
			if (zhiliang.contains("更新")) {
				holder.actionView.setVisibility(View.VISIBLE);
			} else {
				holder.actionView.setVisibility(View.GONE);
			}
		}

		// "0" shows the unread marker and "1" hides it; null or any other value leaves the
		// recycled view's state.
		if (info.getIsRead() != null) {
			if (info.getIsRead().equals("0")) {
				view.findViewById(R.id.iv_hasread).setVisibility(View.VISIBLE);
			} else if (info.getIsRead().equals("1")) {
				view.findViewById(R.id.iv_hasread).setVisibility(View.GONE);
			}
		}

		holder.dateView.setText(info.getTime());
		// Summary and title are parsed as HTML, so tags in them become formatting rather than
		// visible text.
		holder.subtitleView.setText(Html.fromHtml(info.getSummary()));
		holder.titleView.setText(Html.fromHtml(info.getTitle()));
		holder.countView.setText(info.getStage());
		holder.statusView.setText(info.getSort());

		return view;
	}

	public List<EngineeringInfo> getInfos() {
		return infos;
	}

	public void clearInfos() {
		infos.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// Runs after clearInfos and setInfos too, so any data change ends pull-to-refresh and
		// load-more on an XListView; other ListView types are only notified.
		super.notifyDataSetChanged();
		if (listView instanceof XListView) {
			((XListView) listView).stopRefresh();
			((XListView) listView).stopLoadMore();
		}
	}

}
