/*
 * Shows a form for writing a business note with a title, content, an optional photo and a group,
 * and hands loading and submitting to one of four presenters. onCreate reads the launch intent's
 * extras and fills the group fields through loadGroups. It then creates the presenter, which is
 * given this activity. The save button in onClick leads to submitNote, which calls back into that
 * same presenter. Photos picked or taken come back through onActivityResult and go to
 * PhotoLoadTask.
 */
package com.jaltanex.qd.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.entity.BusinessNoteGroupName;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.launch.DetailViewActions;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.upload.NewNotePresenter;
import com.jaltanex.qd.upload.NoBindNotePresenter;
import com.jaltanex.qd.upload.NotePresenter;
import com.jaltanex.qd.upload.RemarkNotePresenter;
import com.jaltanex.qd.util.ImageFileHolder;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.NotificationHelper;
import com.jaltanex.qd.util.network.NetworkUtil;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class BusinessWriteNewNoteActivity extends BaseActivity implements View.OnClickListener {
	// 标题
	public CustomActionBarHelper actionBarHelper;
	// 编辑框
	@ViewInject(id = R.id.et_title)
	public EditText titleEdit;
	@ViewInject(id = R.id.et_note_content)
	public EditText contentEdit;
	@ViewInject(id = R.id.upload_image)
	ImageView uploadImage;
	@ViewInject(id = R.id.bt_camera)
	Button bt_camera;
	@ViewInject(id = R.id.bt_picture)
	Button bt_picture;
	@ViewInject(id = R.id.bt_modify_group)
	public Button modifyGroupButton;
	@ViewInject(id = R.id.pb)
	public ProgressBar progressBar;
	// 分组
	public int groupIndex = 0;
	/**
	 * Note passed in under the "Detail" extra; stays null when that extra is absent.
	 */
	public Detail detail;
	public DetailViewActions notePresenter;

	/**
	 * Holds every group except the first entry of GroupTabAdapter.groups, in the same order;
	 * groupIndex and the group dialog index into this array.
	 */
	public BusinessNoteGroupName[] groupNames;
	public BusinessNoteGroupName currentGroup;
	BusinessWriteNewNoteActivity activity = this;
	/**
	 * Chooses the presenter and the submit path: 1 NewNotePresenter, 2 NotePresenter, 3
	 * RemarkNotePresenter, 4 NoBindNotePresenter. Stays 4 when the intent has neither "Detail" nor
	 * "mode".
	 */
	public int mode = 4;
	public int groupId = 0;
	public ImageFileHolder imagePicker;
	/**
	 * Non-null means an image is already chosen, and the photo buttons then ask before replacing
	 * it.
	 */
	public Bitmap photo = null;

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_new_note);
		actionBarHelper = new CustomActionBarHelper(activity);
		imagePicker = new ImageFileHolder(activity, false);
		actionBarHelper.setLeftAsBackMode(new ExitNoteClickListener(this));
		actionBarHelper.right_button.setBackgroundResource(R.drawable.bt_save);

		bt_camera.setOnClickListener(this);
		bt_picture.setOnClickListener(this);
		modifyGroupButton.setOnClickListener(this);
		actionBarHelper.right_button.setOnClickListener(this);

		if (getIntent().hasExtra("Detail")) {
			mode = 1;
			detail = (Detail) getIntent().getSerializableExtra("Detail");
		}
		// Read after the "Detail" check, so an explicit "mode" extra wins: an intent with a Detail
		// and mode 3 ends in mode 3.
		if (getIntent().hasExtra("mode")) {
			mode = getIntent().getIntExtra("mode", 4);
		}
		if (getIntent().hasExtra("groupname")) {
			currentGroup = (BusinessNoteGroupName) activity.getIntent().getSerializableExtra("groupname");
		}
		// Runs before the presenter is created, so the group fields are already set when the
		// presenter calls below run.
		loadGroups();

		switch (mode) {
		case 1:
			notePresenter = new NewNotePresenter(activity);
			// Modes 1 to 3 call onReplyClick right after creating their presenter, while mode 4
			// skips it; all four then reach onReportClick.
			notePresenter.onReplyClick();
			break;
		case 2:
			notePresenter = new NotePresenter(activity);
			notePresenter.onReplyClick();
			break;
		case 3:
			notePresenter = new RemarkNotePresenter(activity);
			notePresenter.onReplyClick();
			break;
		case 4:
			notePresenter = new NoBindNotePresenter(activity);
			break;
		default:
			break;
		}
		notePresenter.onReportClick();
	}

	// 载入分组
	private void loadGroups() {
		try {
			// Defaults to the id of the last group; with an empty list the index is -1, the
			// exception is caught and groupId stays 0.
			groupId = GroupTabAdapter.groups.get(GroupTabAdapter.groups.size() - 1).getId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (getIntent().hasExtra("groupid")) {
			groupId = activity.getIntent().getIntExtra("groupid", groupId);
		}
		new GroupTabAdapter(activity);
		// One shorter than the group list because the first group is dropped: with four groups,
		// groupNames holds groups 1 to 3 at indexes 0 to 2.
		groupNames = new BusinessNoteGroupName[GroupTabAdapter.groups.size() - 1];
		// 跳过第一组
		for (int i = 1; i < GroupTabAdapter.groups.size(); i++) {
			groupNames[i - 1] = GroupTabAdapter.groups.get(i);
		}
		if (currentGroup != null) {
			for (int i = 0; i < groupNames.length; i++) {
				// Matches by tagName without stopping, so with duplicate names the last match
				// wins, and with no match groupIndex stays 0.
				if (groupNames[i].tagName.equals(currentGroup.tagName)) {
					groupIndex = i;
				}
			}
		} else {
			// Without a passed group the last group is used, and because groupNames is shifted by
			// one, its index is groupNames.length - 1.
			currentGroup = GroupTabAdapter.groups.get(GroupTabAdapter.groups.size() - 1);
			groupIndex = groupNames.length - 1;
		}
		// A group whose id is 0 falls back to the last group too.
		if (currentGroup.id == 0) {
			currentGroup = GroupTabAdapter.groups.get(GroupTabAdapter.groups.size() - 1);
			groupIndex = groupNames.length - 1;
		}
	}

	// 提交保存
	private void submitNote() {
		Logger.debug(this, "提交保存");
		// Modes 1, 3 and 4 show an upload notification before calling the presenter; mode 2 calls
		// onFollowClick without one, and any other mode does nothing.
		if (mode == 1 || mode == 4) {
			NotificationHelper.showUploadNotification(activity, "正在上传...", 1);
			this.notePresenter.onShareClick();
		} else if (mode == 2) {
			notePresenter.onFollowClick();
		} else if (mode == 3) {
			NotificationHelper.showUploadNotification(activity, "正在上传...", 1);
			notePresenter.onDeleteClick();
		}

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result with request code 100 or 101 reaches PhotoLoadTask.
		if (resultCode != RESULT_OK)
			return; // 不成功则跳过
		if (requestCode != 100
				&& requestCode != 101)
			return;
		PhotoLoadTask pTask = new PhotoLoadTask(this);
		Integer[] result = new Integer[] { requestCode, resultCode };
		pTask.execute(result[0], result[1], data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_camera:
			if (photo != null) {
				new AlertDialog.Builder(activity).setTitle("覆盖？")
						.setMessage("您已经选择了一张照片，您确实要放弃上一张重新选择吗？")
						.setPositiveButton("是", new ReloadNoteListener(this))
						.setNegativeButton("否", new CancelDialogListener(this)).show();
			} else {
				imagePicker.takePhoto();// 拍照
			}
			break;
		case R.id.bt_picture:
			if (photo != null) {
				new AlertDialog.Builder(activity).setTitle("覆盖？")
						.setMessage("您已经选择了一张照片，您确实要放弃上一张重新选择吗？")
						.setPositiveButton("是", new ApplyNoteListener(this))
						.setNegativeButton("否", new CancelAlertListener(this)).show();
			} else {
				imagePicker.pickPicture();// 从相册选取
			}
			break;
		case R.id.bt_modify_group:
			new AlertDialog.Builder(activity).setTitle("设置分组")
					.setSingleChoiceItems(new GroupNameAdapter(this), groupIndex, new GroupPickerListener(this)).show();
			break;
		default:
			break;
		}
		// Checked outside the switch by comparing the view itself, since the save button is the
		// action bar's right button rather than one of the ids above.
		if (v.equals(actionBarHelper.right_button)) {
			// Saving needs a non-empty title and an available network; each failure shows its own
			// message and nothing is submitted.
			if (!TextUtils.isEmpty(titleEdit.getText().toString())) {
				if (NetworkUtil.isNetworkAvailable(activity))
					submitNote();
				else
					AppMsg.makeText(activity, "您需要开启网络连接才能提交您的笔记", AppMsg.STYLE_CONFIRM).show();
			} else {
				AppMsg.makeText(activity, "请填写笔记标题", AppMsg.STYLE_CONFIRM).show();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back sets RESULT_OK and finishes, and the key event is still passed on to the
			// superclass.
			activity.setResult(RESULT_OK);
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
