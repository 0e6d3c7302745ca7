/*
 * Lists the business note items of one group and opens a sub-group screen for the tapped item.
 * Items come either from a local cache, read by loadItems and written by saveItems under a key
 * built from the account name and groupId, or from a BusinessDetailLoadTask that loadItemsAsync
 * queues on this adapter's own thread pool; the task receives the adapter itself. The constructor
 * registers the adapter as the list view's click listener, so click positions index straight into
 * items.
 */
package com.jaltanex.qd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessNoteSubGroupListActivity;
import com.jaltanex.qd.ui.businessnote.EachGroupListFragment;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.widget.FooterViewPageCounterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 商务笔记条目适配器
 * 
 */
public class BusinessItemDetailAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	// 分组id
	int groupId;
	// 笔记条目列表
	public List<BusinessNoteItem> items = new ArrayList<BusinessNoteItem>();
	// 上下文
	Context context;
	// 多线程执行器
	ExecutorService executor = newIdleTimeoutPool();
	Handler handler = new BusinessDetailHandler(this);
	// 载体列表View
	ListView listView;
	// 一个分组下的列表存放的Fragment
	EachGroupListFragment fragment;
	FooterViewPageCounterHelper footerHelper;

	public BusinessItemDetailAdapter(Context context,
			EachGroupListFragment fragment, ListView view, int groupId) {
		this.fragment = fragment;
		this.groupId = groupId;
		this.context = context;
		this.listView = view;
		this.listView.setOnItemClickListener(this);
		footerHelper = new FooterViewPageCounterHelper(context);
	}

	public BusinessNoteItem getNoteItem(int location) {
		return items.get(location);
	}

	/**
	 * Six core and six maximum threads with an unbounded queue, so a seventh concurrent task waits
	 * in the queue instead of creating a thread. Each adapter instance builds its own pool.
	 */
	private static ExecutorService newIdleTimeoutPool() {
		// Same idle keep-alive as the platform's cached thread pool.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(6, 6, 60L,
				TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		// Without this the six core threads would stay alive even when no loads are queued; with
		// it, threads idle for 60 seconds exit and the pool can shrink to zero.
		pool.allowCoreThreadTimeOut(true);
		return pool;
	}

	/**
	 * 保存列表的内容
	 */
	public void saveItems() {
		PreferenceStore<List<BusinessNoteItem>> storeNoteItems = new PreferenceStore<List<BusinessNoteItem>>(
				context, "business_note_base");
		// The key joins account name, "group_id" and the group id, e.g. group 3 stores under
		// accountName + "group_id3", so each account and group keep separate lists; loadItems
		// reads the same key.
		storeNoteItems.put(ConstantsPool.accountName + "group_id" + groupId, this.items);
	}

	/**
	 * 异步加载笔记条目，第一页时显示进度
	 * 
	 * @param page
	 */
	public void loadItemsAsync(int mode, int page) {
		// Only page 1 shows progress; later pages load without it.
		if (page == 1) {
			fragment.showProgress();
		}
		try {
			BusinessDetailLoadTask task = new BusinessDetailLoadTask(this);
			// Mode and page are set before execute so the worker thread sees them when the task
			// runs.
			task.counter = mode;
			task.page = page;
			executor.execute(task);
		} catch (Exception ex) {
			// A failed submission, such as a rejected task, is printed and swallowed rather than
			// thrown to the caller.
			ex.printStackTrace();
		}
	}

	/**
	 * 从本地缓存加载笔记条目
	 * 
	 */
	public void loadItems() {
		PreferenceStore<List<BusinessNoteItem>> storeNoteItems = new PreferenceStore<List<BusinessNoteItem>>(
				context, "business_note_base");
		this.items = (List<BusinessNoteItem>) storeNoteItems
				.get(ConstantsPool.accountName + "group_id" + groupId);
		// A missing cache entry becomes an empty list so getCount and getView never see null.
		if (this.items == null) {
			this.items = new ArrayList<BusinessNoteItem>();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getNoteItem(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int location, View view, ViewGroup arg2) {
		// A new row is inflated on every call; the recycled view argument is not used.
		View lpView = LayoutInflater.from(context).inflate(
				R.layout.item_business_item_detail, null);
		// 标题
		TextView tvTitle = (TextView) lpView.findViewById(R.id.tv_title);
		// 内容
		TextView tvContent = (TextView) lpView.findViewById(R.id.tv_content);
		// 时间戳
		TextView tvTime = (TextView) lpView.findViewById(R.id.tv_time);
		// 分组名称
		TextView tvGroupName = (TextView) lpView.findViewById(R.id.tv_groupname);
		// 是否与项目绑定
		ImageView ivIsBound = (ImageView) lpView.findViewById(R.id.iv_isBound);

		tvTitle.setText(getNoteItem(location).biji_title);
		tvContent.setText(getNoteItem(location).neirong);
		tvGroupName.setText(getNoteItem(location).tagname);
		tvTime.setText(getNoteItem(location).biji_addtime);

		// A zero project id hides the bound icon; any other value shows it.
		if (getNoteItem(location).xiangmu_id == 0) {
			ivIsBound.setVisibility(View.GONE);
		} else {
			ivIsBound.setVisibility(View.VISIBLE);
		}

		return lpView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is used directly as the index into items, and the whole BusinessNoteItem goes in
		// the "note" extra, which putExtra only accepts for a serializable or parcelable type.
		context.startActivity(new Intent(context,
				BusinessNoteSubGroupListActivity.class).putExtra("note",
				getNoteItem(arg2)));
	}
}
