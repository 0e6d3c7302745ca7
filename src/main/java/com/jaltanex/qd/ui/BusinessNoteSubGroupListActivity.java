/*
 * Shows one business note's items and lets the user move the note to another group, add a note, or
 * open its project details when xiangmu_id is non-zero. The note comes from the "note" extra, and
 * the group names come from the static GroupTabAdapter.groups with the first entry skipped. A
 * receiver for the "com.17heli.send_businessnote" broadcast is registered in onCreate and
 * unregistered in onDestroy. When online, items load through loadGroupsAsync starting at page 1.
 */
package com.jaltanex.qd.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.adapter.NoteItemAdapter;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.network.NetworkUtil;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.annotation.view.ViewInject;

public class BusinessNoteSubGroupListActivity extends BaseActivity {

	@ViewInject(id = R.id.list)
	ListView listView;
	@ViewInject(id = R.id.bt_modify_group)
	Button modifyButton;
	@ViewInject(id = R.id.bt_add_note)
	Button addNoteButton;
	@ViewInject(id = R.id.bt_browse_detail)
	Button browseButton;
	NoteItemAdapter noteAdapter;
	BroadcastReceiver noteReceiver = new GroupChangedReceiver(this);

	BusinessNoteSubGroupListActivity activity = this;
	CustomActionBarHelper actionBar;
	public BusinessNoteItem note;
	/**
	 * Position of the note's current group in groupNameArray; stays 0 when no name matches.
	 */
	public int selectedIndex = 0;
	String[] groupNameArray;
	int groupIndex;
	// 选中的目标分组id
	int tempIndex;
	int counter = 0;
	/**
	 * Single thread, so tasks given to it run one at a time in the order submitted.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();

	Runnable refreshTask = new MoveGroupRunnable(this);
	Handler uiHandler = new MoveGroupHandler(this);

	private void loadGroupNames() {

		try {
			// The instance is not kept; only the static groups list is read afterwards.
			new GroupTabAdapter(activity);
			// The first group is left out, so array index i maps to groups index i + 1, turning
			// groups [A, B, C] into [B, C]; an empty list gives a negative size, which throws and
			// is caught below.
			groupNameArray = new String[GroupTabAdapter.groups.size() - 1];
			for (int i = 1; i < GroupTabAdapter.groups.size(); i++) {
				groupNameArray[i - 1] = GroupTabAdapter.groups.get(i).tagName;
			}
			for (int i = 0; i < groupNameArray.length; i++) {
				// The first match wins, so with duplicate names the earliest is selected.
				if (note.tagname.equals(groupNameArray[i])) {
					selectedIndex = i;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 修改备注（RemarkActionListener）返回后重新载入
		if (requestCode == 24577 && resultCode == RESULT_OK) {
			// Clearing first makes loadGroupsAsync(1) rebuild from the first page instead of
			// appending to the old rows.
			noteAdapter.resetList();
			noteAdapter.loadGroupsAsync(1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_note_group_list);

		// Any exception during setup, such as a missing "note" extra failing at note.fenzu_id, is
		// printed and leaves the screen partly set up.
		try {

			actionBar = new CustomActionBarHelper(activity);

			actionBar.setLeftAsBackMode(null);

			note = (BusinessNoteItem) getIntent().getSerializableExtra("note");
			// 未选择时目标分组即笔记当前所在分组
			tempIndex = note.fenzu_id;
			actionBar.setTitle(note.biji_title);

			noteAdapter = new NoteItemAdapter(activity, listView, note);
			listView.setAdapter(noteAdapter);

			registerReceiver(noteReceiver, new IntentFilter(
					"com.17heli.send_businessnote"));

			// Must run after note is set, since it matches against note.tagname.
			loadGroupNames();
			final View.OnClickListener modifyListener = new ChangeGroupClickListener(
					this);

			modifyButton.setOnClickListener(modifyListener);

			addNoteButton.setOnClickListener(new AddNoteClickListener(this));

			note = (BusinessNoteItem) getIntent().getSerializableExtra("note");

			// Browsing is offered only when the note has a non-zero xiangmu_id.
			if (note.xiangmu_id != 0) {
				browseButton
						.setOnClickListener(new OpenDetailClickListener(this));
			} else {
				browseButton.setVisibility(View.GONE);
			}

			// Offline, the adapter only redraws what it already holds; online, it clears and loads
			// page 1.
			if (!NetworkUtil.isNetworkAvailable(activity)) {
				noteAdapter.notifyDataSetChanged();
			} else {
				noteAdapter.resetList();
				noteAdapter.loadGroupsAsync(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		executor.shutdown();
		super.onDestroy();
		// Wrapped because unregisterReceiver throws when the receiver was never registered, as
		// when onCreate failed before registerReceiver.
		try {
			unregisterReceiver(noteReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
