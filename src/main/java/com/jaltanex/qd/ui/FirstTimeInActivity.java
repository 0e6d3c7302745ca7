/*
 * Shows a full-screen, title-less pager of five intro images with a circle indicator and reports
 * RESULT_OK when the user leaves with Back.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.jaltanex.resources.R;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class FirstTimeInActivity extends Activity {

	/**
	 * The page order here is the order shown; GuideImageAdapter receives this activity and can
	 * read the array from it.
	 */
	public int[] pageImages = { 
			R.drawable.first_time_post_1,
			R.drawable.first_time_post_2,
			R.drawable.first_time_post_3,
			R.drawable.first_time_post_4,
			R.drawable.first_time_post_5
	};

	private ViewFlow viewFlow;
	
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_first_time_in);

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setAdapter(new GuideImageAdapter(FirstTimeInActivity.this));
		
		CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
        viewFlow.setFlowIndicator(indic);
        viewFlow.setSelection(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back counts as completing the intro: the caller receives RESULT_OK before the screen
			// finishes, and the key is still passed to the default handling.
			setResult(Activity.RESULT_OK);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
