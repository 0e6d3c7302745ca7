/*
 * Turns add, rename and delete requests from the view into tasks on one single-thread executor, so
 * they reach the server one at a time in call order. Each call stores the group it acts on in
 * selectedGroup and hands that group to its task, and each task posts its outcome to the shared
 * GroupHandler. The group list is read from a preference store when the presenter is built.
 */
package com.jaltanex.qd.launch.group;

import android.os.Handler;
import android.view.View;

import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.launch.ProfileViewCallback;
import com.jaltanex.qd.ui.BusinessNoteEditGroupActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupPresenter implements ProfileViewCallback {
	/**
	 * There is a single worker thread. An add followed by a rename of the same view's group runs
	 * in that order, so the rename can use the id that a successful add wrote.
	 */
	public ExecutorService executor = Executors.newSingleThreadExecutor();
	List<BusinessNoteGroupName> groups = new ArrayList<BusinessNoteGroupName>();
	private String groupsKey = GroupTabAdapter.groupsKey;
	Handler handler = new GroupHandler(this);
	BusinessNoteEditGroupActivity activity;
	BusinessNoteGroupName selectedGroup;
	PreferenceStore<List<BusinessNoteGroupName>> groupStore;
	public GroupTabAdapter adapter;

	public GroupPresenter(BusinessNoteEditGroupActivity activity) {
		this.activity = activity;
		groupStore = new PreferenceStore<List<BusinessNoteGroupName>>(activity,
				GroupTabAdapter.groupnameKey);
		// groups is replaced by what the store opened with groupnameKey holds under groupsKey.
		groups = groupStore.get(groupsKey);
		adapter = new GroupTabAdapter(activity);

	}

	@Override
	public void attachView(View view) {
		// The view's tag must be a BusinessNoteGroupName, and its id names the tag to delete.
		selectedGroup = (BusinessNoteGroupName) view.getTag();

		DeleteGroupTask deleteTask = new DeleteGroupTask(this, selectedGroup);
		executor.execute(deleteTask);

	}

	@Override
	public void attachViewWithName(View view, String tag_desc) {

		selectedGroup = new BusinessNoteGroupName();
		selectedGroup.tagName = tag_desc;
		// The view gets the new group as its tag at once, before the group has a server id.
		// AddGroupTask fills in the id later and sets the tag again.
		view.setTag(selectedGroup);
		Logger.debug("isNULL?", "Tag是否为Null：  " + (selectedGroup == null));

		AddGroupTask addTask = new AddGroupTask(this, view, selectedGroup,
				tag_desc);
		executor.execute(addTask);

	}

	@Override
	public void attachViewWithTitle(View view, String title) {
		selectedGroup = (BusinessNoteGroupName) view.getTag();

		RenameGroupTask renameTask = new RenameGroupTask(this, selectedGroup,
				title);
		executor.execute(renameTask);
	}

}
