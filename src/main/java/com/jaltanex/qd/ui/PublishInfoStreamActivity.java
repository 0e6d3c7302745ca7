/*
 * Builds a new post: a text field with a topic input filter, a topic list toggled by a button,
 * camera and picture buttons, a location toggle and a send button in the action bar. Images chosen
 * in other activities come back through onActivityResult and are handed to ImageLoadTask. Picking
 * a topic from the list writes it into the text as "#name#", either as the whole text or replacing
 * the first topic already present.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.ImageFileHolder;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.io.InputStream;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description 发布一条新的动态
 * 
 */
public class PublishInfoStreamActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
		 {
	Activity hostActivity=this;
	
	//action bar的方式
	CustomActionBarHelper actionBarHelper;
	//控件
	@ViewInject(id = R.id.et_content)
	public EditText contentEdit;
	@ViewInject(id = R.id.topic_list)
	public ListView topicListView;
	@ViewInject(id = R.id.bt_camera)
	Button cameraButton;
	@ViewInject(id = R.id.bt_picture)
	Button pictureButton;
	@ViewInject(id = R.id.bt_topic)
	Button topicButton;
	@ViewInject(id = R.id.bt_located)
	Button locateButton;
	@ViewInject(id = R.id.location)
	TextView locationText;
	@ViewInject(id = R.id.plus)
	ImageView plusIcon;
	@ViewInject(id = R.id.pb)
	ProgressBar progressBar;
	
	//图片帮助类
	ImageFileHolder locationHelper;
	
	// 选择话题
	TopicListAdapter topicAdapter;

	InputStream imageStream;
	/**
	 * Grows by one for each occurrence countTopics finds and is not reset here, so it accumulates
	 * across calls.
	 */
	int topicCount = 0;

	// 递归统计name出现的次数，未出现时返回0
	public int countTopics(String content, String name) {
		int count = 0;
		if (!(content.indexOf(name) == -1)) {
			if (!(content.indexOf(name) == -1)) {
				topicCount++;
				count = 1 + countTopics(content.substring(content.indexOf(name)
						+ name.length(), content.length()), name);
			}
		}
		return count;
	}

	// 回调函数
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every OK result goes to ImageLoadTask with its request code, so the task tells camera
		// from gallery results.
		if (resultCode == RESULT_OK) {
			new ImageLoadTask(this).execute(requestCode,
					resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_topic:
			if (topicListView.isShown())
				topicListView.setVisibility(View.GONE);
			else
				topicListView.setVisibility(View.VISIBLE);
			// The keyboard is toggled together with the list so the two do not compete for the
			// screen.
			toggleSoftInput(contentEdit);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_info_stream);
		topicAdapter = new TopicListAdapter(this, hostActivity);
		actionBarHelper = new CustomActionBarHelper(hostActivity);
		locationHelper = new ImageFileHolder(hostActivity,false);
		topicAdapter.loadTopics();
		actionBarHelper.setLeftAsBackMode(null);
		topicListView.setOnItemClickListener(this);
		actionBarHelper.setRightAsSend(new PublishSubmitListener(this));
		cameraButton.setOnClickListener(new PublishRefreshListener(this));
		pictureButton.setOnClickListener(new PublishLoadMoreListener(this));

		// Pre-filled with the current city but hidden until the locate button's listener acts.
		locationText.setText(LocationHelper.getCurrentCity());
		locationText.setVisibility(View.GONE);
		locateButton.setOnClickListener(new PublishToggleListener(this));
		topicButton.setOnClickListener(this);
		topicListView.setVisibility(View.GONE);
		topicListView.setAdapter(topicAdapter);
		
		TopicInputFilter inputFilter = new TopicInputFilter(PublishInfoStreamActivity.this);
		contentEdit.setFilters(new InputFilter[] { inputFilter });


	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			// Empty text becomes the topic padded with spaces, e.g. " #news# ".
			contentEdit.setText(" #"+topicAdapter.getTopic(position).getName()+"# ");
		} else {
			// With fewer than two '#' characters the text is left unchanged.
			if (countTopics(contentEdit.getText().toString(), "#") > 1) {
				int index1 = contentEdit.getText().toString().indexOf("#");
				// Searching from index1+2 needs at least one character between the marks. Example:
				// "hi #old# x" gives index1 3 and index2 7, so "#old#" is replaced; String.replace
				// swaps every identical occurrence.
				int index2 = contentEdit.getText().toString().indexOf("#", index1+2);
				if (index2 > index1) {
					String strKey = contentEdit.getText().toString()
							.substring(index1, index2 + 1);
					// 把第一个话题替换成新话题

					contentEdit.setText(contentEdit
							.getText()
							.toString()
							.replace(strKey,
									"#" + topicAdapter.getTopic(position).getName()
											+ "#"));
				}
			}

		}
		// Moves the cursor to the end, since setText would otherwise leave it at the start.
		contentEdit.setSelection(contentEdit.getText().toString().length());
	}

}
