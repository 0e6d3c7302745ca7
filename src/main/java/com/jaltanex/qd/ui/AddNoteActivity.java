/*
 * Screen for writing a note with an optional photo, either new for a news item given by the
 * "newsid" and "title" extras or an edit of a NoteEntity passed as "editableNote". submitNote and
 * updateNote hand the text to async tasks as string arrays. onActivityResult passes image picker
 * results on to AddNoteImageLoadTask.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.ImageFileHolder;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.annotation.view.ViewInject;

public class AddNoteActivity extends BaseActivity {

	@ViewInject(id = R.id.ra)
	RoundAngleImageView photoView;
	@ViewInject(id = R.id.bt_cam)
	Button camButton;
	@ViewInject(id = R.id.bt_confirm)
	Button confirmButton;
	@ViewInject(id = R.id.et_content)
	EditText contentEdit;
	@ViewInject(id = R.id.bt_album)
	Button albumButton;
	CustomActionBarHelper actionBar;
	ImageFileHolder progressHelper;
	Activity activity = this;
	NoteEntity editableNote = null;
	String newsId;
	String newsTitle;

	final void submitNote(String content) {
		// The task gets the values by position in the order id, title, content.
		String string[] = new String[] { newsId, newsTitle, content };
		showProgressDialog("正在提交中...");
		new AddNoteSubmitTask(this).execute(string);
		// Started straight after the submit task, not in response to its result.
		new AddNoteDeleteTask(this).execute();

	}

	final void updateNote(String content) {
		// editableNote must be set here; the update carries only the note id as text and the new
		// content, so id 15 sends {"15", content}.
		String string[] = new String[] {
				String.valueOf(editableNote.getId()), content };
		new UpdateNoteSubmitTask(this).execute(string);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, cancelled ones included, is passed on with its request and result codes,
		// unfiltered.
		new AddNoteImageLoadTask(this).execute(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remark);

		// Either extra may be missing, and the field then stays null.
		newsId = getIntent().getStringExtra("newsid");
		newsTitle = getIntent().getStringExtra("title");
		if (getIntent().hasExtra("editableNote")) {
			editableNote = (NoteEntity) getIntent().getSerializableExtra(
					"editableNote");
			contentEdit.setText(editableNote.getBeizhu());
		}
		progressHelper = new ImageFileHolder(activity, false);
		actionBar = new CustomActionBarHelper(activity);
		actionBar.setLeftAsBackMode(null);
		albumButton.setOnClickListener(new AddNoteCancelListener(this));
		camButton.setOnClickListener(new AddNoteConfirmListener(this));

		confirmButton.setOnClickListener(new AddNoteSubmitListener(this));

	}

}
