/*
 * Popup list of menu items shown below an anchor view. The items list is held by reference and
 * read by OverflowMenuAdapter to build the rows. OverflowItemClickListener closes the popup
 * through dismiss after a click.
 */
package com.jaltanex.bangbang.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltanex.bangbang.entity.OverflowMenuItemDrawableTextMap;
import com.jaltanex.resources.R;

import java.util.List;

public class OverflowMenu {
	private View contentView;
	Context context;
	List<OverflowMenuItemDrawableTextMap> items;
	private PopupWindow popupWindow;
	private ListView listView;

	public OverflowMenu(Activity context,
			List<OverflowMenuItemDrawableTextMap> items) {
		this.context = context;
		this.items = items;
		contentView = context.getLayoutInflater().inflate(R.layout.popuplist,
				null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_overflow_pop));
		popupWindow.setOutsideTouchable(true);
		listView = (ListView) contentView.findViewById(R.id.lv_popupmenu);
		listView.setDividerHeight(1);
		listView.setAdapter(new OverflowMenuAdapter(this));

	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
		// Focus is set after the popup is showing, so update() is needed to apply it to the open
		// popup.
		popupWindow.setFocusable(true);
		popupWindow.update();

	}

}
