package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltanex.bangbang.adapter.TypeListAdapter;
import com.jaltanex.bangbang.widget.ItemClickCallback;
import com.jaltanex.qd.entity.InnerLabelFilter;
import com.jaltanex.resources.R;

import java.util.List;

/**
 * Dropdown of all engineering categories, each with a checkbox; the categories already among
 * titles start checked. What a tap does is left to the item click listener.
 */
public class GroupChooserMenu {
    private PopupWindow popupWindow;
    private ListView listView;

    public GroupChooserMenu(Activity activity, List<String> titles) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_group_chooser, null);
        listView = (ListView) contentView.findViewById(R.id.lv_group_chooser);
        TypeListAdapter adapter = new TypeListAdapter(activity, listView);
        for (InnerLabelFilter filter : adapter.filters) {
            filter.setChecked(titles.contains(filter.getLabelName()));
        }
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets an outside touch dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    public void setItemClickListener(ItemClickCallback listener) {
        listView.setOnItemClickListener(listener);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
