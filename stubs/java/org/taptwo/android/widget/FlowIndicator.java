package org.taptwo.android.widget;

import android.view.View;

/**
 * Stand-in for ViewFlow's indicator interface (org.taptwo.android.widget.FlowIndicator): told by
 * its ViewFlow when it scrolls and when a page becomes the current one.
 */
public interface FlowIndicator {

	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);

	void onSwitched(View view, int position);
}
