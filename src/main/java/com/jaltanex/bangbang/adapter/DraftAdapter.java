/*
 * Shows saved drafts as rows with a title, save date, type icon and a delete button that appears
 * only in edit mode. The constructor sets the activity's action bar title and dustbin button
 * (handled by DraftToggleClickListener), routes list item clicks to DraftItemClickListener, and
 * builds the DraftDao behind the data. The list starts empty until loadDrafts fills it from the
 * store. deleteDraft removes a draft from both the store and the list.
 */
package com.jaltanex.bangbang.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class DraftAdapter extends BaseAdapter {
	List<Draft> drafts = new ArrayList<Draft>();
	DraftDao draftDao = null;
	private ListView listView;
	private Activity activity;
	/**
	 * getView reads this to show or hide each row's delete button. Nothing in this class changes
	 * it, and rows follow a change only after they are redrawn.
	 */
	boolean editMode = false;
	CustomActionBarHelper actionBarHelper = null;

	public DraftAdapter(Activity activity, ListView listView) {
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setTitle("草稿箱");
		actionBarHelper.setRightAsDelDustbin(new DraftToggleClickListener(this));
		this.activity = activity;
		this.listView = listView;

		this.listView.setOnItemClickListener(new DraftItemClickListener(this, activity));
		draftDao = new DraftDao(activity);
	}

	public Draft getDraft(int position) {
		return drafts.get(position);
	}

	public void loadDrafts() {
		// Swaps in the list object the store returns, so a reference to the old drafts list no
		// longer tracks what the adapter shows.
		drafts = draftDao.queryAll();
		notifyDataSetChanged();
	}

	public void deleteDraft(Draft draft) {
		draftDao.delete(draft);
		// List.remove matches by equals. The adapter is then refreshed so the row disappears.
		drafts.remove(draft);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return drafts.size();
	}

	@Override
	public Object getItem(int position) {
		return getDraft(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call and ignores convertView, so no recycled state carries
		// over.
		convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(
				R.layout.item_bang_personal_center_mydrafts, null);
		TextView tv_title = (TextView) convertView.findViewById(R.id.tv_pc_mydrafts_title);
		TextView tv_time = (TextView) convertView.findViewById(R.id.tv_pc_mydrafts_time);
		ImageView iv_state = (ImageView) convertView.findViewById(R.id.iv_pc_mydrafts_states);
		ImageView iv_delete = (ImageView) convertView.findViewById(R.id.iv_pc_delete_bg);

		tv_title.setText(this.getDraft(position).title);

		int resource_id = 0;
		// Types 10, 20 and 30 each pick an icon. Any other type hides the icon.
		switch (getDraft(position).whichType) {
		case 10:
			resource_id = R.drawable.ico_reward;
			break;
		case 20:
			resource_id = R.drawable.ico_sale;
			break;
		case 30:
			resource_id = R.drawable.ico_bang_draft_reply;
			break;
		}
		if (resource_id != 0) {
			iv_state.setImageResource(resource_id);
		} else {
			iv_state.setVisibility(View.GONE);
		}
		iv_delete.setVisibility(editMode ? View.VISIBLE : View.GONE);

		// savedTime is read as epoch milliseconds and shown as yyyy-MM-dd in the device's default
		// time zone.
		Date date = new Date(this.getDraft(position).savedTime);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		tv_time.setText(format.format(date));

		iv_delete.setOnClickListener(new DraftDeleteClickListener(this, position));

		// Both animations run on every bind, so the delete button scales up from zero over 200 ms
		// each time a row is drawn, even when it is hidden.
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(iv_delete, "scaleX", new float[]{0f, 1f}).setDuration(200L).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(iv_delete, "scaleY", new float[]{0f, 1f}).setDuration(200L).start();

		return convertView;

	}
}
