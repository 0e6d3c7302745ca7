/*
 * Opens the help page of a jump-style group in WebActivity. The address is built the same way as
 * for child items, with the group's helpId as the id parameter in the "url" extra.
 */
package com.jaltanex.bangbang.ui;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.WebActivity;

class HelpGroupJumpClickListener implements View.OnClickListener {

    final HelpCenterExpandableAdapter adapter;
    final int helpId;

    HelpGroupJumpClickListener(HelpCenterExpandableAdapter adapter, int helpId) {
        this.adapter = adapter;
        this.helpId = helpId;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity._this, WebActivity.class)
                .putExtra("url", "http://help.example/BangZhuZhongXin/BangZhuInfo?id=" + helpId));
    }
}
