/*
 * Edits the list of business note groups. It reads the stored groups into the static
 * GroupTabAdapter.groups, then places one editable row per group other than id 0 above a trailing
 * add row inside groupContainer. groupViewMap links each row view to its group so listeners can
 * find either side. Pressing back shows a sync progress dialog and queues a group reload, then
 * NotifyDoneRunnable, on the presenter's executor.
 */
package com.jaltanex.qd.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.common.collect.HashBiMap;
import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.launch.ProfileViewCallback;
import com.jaltanex.qd.launch.group.GroupPresenter;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class BusinessNoteEditGroupActivity extends BaseActivity {

	@ViewInject(id = R.id.ll_groupname)
	ViewGroup groupContainer;
	CustomActionBarHelper actionBar;
	/**
	 * Bidirectional, so a row can be found from its group as well as the reverse; Guava's put
	 * throws IllegalArgumentException if a group is already mapped to a different row.
	 */
	HashBiMap<View, BusinessNoteGroupName> groupViewMap;
	float rotationAngle = 360f;
	BusinessNoteEditGroupActivity activity = this;
	PreferenceStore<List<BusinessNoteGroupName>> groupLoader = null;
	BusinessNoteEditGroupActivity self = this;
	ProfileViewCallback groupHelper;
	Handler handler = new DismissProgressHandler(this);
	ViewGroup addItemView = null;
	Button addButton;

	/**
	 * Inflates the add row; addGroupItem inserts above the last child, so this row must be in
	 * groupContainer before any group row.
	 */
	private View createAddItem() {
		addItemView = (ViewGroup) LayoutInflater.from(
				activity.getApplicationContext()).inflate(
				R.layout.item_plus_business_groupname, null);
		addButton = (Button) addItemView.findViewById(R.id.bt_add);
		addButton.setOnClickListener(new CollapseGroupClickListener(this));

		return addItemView;
	}

	final ViewGroup addGroupItem(boolean newGroup, String tagName) {

		ViewGroup item = (ViewGroup) LayoutInflater.from(
				activity.getApplicationContext()).inflate(
				R.layout.item_edit_business_groupname, null);
		ViewGroup editarea = (ViewGroup) item.findViewById(R.id.editarea);
		ViewGroup father = (ViewGroup) item.findViewById(R.id.father);
		Button confirmButton = (Button) item.findViewById(R.id.bt_commit);
		EditText groupnameEdit = (EditText) item.findViewById(R.id.et_groupname);
		Button editButton = (Button) item.findViewById(R.id.bt_edit);
		Button deleteButton = (Button) item.findViewById(R.id.bt_del);

		if (tagName != null) {
			// The group named "其他" is fixed: its edit, delete and confirm buttons are hidden and
			// disabled, leaving only its name visible.
			if (tagName.equals("其他")) {
				editButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
				confirmButton.setVisibility(View.GONE);
				confirmButton.setEnabled(false);
				editButton.setEnabled(false);
				deleteButton.setEnabled(false);
			}

			groupnameEdit.setText(tagName);
		}
		// One GroupNameEditor serves as both the confirm click listener and the name field's focus
		// listener, so pressing confirm and leaving the field go to the same object.
		GroupNameEditor handler = new GroupNameEditor(this, newGroup,
				groupnameEdit, tagName, item, editarea, father, editButton,
				deleteButton);
		confirmButton.setOnClickListener(handler);
		groupnameEdit.setOnFocusChangeListener(handler);
		deleteButton.setOnClickListener(new DeleteGroupClickListener(this,
				tagName, item));
		editButton.setOnClickListener(new EditGroupNameClickListener(this,
				groupnameEdit, editarea, father, editButton, deleteButton));
		// Index childCount - 1 places the row just before the add row; with the add row and two
		// groups (3 children) the new row goes to index 2 and the add row stays last.
		groupContainer.addView(item, groupContainer.getChildCount() - 1);
		return item;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bussiness_note_single_group);

		groupLoader = new PreferenceStore<List<BusinessNoteGroupName>>(self,
				GroupTabAdapter.groupnameKey);
		// Replaces the shared static list with the stored value for groupsKey; the loop below
		// needs it to be non-null.
		GroupTabAdapter.groups = groupLoader.get(GroupTabAdapter.groupsKey);
		groupViewMap = HashBiMap.create();
		groupHelper = new GroupPresenter(activity);
		actionBar = new CustomActionBarHelper(activity);
		actionBar.setLeftAsBackMode(new SyncClickListener(this));

		// The add row goes in first so that rows from addGroupItem land above it.
		View view = createAddItem();
		groupContainer.addView(view);

		for (BusinessNoteGroupName item : GroupTabAdapter.groups) {
			// Groups with id 0 get no row.
			if (item.id != 0) {
				View childView = addGroupItem(false, item.tagName);
				// Each group is kept both as its row's tag and in groupViewMap.
				childView.setTag(item);
				groupViewMap.put(childView, item);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The reload and NotifyDoneRunnable go to the same presenter executor, the notify task
		// queued second; the key then falls through to super, so the default back handling also
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showProgressDialog("同步中...");
			((GroupPresenter) groupHelper).executor.execute(((GroupPresenter) groupHelper).adapter.loadThread);
			((GroupPresenter) groupHelper).executor.execute(new NotifyDoneRunnable(this));
		}
		return super.onKeyDown(keyCode, event);
	}

}
