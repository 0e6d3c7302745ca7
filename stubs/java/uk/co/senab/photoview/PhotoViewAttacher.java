package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Stand-in for PhotoView's attacher (uk.co.senab.photoview.PhotoViewAttacher): takes over an
 * ImageView's touches and draws its image through a Matrix. The image is first placed as the
 * attacher's scale type says (setScaleType, default FIT_CENTER); then pinch zooms between 1x and
 * 3x, a double tap steps the zoom 1x → 1.75x → 3x → 1x at the tapped point, a drag moves a zoomed
 * image (kept against the view's edges), and a single tap goes to the OnViewTapListener.
 * update() places the image again after the drawable or the scale type changed.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	static final float MIN_SCALE = 1f;
	static final float MID_SCALE = 1.75f;
	static final float MAX_SCALE = 3f;

	/** Told about a single tap on the view, with the tap's view coordinates. */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] values = new float[9];
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private ScaleType scaleType = ScaleType.FIT_CENTER;
	private OnViewTapListener viewTapListener;
	private int lastWidth;
	private int lastHeight;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		imageView.setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (viewTapListener != null) {
					viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
				// The zoom step is applied at once here, while the library animates the double-tap
				// zoom.
				zoomBy(target / scale, e.getX(), e.getY());
				return true;
			}

			// A drag moves the image only while the finger moves and there is no fling, unlike the
			// library, which keeps a quickly swiped image gliding.
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (!scaleDetector.isInProgress()) {
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
						zoomBy(target / scale, detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		update();
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	public void setScaleType(ScaleType scaleType) {
		// MATRIX is ignored without a word here, whereas the library rejects it with an
		// IllegalArgumentException.
		if (scaleType != ScaleType.MATRIX && scaleType != this.scaleType) {
			this.scaleType = scaleType;
			update();
		}
	}

	/** Places the current drawable again at 1x. */
	public void update() {
		suppMatrix.reset();
		updateBaseMatrix();
		applyMatrix();
	}

	@Override
	public void onGlobalLayout() {
		if (imageView.getWidth() != lastWidth || imageView.getHeight() != lastHeight) {
			lastWidth = imageView.getWidth();
			lastHeight = imageView.getHeight();
			update();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
			// Parent interception stays off for the whole gesture here, while the library by
			// default lets the parent, such as a ViewPager, take over a drag once the image
			// reaches an edge.
			v.getParent().requestDisallowInterceptTouchEvent(true);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	private float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		suppMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	private float viewWidth() {
		return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
	}

	private float viewHeight() {
		return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
	}

	private void updateBaseMatrix() {
		baseMatrix.reset();
		Drawable d = imageView.getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		float vw = viewWidth();
		float vh = viewHeight();
		float dw = d.getIntrinsicWidth();
		float dh = d.getIntrinsicHeight();
		if (scaleType == ScaleType.CENTER) {
			baseMatrix.postTranslate((vw - dw) / 2, (vh - dh) / 2);
		} else if (scaleType == ScaleType.CENTER_CROP || scaleType == ScaleType.CENTER_INSIDE) {
			float scale = scaleType == ScaleType.CENTER_CROP ? Math.max(vw / dw, vh / dh)
					: Math.min(1f, Math.min(vw / dw, vh / dh));
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((vw - dw * scale) / 2, (vh - dh * scale) / 2);
		} else {
			Matrix.ScaleToFit fit = scaleType == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
					: scaleType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
					: scaleType == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
			baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), fit);
		}
	}

	/** Keeps the image against the view's edges (centred where it is smaller), then draws it. */
	private void applyMatrix() {
		Drawable d = imageView.getDrawable();
		if (d != null) {
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(suppMatrix);
			RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
			float vw = viewWidth();
			float vh = viewHeight();
			float dx = rect.width() <= vw ? (vw - rect.width()) / 2 - rect.left
					: rect.left > 0 ? -rect.left : rect.right < vw ? vw - rect.right : 0;
			float dy = rect.height() <= vh ? (vh - rect.height()) / 2 - rect.top
					: rect.top > 0 ? -rect.top : rect.bottom < vh ? vh - rect.bottom : 0;
			suppMatrix.postTranslate(dx, dy);
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}
}
