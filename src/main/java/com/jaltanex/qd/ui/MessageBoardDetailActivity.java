/*
 * Shows one user's message board as a pull-to-refresh, load-more list backed by
 * MessageListAdapter, with a reply bar hidden until needed. The board owner comes from the
 * targetUid extra and is compared with the logged-in uid to mark the user's own board; opening the
 * page clears the board's notification count. Logged-in users get an action-bar button for leaving
 * a message, a per-message options dialog offers deletion, and the publish button sends the typed
 * reply with the stored target and index through MessageReplySendTask.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.LeftMessage;
import com.jaltanex.qd.notifying.MessageBoardNotifier;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description 留言板详情页面
 * 
 */
public class MessageBoardDetailActivity extends BaseActivity implements TextWatcher,
		View.OnClickListener, XListView.IXListViewListener {
	Activity hostActivity = this;
	CustomActionBarHelper actionBarHelper;

	@ViewInject(id = R.id.list)
	XListView messageList;
	@ViewInject(id = R.id.et_message_content)
	EditText contentInput;
	@ViewInject(id = R.id.bt_reply_publish)
	Button publishButton;
	@ViewInject(id = R.id.reply_block)
	ViewGroup replyBlock;
	@ViewInject(id = R.id.imgView_no_leave_msg)
	ImageView emptyImage;
	@ViewInject(id = R.id.progressblock)
	ViewGroup progressBlock;

	/**
	 * Stays 0 when the intent has no targetUid extra.
	 */
	int targetUid = 0;
	boolean isOwnBoard = false;
	MessageListAdapter messageAdapter;

	AlertDialog.Builder optionsDialogBuilder;

	/**
	 * Passed by onClick as the reply id and target of the next published reply.
	 */
	int replyIndex = 0;
	int replyTargetId;

	/**
	 * A new builder is made on every call, so each dialog's delete confirmation is bound to the
	 * message passed in.
	 */
	void showMessageOptions(final LeftMessage targetMessage) {
		optionsDialogBuilder = new AlertDialog.Builder(hostActivity);
		optionsDialogBuilder.setTitle("选项");
		optionsDialogBuilder.setItems(new String[] { "删除" },
				new MessageDeleteConfirmListener(this,
						targetMessage));
		optionsDialogBuilder.show();
	}

	public void hideProgress() {
		progressBlock.setVisibility(View.GONE);
	}

	/**
	 * Note the argument order: the task receives replyId before target, the reverse of this
	 * method's parameters.
	 */
	public void postReply(String content, int target, int replyId) {
		MessageReplySendTask task = new MessageReplySendTask(this, replyId, target, content);
		task.execute();
	}

	/**
	 * Showing the bar focuses the input, selects its text on focus and opens the keyboard; hiding
	 * it closes the keyboard, as onCreate does at start.
	 */
	public void setReplyVisible(boolean isVisible) {
		replyBlock.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		if (isVisible) {
			contentInput.requestFocus();
			contentInput.setSelectAllOnFocus(true);
			contentInput.setSelection(0);
			showSoftInput(contentInput);
		} else
			hideSoftInput(contentInput);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 3000 with OK reloads the list from the first page.
		if (requestCode == 3000
				&& resultCode == Activity.RESULT_OK) {
			messageAdapter.refresh();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any character, whitespace included, enables publishing; an empty field disables it.
		boolean isContentNonull = contentInput.getText().toString().length() > 0;
		publishButton.setEnabled(isContentNonull);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	// 响应输入部分
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_reply_publish:
			postReply(contentInput.getText().toString(), replyTargetId, replyIndex);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_board_detail);
		if (getIntent().hasExtra("targetUid")) {
			targetUid = getIntent().getIntExtra("targetUid", 0);
		}
		if (targetUid == LoginChecker.getUidInt())
			isOwnBoard = true;

		MessageBoardNotifier.resetCount();

		actionBarHelper = new CustomActionBarHelper(hostActivity);
		actionBarHelper.setLeftAsBackMode(null);
		if (isLoggin()) {
			actionBarHelper.getRight_button().setText("留言");
			actionBarHelper.getRight_button().setOnClickListener(
					new MessageLeaveClickListener(this));
		}
		messageList.setXListViewListener(this);
		messageList.setPullLoadEnable(true);
		messageList.setPullRefreshEnable(true);
		setReplyVisible(false);
		publishButton.setOnClickListener(this);
		contentInput.addTextChangedListener(this);
		messageAdapter = new MessageListAdapter(this, targetUid);
		messageList.setAdapter(messageAdapter);
		messageAdapter.refresh();
		// Disabled last because the field starts empty and no text change has fired yet.
		publishButton.setEnabled(false);
	}

	@Override
	public void onLoadMore() {
		messageAdapter.loadMore();
	}

	@Override
	public void onRefresh() {
		messageAdapter.refresh();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
