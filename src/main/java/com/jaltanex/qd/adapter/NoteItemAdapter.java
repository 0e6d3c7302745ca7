/*
 * Lists the remark groups of one business note item, identified by the item's biji id, with
 * thumbnail, tag name and time, and offers edit and delete on long press. Loading goes through
 * NoteLoadTask on a six-thread pool held in a static field, so every instance of this adapter
 * queues onto the same threads; resetList and loadGroupsAsync are synchronized on the adapter.
 * saveGroups writes the groups to the same "business_note_base" store that
 * BusinessItemDetailAdapter uses, under a distinct key.
 */
package com.jaltanex.qd.adapter;

import android.app.AlertDialog;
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
import com.jaltanex.qd.entity.RemarkGroup;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessNoteSubGroupListActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.network.ImageCache;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.FooterViewPageCounterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 笔记分组列表适配器
 * 
 */
public class NoteItemAdapter extends BaseAdapter implements AdapterView.OnItemLongClickListener {

	BusinessNoteSubGroupListActivity activity;
	int itemId;
	// 笔记分组
	List<RemarkGroup> groups = new ArrayList<RemarkGroup>();
	/**
	 * A fixed pool: its threads stay alive once created, unlike the timing-out pool in
	 * BusinessItemDetailAdapter, and excess tasks wait in its queue.
	 */
	private static final ExecutorService SHARED_EXECUTOR = Executors.newFixedThreadPool(6);
	ExecutorService executor = SHARED_EXECUTOR;
	Handler handler = new NoteItemHandler(this);

	// 网络图片加载器
	ImageCache imageLoader;
	// 分页帮助类
	FooterViewPageCounterHelper footerHelper;
	ListView listView;

	public NoteItemAdapter(BusinessNoteSubGroupListActivity ctx,
			ListView listView, BusinessNoteItem item) {
		activity = ctx;
		// Only the id is kept from the item; it scopes both loading and the cache key.
		itemId = item.getBiji_id();
		listView.setOnItemLongClickListener(this);
		this.listView = listView;
		imageLoader = ImageCacheProvider.getImageCache(ctx);
		footerHelper = new FooterViewPageCounterHelper(ctx);
	}

	public RemarkGroup getGroup(int location) {
		return groups.get(location);
	}

	/**
	 * Resets paging to page 1 and empties the list under the adapter's lock so it cannot
	 * interleave with loadGroupsAsync; the notify shows the empty list at once.
	 */
	public synchronized void resetList() {
		footerHelper.page = 1;
		groups.clear();
		this.notifyDataSetChanged();
	}


	public void saveGroups() {
		PreferenceStore<List<RemarkGroup>> noteStore = new PreferenceStore<List<RemarkGroup>>(
				activity, "business_note_base");
		// The key joins account name, "RemarkGroup" and the item id, e.g. item 12 stores under
		// accountName + "RemarkGroup12".
		noteStore.put(ConstantsPool.accountName + "RemarkGroup" + itemId, this.groups);
	}

	/**
	 * The counter is handed to the task, which runs on a pool of six threads shared by all adapters.
	 */
	public synchronized void loadGroupsAsync(int idCounter) {
		NoteLoadTask task = new NoteLoadTask(this, itemId,
				idCounter);
		executor.execute(task);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getGroup(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

		View lpView = LayoutInflater.from(activity).inflate(
				R.layout.item_note_summary, null);
		// 照片
		ImageView ivThumb = (ImageView) lpView.findViewById(R.id.imagethumb);
		// 内容
		TextView tvTitle = (TextView) lpView.findViewById(R.id.tv_content);
		// 时间戳
		TextView tvDate = (TextView) lpView.findViewById(R.id.tv_time);

		// A null or empty url hides the thumbnail and attaches no click listener; otherwise the
		// image loads and a tap is handled with the row position.
		if (getGroup(position).url != null
				&& !getGroup(position).url.equals("")) {
			imageLoader.display(ivThumb, getGroup(position).url);
			ivThumb.setOnClickListener(new NotePictureClickListener(this,
					position));
		} else {
			ivThumb.setVisibility(View.GONE);
		}

		tvTitle.setText(getGroup(position).getTagName());
		tvDate.setText(getGroup(position).getAdd_time());
		return lpView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		final RemarkGroup group = getGroup(position);
		String[] actions = { "修改", "删除" };
		// The dialog and the group are handed to RemarkActionListener; "修改" is index 0 and "删除"
		// index 1.
		new AlertDialog.Builder(activity).setItems(actions,
				new RemarkActionListener(this, group)).show();
		// Returning false reports the long press to the list view as not consumed.
		return false;
	}
}
