/*
 * ScrollView that does not scroll to bring a focused child on screen, and that lets its content be
 * dragged past the top or bottom edge, then animates it back on release. onTouchEvent feeds each
 * event to handleTouch. While isAtEdge holds, handleTouch offsets the child's layout and records
 * its starting bounds in originalRect; animateBack restores those bounds.
 */
package com.jaltanex.bangbang.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 在键盘弹起时，不再自动向下滚动
 */
public class NotAutoScrollDownScrollView extends ScrollView {

	public NotAutoScrollDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private Rect originalRect = new Rect();// 用于记录正常的布局位置

	private View content;// 子View
	// 上一次的Y值，用于在移动时计算移动距离
	private float lastY;
	private boolean moved = false;

	public void animateBack() {
		// 开启移动动画，返回原位
		TranslateAnimation trans = new TranslateAnimation(0, 0, content.getTop(), originalRect.top);
		trans.setDuration(200);// 动画时间
		content.startAnimation(trans);
		// 设置回到正常的布局位置
		content.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
		// An empty rect means not moved, so the next edge drag records fresh bounds.
		originalRect.setEmpty();
	}
	
	public void handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			break;
		// 手指松开
		case MotionEvent.ACTION_UP:
			// 是否应该回到初始位置，即手指抬起效果
			if (isMoved()) {
				// 移动动画
				animateBack();
			}
			moved = false;
			break;
		// 手指移动
		case MotionEvent.ACTION_MOVE:
			// 移动的Y值
			int px = (int) (lastY - ev.getY());
			// 第一次移动时不偏移
			if (!moved){
				// On the first move lastY still holds the previous gesture's value, so that step
				// is ignored.
				px = 0;
			}
			// 更新上一次的位置
			lastY = ev.getY();
			// 检测边界条件，是否可以向下拉或者向上推
			if (isAtEdge()) {
				// 第一次进入时记录下初始位置
				if (originalRect.isEmpty()) {
					originalRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
				}
				// 移动
				int offsetRange = px / 2 ;
				// The content moves half the finger distance: a 40 px upward drag at an edge
				// shifts it up 20 px.
				content.layout(content.getLeft(), content.getTop()-(int)offsetRange, content
						.getRight(), content.getBottom()-(int)offsetRange);
			}
			moved = true;
			break;
		default:
			break;
		}
	}
	// 判断是否移动过
	public boolean isMoved() {
		// 是否超出初始化位置
		return !originalRect.isEmpty();
	}
	// 滚动位置在顶部或底部时，表示位于边界上
	public boolean isAtEdge() {
		boolean flag = false;
		// Largest scroll position; when the content is shorter than the view this is negative, and
		// scrollY 0 still counts as an edge.
		int offset = content.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		if (scrollY == 0|| scrollY == offset) {
			flag = true;
		}
		return flag;
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// 返回值为0，默认情况是有scrollToChild动作，即会调整整个内部container向上展示，现在屏蔽此行为
		return 0;
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			content = getChildAt(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (content != null) {
			// 处理手势滑动
			handleTouch(ev);
		}
		return super.onTouchEvent(ev);
	}

}
