/*
 * Shows a draggable, zoomable image sized to the screen, with a click on the root layout handled
 * by ImageZoomerSellDetailsClickListener. onCreate reads the display size in pixels and decodes a
 * placeholder drawable with those bounds. It then hands the activity to the DragImageView and
 * registers a global layout listener to run once the view has been laid out.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jaltanex.bangbang.uihelper.BitmapUtils;
import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.DragImageView;

/**
 * 图片缩放
 */
public class ImageZoomerActivity extends Activity {
	public LinearLayout rootLayout;
	int screenWidth;
	int screenHeight;
	DragImageView imageView;
	int offset ;
	private ViewTreeObserver layoutObserver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_image_zoom);
		
		rootLayout = (LinearLayout)findViewById(R.id.ll_LinearLayout1);
		rootLayout.setOnClickListener(new ImageZoomerSellDetailsClickListener( this));

		DisplayMetrics dm = new DisplayMetrics();
		// widthPixels and heightPixels are the display's size in pixels, and they are passed to
		// the decoder as the target bounds.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		// 显示图片
		imageView = (DragImageView) findViewById(R.id.div_free_images1);
		Bitmap bmp = BitmapUtils.decodeScaledResource(this,
				R.drawable.bg_figure_placeholder, screenWidth, screenHeight);
		imageView.setImageBitmap(bmp);
		// The view is given this activity before the layout listener is registered.
		imageView.setmActivity(this);
		
		layoutObserver = imageView.getViewTreeObserver();
		// A global layout listener fires after layout passes, when the view's measured size is
		// available.
		layoutObserver.addOnGlobalLayoutListener(new ImageZoomerLayoutListener(this));
	}

}
