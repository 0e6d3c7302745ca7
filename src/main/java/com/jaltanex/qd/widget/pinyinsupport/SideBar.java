/*
 * Maps a touch's vertical position to one of 27 equal-height slots, the same slots onDraw uses to
 * place the labels, so the touched letter matches the drawn one. DOWN and MOVE show the letter in
 * the overlay TextView and scroll the ListView through the adapter's SectionIndexer; any other
 * action hides the overlay. setListView and setTextView must both be called before the first
 * touch.
 */
package com.jaltanex.qd.widget.pinyinsupport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * 字母索引条：按住或滑过某个字母，列表跳到该字母的第一项，并在浮层 TextView 中显示这个字母。
 * 第一格 "#" 回到列表顶部（分段号 '!'）
 */
public class SideBar extends View {
	/**
	 * '!' in the first slot is the value the adapter receives for the top entry; label() shows it
	 * as "#".
	 */
	private static final char[] SECTIONS = { '!', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
	private ListView listView;
	private TextView letterView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		// 12sp converted to pixels, so the labels follow the user's font scale.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setTextView(TextView letterView) {
		this.letterView = letterView;
	}

	private static String label(char section) {
		return section == '!' ? "#" : String.valueOf(section);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The slot index comes from y. With a 540px bar and 27 slots, y=100 gives 100*27/540 = 5,
		// the 'E' slot. Math.max avoids dividing by 0 before layout.
		int index = (int) (event.getY() * SECTIONS.length / Math.max(getHeight(), 1));
		// The index is clamped because a move can run above or below the bar.
		index = Math.max(0, Math.min(SECTIONS.length - 1, index));
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			letterView.setVisibility(View.VISIBLE);
			letterView.setText(label(SECTIONS[index]));
			ListAdapter adapter = listView.getAdapter();
			// ListView wraps its adapter when header or footer views are present, so the wrapper
			// is opened to reach the indexer.
			if (adapter instanceof HeaderViewListAdapter) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			// The adapter must implement SectionIndexer. The char is passed as its int code, for
			// example 'A' as 65.
			int position = ((SectionIndexer) adapter).getPositionForSection(SECTIONS[index]);
			// -1 means the letter has no item, and the list then stays where it is.
			if (position != -1) {
				listView.setSelection(position);
			}
		} else {
			letterView.setVisibility(View.INVISIBLE);
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = (float) getHeight() / SECTIONS.length;
		float x = getWidth() / 2f;
		for (int i = 0; i < SECTIONS.length; i++) {
			// Baseline for each slot: the bottom of slot i minus half the spare height. For
			// example, 20px slots and 12px text give a baseline of 20*(i+1) - 4.
			canvas.drawText(label(SECTIONS[i]), x, itemHeight * (i + 1) - (itemHeight - paint.getTextSize()) / 2, paint);
		}
	}
}
