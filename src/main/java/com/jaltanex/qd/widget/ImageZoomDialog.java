/*
 * Shows one image full-screen from the URL in the "img_url" intent extra and lets the user drag
 * and pinch-zoom it. initView must run before initData: it fills the display metrics and the image
 * view that the touch and centering code read. initData then starts an ImageLoadThread that
 * reports back through an ImageZoomHandler. onTouch rebuilds the shared matrix from savedMatrix on
 * every event, applies it to the view, and calls CheckView to clamp the scale and recenter.
 * enlarge and small use a separate path: they make new scaled copies of the bitmap.
 */
package com.jaltanex.qd.widget;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;

public class ImageZoomDialog extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Gesture state, one of NONE, DRAG or ZOOM. onTouch sets it, and CheckView clamps the scale
	 * only while it is ZOOM.
	 */
	int mode = 0;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	/**
	 * Upper limit for the x scale during a pinch. Going past it puts the matrix back to the
	 * snapshot taken when the second finger went down.
	 */
	static final float MAX_SCALE = 4;
	/**
	 * matrix is the live transform of the image view. savedMatrix is its snapshot at the start of
	 * a gesture, so each move is computed from one fixed baseline.
	 */
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF start = new PointF();
	PointF mid = new PointF();
	DisplayMetrics dm;
	ImageView imgView;
	Button btnSave;
	/**
	 * Finger spacing when the second finger went down. The zoom factor is newDist / oldDist, so a
	 * spread from 200 px to 300 px gives 1.5.
	 */
	float oldDist = 1f;

	ViewSwitcher mViewSwitcher;

	/**
	 * Reads the matrix values, where index 0 is the x scale here because no rotation is applied.
	 * setScale also clears the translation, so center() is needed afterwards to put the image back
	 * on screen.
	 */
	final void CheckView() {

		float p[] = new float[9];
		matrix.getValues(p);
		if (mode == ZOOM) {
			if (p[0] < minScaleR) {
				matrix.setScale(minScaleR, minScaleR);
			}
			if (p[0] > MAX_SCALE) {
				matrix.set(savedMatrix);
			}
		}
		center();
	}

	private void center() {
		center(true, true);
	}

	/**
	 * Picks a fit-to-width minimum scale. A 2160 px wide bitmap on a 1080 px screen gives 0.5,
	 * which is also applied to the matrix. A bitmap narrower than the screen gives 1.0 and is left
	 * unscaled.
	 */
	final void minZoom() {
		if (bitmap.getWidth() >= dm.widthPixels) {
			minScaleR = (float) dm.widthPixels / (float) bitmap.getWidth();
		} else {
			minScaleR = 1.0f;
		}

		if (minScaleR < 1.0) {
			matrix.postScale(minScaleR, minScaleR);
		}
	}

	Bitmap bitmap;

	private Button zoomIn;

	private Button zoomOut;

	private Bitmap zoomedBMP;

	/**
	 * Running scale factors for enlarge and small. Each call multiplies them, and the bitmap is
	 * always rescaled from the original rather than from the previous copy.
	 */
	private float scaleWidth = 1.0f;

	private float scaleHeight = 1.0f;

	private int zoom_level = 0;

	/**
	 * The two steps are reciprocals, so one enlarge followed by one small returns to about 1.0.
	 */
	private static final double ZOOM_IN_SCALE = 1.25;

	private static final double ZOOM_OUT_SCALE = 0.8;

	/**
	 * Zooms in one step: 1.0 becomes 1.25, then 1.5625. The local Matrix hides the field, so the
	 * touch transform is not affected.
	 */
	private void enlarge() {
		try {
			// 获取图片宽和高
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			scaleWidth *= ZOOM_IN_SCALE;
			scaleHeight *= ZOOM_IN_SCALE;

			// 设置缩放比例
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			// 产生缩放后的图片
			zoomedBMP = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
			imgView.setImageBitmap(zoomedBMP);
		} catch (Exception e) {
		}
	}

	private void initData() {
		String imgUrl = getIntent().getStringExtra("img_url");
		// The image is loaded on a separate thread, so onCreate returns without waiting for it.
		ImageZoomHandler imageZoomHandler = new ImageZoomHandler(this);

		ImageLoadThread loadThread = new ImageLoadThread(this, imgUrl,
				imageZoomHandler);
		loadThread.start();
	}

	private void initView() {
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		imgView = (ImageView) findViewById(R.id.imagezoomdialog_image);

		imgView.setOnTouchListener(this);
		mViewSwitcher = (ViewSwitcher) findViewById(R.id.imagezoomdialog_view_switcher);
		this.btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(new ZoomDialogClickListener(this));
	}

	@Override
	public void onClick(View view) {
		if (view == zoomIn) {
			enlarge();
		} else if (view == zoomOut) {
			small();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_zoom_dialog);

		initView();
		initData();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		// ACTION_MASK removes the pointer-index bits, so a second finger going up or down matches
		// the POINTER cases whichever index it has.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 主点按下
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(0), event.getY(0));
			// 设置拖动模式
			mode = DRAG;
			break;
		// 副点按下
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// 如果连续两点距离大于10，则判定为多点模式
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
			}
			break;
		// Lifting any finger ends the gesture. Later moves do nothing until a new ACTION_DOWN.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Starting from the snapshot each time keeps the drag offset absolute, so it does
				// not add up across move events.
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX(0) - start.x,
						event.getY(0) - start.y);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				// Spacings of 10 px or less are ignored, which keeps the scale ratio away from
				// tiny denominators.
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);

				}
			}
			break;
		}
		view.setImageMatrix(matrix);
		CheckView();
		// Returning true consumes the event, so this view keeps receiving the rest of the gesture.
		return true;
	}

	@SuppressLint("NewApi")
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	@SuppressLint("NewApi")
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Maps the bitmap bounds through a copy of the matrix to get the on-screen rectangle. On each
	 * axis, a side smaller than the screen is centered; for example, width 600 with left 100 on a
	 * 1080 px screen gives deltaX = 240 - 100 = 140. A larger side that leaves a gap has its edge
	 * moved to close the gap.
	 */
	protected void center(boolean horizontal, boolean vertical) {
		float deltaX = 0, deltaY = 0;
		Matrix matrix2 = new Matrix();
		matrix2.set(matrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix2.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		if (vertical) {
			// 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下放留空则往下移
			int screenHeight = dm.heightPixels;
			if (height < screenHeight) {
				deltaY = (screenHeight - height) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < screenHeight) {
				deltaY = imgView.getHeight() - rect.bottom;
			}
		}
		if (horizontal) {
			int screenWidth = dm.widthPixels;
			if (width < screenWidth) {
				deltaX = (screenWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < screenWidth) {
				deltaX = screenWidth - rect.right;
			}
		}
		// Both corrections are applied in one translation.
		matrix.postTranslate(deltaX, deltaY);
	}

	/**
	 * Zooms out one step: 1.0 becomes 0.8, then 0.64.
	 */
	private void small() {
		// 获取图片宽和高
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		scaleWidth *= ZOOM_OUT_SCALE;
		scaleHeight *= ZOOM_OUT_SCALE;

		// 设置缩放比例
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		// 产生缩放后的图片
		zoomedBMP = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				true);
		imgView.setImageBitmap(zoomedBMP);
	}

	/**
	 * Set only by minZoom. Until then it is 0, so the lower clamp in CheckView does not trigger
	 * for positive scales.
	 */
	float minScaleR;
}
