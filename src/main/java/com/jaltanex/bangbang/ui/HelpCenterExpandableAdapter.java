/*
 * Feeds an expandable help list from HelpItem groups, each with its ziji children. Construction
 * starts HelpListLoadTask at once; the task later replaces items and notifies the list. Groups
 * whose getYouHuiDa() is "1" act as links that open a help page by id. Other groups expand to show
 * their children, and each child opens its own help page. Every row view is inflated fresh,
 * without reusing convertView.
 */
package com.jaltanex.bangbang.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.HelpChildItem;
import com.jaltanex.bangbang.entity.HelpItem;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

class HelpCenterExpandableAdapter extends BaseExpandableListAdapter {

    final HelpCenterActivity activity;

    public HelpCenterExpandableAdapter(HelpCenterActivity activity){
        this.activity = activity;
        // The items field initializer runs before this constructor body, so the list exists when
        // the task starts; it stays empty until the task finishes.
        HelpListLoadTask task =new HelpListLoadTask(this);
        task.execute();
    }

    List<HelpItem> items = new ArrayList<HelpItem>();

    public HelpChildItem getChildItem(int groupPosition, int childPosition) {
        return items.get(groupPosition).ziji.get(childPosition);
    }

    public HelpItem getGroupItem(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return items.get(groupPosition).ziji.get(childPosition).id;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose ziji is null reports zero children, so it can still be drawn.
        return items.get(groupPosition).ziji==null ?  0 : items.get(groupPosition).ziji.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return items.get(groupPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids come from the server ids of the groups and children.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView = LayoutInflater.from(activity._this.getApplicationContext()).inflate(R.layout.item_help_group, null);
        TextView tvHelpTitile = (TextView) groupView.findViewById(R.id.tv_help_title);
        TextView tvSymbol = (TextView) groupView.findViewById(R.id.tv_enter_symbol);
        tvHelpTitile.setText(items.get(groupPosition).TiWen);
        int helpId = items.get(groupPosition).id;
        // A "1" group gets the jump symbol and its own click listener, which handles the tap and
        // opens the help page. Other groups show the open or close symbol that matches isExpanded.
        if (getGroupItem(groupPosition).getYouHuiDa().equals("1")) {
            tvSymbol.setBackgroundResource(R.drawable.bt_center_jump);
            groupView.setOnClickListener(new HelpGroupJumpClickListener(this, helpId));
        } else {
            tvSymbol.setBackgroundResource(isExpanded ? R.drawable.bt_center_close :R.drawable.bt_center_open);
        }
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(activity._this.getApplicationContext()).inflate(R.layout.item_help_child, null);
        TextView tvChild = (TextView) view.findViewById(R.id.tv_help_child_item);
        tvChild.setText(items.get(groupPosition).ziji.get(childPosition).TiWen);
        int helpId = items.get(groupPosition).ziji.get(childPosition).id;
        // The child's id is bound into its listener when the row is built.
        view.setOnClickListener(new HelpChildClickListener(this, helpId));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
