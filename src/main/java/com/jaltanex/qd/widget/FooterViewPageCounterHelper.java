/*
 * Builds a ListView footer holding one button and drives "load more" paging with it. Each call to
 * setAdapter attaches the footer again and reads the size of the last load. A size that is a
 * nonzero multiple of 10 advances page and wires a click listener, which receives this helper and
 * the caller's PageCounterRunner. The adapter is set only on the first call while refresh is true,
 * and it is notified on every call.
 */
package com.jaltanex.qd.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.jaltanex.resources.R;

public class FooterViewPageCounterHelper {
    public View footerview;
    public Button footerbutton;
    public int page = 1;// 分页线索
    public boolean refresh = true;// 是否需要刷新listview
    private Context context;

    public FooterViewPageCounterHelper(Context context) {
        this.context = context;
        createByRes();
    }

    private void createByRes() {
        if (null == context) {
            throw new NullPointerException("传入的上下文对象context为空，检查是否是在onCreate之前调用了此方法。");
        }
        // Inflated once, with the application context and no parent, and reused across every
        // setAdapter call.
        footerview = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.list_foot_view, null);
        footerbutton = (Button) footerview.findViewById(R.id.bt_list_foot_view);
    }

    public void setPager(int page) {
        this.page = page;
    }

    public void setAdapter(ListView listview, int dataSize, BaseAdapter adapter, PageCounterRunner pageCounterRunner) {
        // 处理listfootview
        listview.removeFooterView(footerview);
        // Removing the footer before adding it keeps it attached only once when setAdapter runs
        // after each page load.
        listview.addFooterView(footerview);
        // 如果返回条数是10的整数倍,可能还有更多
        if (dataSize % 10 == 0 && dataSize != 0) {
            page++;
            footerbutton.setVisibility(View.VISIBLE);
            footerbutton.setText("加载更多");
            FooterPageCounterClickListener clickListener = new FooterPageCounterClickListener(FooterViewPageCounterHelper.this, pageCounterRunner);
            footerbutton.setOnClickListener(clickListener);
        } else {
            footerbutton.setText("没有更多了");
            footerbutton.setClickable(false);
            footerbutton.setVisibility(View.VISIBLE);
        }
        // 判定是否要刷新listview
        if (adapter != null && refresh) {
            // Clearing the flag means later calls only notify the existing adapter and do not
            // reset the list.
            refresh = false;
            listview.setAdapter(adapter);
        }
        if (adapter != null) {
            notifyListViewDataChanged(adapter);
        }
    }

    public void notifyListViewDataChanged(BaseAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    public void removefooter(ListView listview) {
        // Removal is skipped when the list reports no items.
        if (listview.getCount() > 0) {
            listview.removeFooterView(footerview);
        }
    }

    public void hideButton() {
        footerbutton.setVisibility(View.GONE);
    }

    public void setFailed(String failText) {
        footerbutton.setVisibility(View.VISIBLE);
        footerbutton.setText(failText);
        footerbutton.setTextColor(Color.GRAY);
    }

    public interface PageCounterRunner {
        public void run();
    }
}
