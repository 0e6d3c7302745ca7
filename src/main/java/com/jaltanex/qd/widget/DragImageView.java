/*
 * The caller must pass the activity and screen size before use; setImageBitmap sets the width
 * limits and the first onLayout records the starting frame. onTouchEvent switches between DRAG and
 * ZOOM. Dragging moves the view only along axes where it covers the screen, and pinching resizes
 * it through setFrame. When a finger lifts while the view is narrower than at start, doScaleAnim
 * steps it back to the start frame from a background thread through FrameUpdateRunnable on the UI
 * thread.
 */
package com.jaltanex.qd.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动、可双指缩放的图片。图片比屏幕大时才能拖动，且不会拖出屏幕边；
 * 缩放在原图的 1/2 到 3 倍之间，缩到比初始还小时松手后弹回初始大小
 */
public class DragImageView extends ImageView {
	/**
	 * Needed by doScaleAnim to post frames; if it is null there, the animation thread throws once
	 * a shrunk pinch ends.
	 */
	private Activity mActivity;
	private int screen_W;
	private int screen_H;
	/**
	 * Example: a 400 px wide bitmap gives 1200 and 200; other image setters leave both at 0.
	 */
	private int maxWidth;
	private int minWidth;

	// 初始位置（第一次布局时记下）
	private int start_Left = -1;
	/**
	 * start_Top still at -1 tells onLayout the frame is not yet recorded.
	 */
	private int start_Top = -1;
	private int start_Right = -1;
	private int start_Bottom = -1;

	/**
	 * Last raw touch point; start_x and start_y hold the finger's offset from the view's left and
	 * top at ACTION_DOWN.
	 */
	private int current_x;
	private int current_y;
	private int start_x;
	private int start_y;
	private float beforeLength;

	private TouchMode mode = TouchMode.NONE;
	// 图片超出屏幕时，该方向可拖动
	private boolean isControl_H = false;
	private boolean isControl_V = false;
	// 缩得比初始小，松手时需要弹回
	private boolean isScaleAnim = false;
	private final ZoomImageHolder frameHolder = new ZoomImageHolder();

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		frameHolder.imageView = this;
	}

	public void setmActivity(Activity activity) {
		mActivity = activity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Compared with the view's width, not the bitmap's.
		maxWidth = bm.getWidth() * 3;
		minWidth = bm.getWidth() / 2;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (start_Top == -1) {
			start_Left = left;
			start_Top = top;
			start_Right = right;
			start_Bottom = bottom;
		}
	}

	@Override
	public boolean setFrame(int l, int t, int r, int b) {
		return super.setFrame(l, t, r, b);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = TouchMode.DRAG;
			current_x = (int) event.getRawX();
			current_y = (int) event.getRawY();
			start_x = current_x - getLeft();
			start_y = current_y - getTop();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the second finger starts a zoom.
			if (event.getPointerCount() == 2) {
				mode = TouchMode.ZOOM;
				beforeLength = spacing(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == TouchMode.DRAG) {
				drag(event);
			} else if (mode == TouchMode.ZOOM) {
				float afterLength = spacing(event);
				// Changes of 5 px or less are skipped with beforeLength kept, so slow pinches add
				// up; example: 200 to 220 px gives scale 1.1.
				if (Math.abs(afterLength - beforeLength) > 5f) {
					setScale(afterLength / beforeLength);
					beforeLength = afterLength;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A last finger lifting never starts the return animation; only ACTION_POINTER_UP
			// does.
			mode = TouchMode.NONE;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mode = TouchMode.NONE;
			if (isScaleAnim) {
				doScaleAnim();
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void drag(MotionEvent event) {
		// Uses the point stored from the previous event; this event's point is saved at the end.
		int left = current_x - start_x;
		int top = current_y - start_y;
		int right = left + getWidth();
		int bottom = top + getHeight();
		if (isControl_H) {
			// Example: with screen 1080 and width 1500, left stays between -420 and 0.
			if (left >= 0) {
				left = 0;
				right = getWidth();
			}
			if (right <= screen_W) {
				left = screen_W - getWidth();
				right = screen_W;
			}
		} else {
			left = getLeft();
			right = getRight();
		}
		if (isControl_V) {
			if (top >= 0) {
				top = 0;
				bottom = getHeight();
			}
			if (bottom <= screen_H) {
				top = screen_H - getHeight();
				bottom = screen_H;
			}
		} else {
			top = getTop();
			bottom = getBottom();
		}
		if (isControl_H || isControl_V) {
			layout(left, top, right, bottom);
		}
		current_x = (int) event.getRawX();
		current_y = (int) event.getRawY();
	}

	private void setScale(float scale) {
		// Each side moves a quarter of the width change; example: width 800 at scale 1.1 gives 20
		// per side, so 840.
		int disX = (int) (getWidth() * Math.abs(1 - scale)) / 4;
		int disY = (int) (getHeight() * Math.abs(1 - scale)) / 4;
		int left;
		int top;
		int right;
		int bottom;
		// Limits are checked before resizing, so one step may pass them.
		if (scale > 1 && getWidth() <= maxWidth) {
			left = getLeft() - disX;
			top = getTop() - disY;
			right = getRight() + disX;
			bottom = getBottom() + disY;
		} else if (scale < 1 && getWidth() >= minWidth) {
			left = getLeft() + disX;
			top = getTop() + disY;
			right = getRight() - disX;
			bottom = getBottom() - disY;
			// 已超出屏幕的方向缩小时仍贴住屏幕边
			if (isControl_H) {
				left = Math.min(left, 0);
				right = Math.max(right, screen_W);
			}
			if (isControl_V) {
				top = Math.min(top, 0);
				bottom = Math.max(bottom, screen_H);
			}
		} else {
			return;
		}
		setFrame(left, top, right, bottom);
		// Recomputed from the new frame: an axis is draggable only while the view covers the whole
		// screen on it.
		isControl_H = left <= 0 && right >= screen_W;
		isControl_V = top <= 0 && bottom >= screen_H;
		// A frame narrower than the start frame means the view springs back when a finger lifts.
		isScaleAnim = right - left < start_Right - start_Left;
	}

	/**
	 * 在后台线程分步算出边框，交给界面线程逐帧设置，回到初始位置
	 */
	private void doScaleAnim() {
		isScaleAnim = false;
		final int fromLeft = getLeft();
		final int fromTop = getTop();
		final int fromRight = getRight();
		final int fromBottom = getBottom();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Ten steps about 10 ms apart; the integer steps land exactly on the start frame
				// at i = 10.
				int steps = 10;
				for (int i = 1; i <= steps; i++) {
					Integer[] frame = new Integer[] {
							fromLeft + (start_Left - fromLeft) * i / steps,
							fromTop + (start_Top - fromTop) * i / steps,
							fromRight + (start_Right - fromRight) * i / steps,
							fromBottom + (start_Bottom - fromBottom) * i / steps };
					mActivity.runOnUiThread(new FrameUpdateRunnable(frameHolder, frame));
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						// An interrupt stops the animation at the current step.
						return;
					}
				}
			}
		}).start();
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
