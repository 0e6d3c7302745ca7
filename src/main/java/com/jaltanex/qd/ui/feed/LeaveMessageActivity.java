/*
 * Lets the user write a message to the user whose id arrives in the targetUid extra and post it,
 * optionally as secret. Typing switches the action bar's right button between enabled white and
 * disabled dimmed. The check box mirrors its state into isSecret and secretFlagView. sendMessage
 * posts through PostMessageTask, which onDestroy cancels if it is still running.
 */
package com.jaltanex.qd.ui.feed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class LeaveMessageActivity extends BaseActivity implements
	TextWatcher, CompoundButton.OnCheckedChangeListener {
	PostMessageTask sendTask;
	@ViewInject(id = R.id.et_content)
	EditText contentEdit;
	@ViewInject(id = R.id.flag_for_secret)
	View secretFlagView;
	@ViewInject(id = R.id.cb_for_secret)
	CheckBox secretCheckBox;
	private int targetUid;
	private Activity activity = this;
	boolean isSecret = false;
	CustomActionBarHelper actionBarHelper;

	@Override
	public void afterTextChanged(Editable s) {
		String content = contentEdit.getText().toString();
		// Uses the untrimmed length, so whitespace alone enables the button; sendMessage then
		// rejects that text.
		int len = content.length();
		actionBarHelper.getRight_button().setEnabled(len > 0);
		// #66FFFFFF is white at alpha 0x66, about 40% opacity, which gives the disabled look.
		actionBarHelper.getRight_button().setTextColor((len > 0) ? Color.parseColor("#FFFFFFFF"):  Color.parseColor("#66FFFFFF") );
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
								  int count, int after) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		isSecret = secretCheckBox.isChecked();
		secretFlagView.setEnabled(isSecret);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_message);
		if (getIntent().hasExtra("targetUid")) {
			targetUid = getIntent().getIntExtra("targetUid", 0);
		} else {
			ToastLong("必须从留言界面跳转过来并传targetUid属性值作为接收人ID");
			// finish() does not stop this method, so the setup below still runs, with targetUid
			// left at 0.
			finish();
		}
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);
		actionBarHelper.getRight_button().setText("发表");
		actionBarHelper.getRight_button().setOnClickListener(
			new LeaveMessageClickListener(this));

		secretCheckBox.setOnCheckedChangeListener(this);
		contentEdit.addTextChangedListener(this);
		// Starts dimmed to match the empty text, since afterTextChanged has not fired yet.
		actionBarHelper.getRight_button().setTextColor(Color.parseColor("#66FFFFFF"));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sendTask != null && !sendTask.isCancelled()){
			sendTask.cancel(true);
		}
	}

	protected void sendMessage() {
		String content = contentEdit.getText().toString().trim();
		// e.g. "  " trims to empty and only shows a toast; otherwise the trimmed text is sent.
		if (TextUtils.isEmpty(content)) {
			ToastShort("请输入留言内容");
			return;
		}
		sendTask = new PostMessageTask(this, targetUid, content, isSecret);
		sendTask.execute();
	}
}
