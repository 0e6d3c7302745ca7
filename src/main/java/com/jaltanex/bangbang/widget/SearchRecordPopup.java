/*
 * Drop-down list of strings shown under an EditText, letting the user pick one to fill that field.
 * The constructor inflates the layout, makes the PopupWindow and wires the list and close button;
 * setItems stores the string list and attaches an ItemAdapter, whose rows copy their text into the
 * EditText when clicked. show sizes the window to the anchor's width and at most eight rows, then
 * drops it below the anchor. The package-level listener classes read and act on the fields
 * context, items, popupWindow, editText and listener directly.
 */
package com.jaltanex.bangbang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.DensityUtils;

import java.util.List;

/**
 * 记录查找输入内容的弹出列表
 */
public class SearchRecordPopup{
	private View contentView;
	private ListView listView;
	private Button clearButton;
	private Button closeButton;
	Context context;
	List<String> items;
	PopupWindow popupWindow;
	EditText editText;
	ItemClickCallback listener = null;
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	public SearchRecordPopup(Activity context, EditText editText) {
		this.context = context;
		this.editText = editText;
		contentView = context.getLayoutInflater().inflate(
				R.layout.popuplist_for_search_record, null);

		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		// Outside touches dismiss a PopupWindow only when it has a background drawable, so this
		// call and the next go together.
		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		listView = (ListView) contentView.findViewById(R.id.lv_popupmenu);
		listView.setOnItemClickListener(itemClickListener);

		clearButton = (Button) contentView.findViewById(R.id.bt_clear);
		closeButton = (Button) contentView.findViewById(R.id.bt_close);
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	public void dismiss() {
		popupWindow.dismiss();
	}


	/**
	 * The clear button has no click listener until this is called; the popup itself does nothing
	 * on clear.
	 */
	public void setClearClickListener(android.view.View.OnClickListener listener) {
		clearButton.setOnClickListener(listener);
	}

	public void show(View anchor) {
		int maxViewItems=8;
		// If the window is already showing, the call is ignored, so new items or a new anchor
		// width are not applied until it is dismissed and shown again.
		if (!popupWindow.isShowing()) {
			popupWindow.setWidth(anchor.getWidth());
			// height in dp: header plus one row per item, at most maxViewItems rows
			int height = (int) (27+40.3 * (items.size()>maxViewItems?maxViewItems:items.size()) + 0);
			popupWindow.setHeight((int) DensityUtils.dpToPx(context, height));
			popupWindow.showAsDropDown(anchor);
		}
	}

	public void setItems(List<String> items) {
		this.items = items;
		// A new adapter is made on every call; it keeps a reference to this popup and reads the
		// list passed here, not a copy.
		listView.setAdapter(new ItemAdapter(this));
	}

}
