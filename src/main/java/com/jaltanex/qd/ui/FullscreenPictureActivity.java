/*
 * Shows one picture full screen, loading the full-size version on a background thread and making
 * it pinch-zoomable through PhotoViewAttacher. Loading starts only when external storage is
 * mounted; otherwise the screen shows a message and closes. Back plays a grow-and-fade animation,
 * and FullscreenTransitionListener handles its end. onPause interrupts the loader, and onDestroy
 * detaches and recycles the bitmap.
 */
package com.jaltanex.qd.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FullscreenPictureActivity extends BaseActivity {

	ImageView picture;
	ProgressBar progressBar;
	Context context = this;
	String url = null;
	Bitmap bitmap = null;
	Thread loadThread = null;
	PhotoViewAttacher photoViewAttacher = null;

	
	final void animateExit(View view)
	{
		// Scales the view from 1x to 3x on both axes while fading alpha from 1 to 0, all over 300
		// ms.
		AnimatorSet s = new AnimatorSet();
		
		 ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.f, 3f});
		
		 ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.f, 3f});
		 ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, 0f});
		 
		 s.playTogether(anim, anim2, anim3);
	
		 s.setDuration(300);
		 s.addListener(new FullscreenTransitionListener(this));
		 s.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			

			animateExit(picture);
	
			// Back never finishes the screen directly. It only starts the exit animation.
			return true;
		}

		// Other keys go on to the default handling.
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_picture);

		picture = (ImageView) findViewById(R.id.pic);
		progressBar = (ProgressBar) findViewById(R.id.progressindicator);
		url = getIntent().getStringExtra("url");

		// 从200x变成原图
		url = url.replace("image200", "imageyuan");

		photoViewAttacher = new PhotoViewAttacher(picture);

		photoViewAttacher.setOnViewTapListener(new PhotoTapListener(this));


		System.out.println("    context == null? "+(context == null));
		
		// Without mounted external storage, no loader thread is created, so loadThread stays null.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			loadThread = new Thread(new ImageLoadRunnable(this));
			loadThread.start();

		} else {

			ToastLong("内存卡不存在，无法查看大图片");
			this.finish();

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The image is cleared from the view before the bitmap is recycled, so the view never
		// draws a recycled bitmap.
		picture.setImageBitmap(null);

		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		System.runFinalization();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 没有存储卡时不加载大图，loadThread 为 null
		if(loadThread != null && !loadThread.isInterrupted()) loadThread.interrupt();
	}
}
