package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the two-sided SlidingMenu (com.slidingmenu.lib.SlidingMenu) the code uses: a
 * ViewGroup holding a left menu, a right menu and the content ("above") on top. Sides are flags:
 * 256 left, 4096 right. showBehind(side) shows that menu and moves the content aside so that only
 * the side's behind offset of it stays on screen; showAbove() puts the content back and hides the
 * menus. A tap on the uncovered strip of content closes the open menu; a horizontal swipe opens or
 * closes a menu (touch mode 1 = anywhere, 0 = only from the screen edge / on the uncovered strip).
 * The move is immediate (no drag following the finger), so the behind scroll scale is only held.
 */
public class SlidingMenu extends ViewGroup {
	static final int LEFT = 256;
	static final int RIGHT = 4096;
	static final int TOUCHMODE_FULLSCREEN = 1;

	final FrameLayout behindLeft;
	final FrameLayout behindRight;
	final FrameLayout above;
	int offsetLeft;
	int offsetRight;
	float scrollScaleLeft;
	float scrollScaleRight;
	int touchModeAbove;
	int touchModeBehind;
	Drawable shadowLeft;
	Drawable shadowRight;
	int shadowWidth;
	/** 0 while the content shows, else the side of the open menu */
	int showing;

	private final int touchSlop;
	private final int edgeWidth;
	private float downX;
	private float downY;
	private boolean swiping;

	public SlidingMenu(Context context) {
		super(context);
		behindLeft = new FrameLayout(context);
		behindRight = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behindLeft);
		addView(behindRight);
		addView(above);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		edgeWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
		applyState();
	}

	/** The content view, filling the whole menu. */
	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	/** The menu view of one side (256 left, 4096 right). */
	public void setBehindContent(View view, int side) {
		FrameLayout container = side == RIGHT ? behindRight : behindLeft;
		container.removeAllViews();
		container.addView(view);
	}

	public void showBehind(int side) {
		showing = side == RIGHT ? RIGHT : LEFT;
		applyState();
	}

	public void showAbove() {
		showing = 0;
		applyState();
	}

	public boolean isBehindShowing() {
		return showing != 0;
	}

	/** Width in px of the content left on screen while the menu of the given sides is open. */
	public void setBehindOffset(int offset, int sides) {
		if ((sides & LEFT) != 0) {
			offsetLeft = offset;
		}
		if ((sides & RIGHT) != 0) {
			offsetRight = offset;
		}
		requestLayout();
	}

	public void setBehindScrollScale(float scale, int sides) {
		if ((sides & LEFT) != 0) {
			scrollScaleLeft = scale;
		}
		if ((sides & RIGHT) != 0) {
			scrollScaleRight = scale;
		}
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setTouchModeBehind(int mode) {
		touchModeBehind = mode;
	}

	public void setShadowDrawable(int resId, int side) {
		Drawable shadow = getContext().getResources().getDrawable(resId);
		if (side == RIGHT) {
			shadowRight = shadow;
		} else {
			shadowLeft = shadow;
		}
		invalidate();
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
		invalidate();
	}

	void applyState() {
		behindLeft.setVisibility(showing == LEFT ? VISIBLE : INVISIBLE);
		behindRight.setVisibility(showing == RIGHT ? VISIBLE : INVISIBLE);
		int width = getWidth();
		if (showing == LEFT) {
			above.setTranslationX(Math.max(0, width - offsetLeft));
		} else if (showing == RIGHT) {
			above.setTranslationX(-Math.max(0, width - offsetRight));
		} else {
			above.setTranslationX(0);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		behindLeft.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - offsetLeft), MeasureSpec.EXACTLY), heightSpec);
		behindRight.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - offsetRight), MeasureSpec.EXACTLY), heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		above.layout(0, 0, width, height);
		behindLeft.layout(0, 0, behindLeft.getMeasuredWidth(), height);
		behindRight.layout(width - behindRight.getMeasuredWidth(), 0, width, height);
		applyState();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int edge = (int) above.getTranslationX();
		if (showing == LEFT && shadowLeft != null) {
			shadowLeft.setBounds(edge - shadowWidth, 0, edge, getHeight());
			shadowLeft.draw(canvas);
		} else if (showing == RIGHT && shadowRight != null) {
			shadowRight.setBounds(getWidth() + edge, 0, getWidth() + edge + shadowWidth, getHeight());
			shadowRight.draw(canvas);
		}
	}

	/** Whether x lies on the part of the content still on screen while a menu is open. */
	private boolean onUncoveredContent(float x) {
		return showing == LEFT ? x >= getWidth() - offsetLeft : showing == RIGHT && x <= offsetRight;
	}

	private boolean canSwipe(float x) {
		if (showing == 0) {
			return touchModeAbove == TOUCHMODE_FULLSCREEN || x <= edgeWidth || x >= getWidth() - edgeWidth;
		}
		return touchModeBehind == TOUCHMODE_FULLSCREEN || onUncoveredContent(x);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			return onUncoveredContent(downX);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && canSwipe(downX)) {
				swiping = true;
			}
			return swiping;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float moved = ev.getX() - downX;
			if (Math.abs(moved) > touchSlop && Math.abs(moved) > Math.abs(ev.getY() - downY) && canSwipe(downX)) {
				swiping = true;
			}
			return true;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			if (swiping) {
				if (showing == 0) {
					if (dx > 0 && behindLeft.getChildCount() > 0) {
						showBehind(LEFT);
					} else if (dx < 0 && behindRight.getChildCount() > 0) {
						showBehind(RIGHT);
					}
				} else if ((showing == LEFT && dx < 0) || (showing == RIGHT && dx > 0)) {
					showAbove();
				}
			} else if (onUncoveredContent(downX)) {
				showAbove();
			}
			swiping = false;
			return true;
		default:
			return true;
		}
	}
}
