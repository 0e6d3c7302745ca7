/*
 * Form for replying to a follow-up question. onCreate reads answerinfoid from the intent. It hooks
 * ReplyCharCounterWatcher to the input so that counterView tracks the text, and gives the confirm
 * button ReplySubmitClickListener.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Reply to a follow-up question on an answer; 2..300 characters, RESULT_OK once accepted.
 */
public class ReplyquestionActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	String answerInfoId;
	/**
	 * The trimmed reply text that ReplySubmitTask sends.
	 */
	String replyId;

	Activity activity = this;
	@ViewInject(id = R.id.et_reply_input)
	EditText contentEdit;
	@ViewInject(id = R.id.tv_counter)
	TextView counterView;
	@ViewInject(id = R.id.bt_confirm)
	private Button confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_reply_question);
		actionBarHelper = new CustomActionBarHelper(this);
		// A null listener is passed here, where other screens pass their own close listener.
		actionBarHelper.setLeftAsBackMode(null);
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is missing, so answerInfoId may be null.
		answerInfoId = intent.getStringExtra("answerinfoid");

		contentEdit.addTextChangedListener(new ReplyCharCounterWatcher(this, counterView));
		confirmButton.setOnClickListener(new ReplySubmitClickListener(this));
	}
}
