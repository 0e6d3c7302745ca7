/*
 * Loads one page of followed items through BangBangApi.getMyFollows using adapter.page, then
 * appends the rows to MyAttentionListAdapter. Errors are returned as results. An ApiException
 * shows its server message, and any other exception shows a generic busy message.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class LoadMyAttentionsTask extends AsyncTask<String, Integer, Object> {
    final MyAttentionListAdapter adapter;

    public LoadMyAttentionsTask(MyAttentionListAdapter adapter) {
        this.adapter = adapter;
    }

    protected Object loadAttentions(String... params) {
        Object result;
        try {
            // Both catch blocks keep the exception as the result, so doInBackground itself never
            // throws.
            result = BangBangApi.getMyFollows(String.valueOf(adapter.page));
        } catch (ApiException m) {
            result = m;
            m.printStackTrace();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(String... objects) {
        return loadAttentions((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The loading indicators are stopped first, so the list stops its refresh and load-more
        // states even when the request failed.
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        if (result instanceof Exception) adapter.page--;
        if (result instanceof List) {
            adapter.items.addAll((List<MyFollow>) result);
            adapter.notifyDataSetChanged();
        } else if (result instanceof ApiException) {
            CommonToast.createToast(adapter.context, ((ApiException) result).getErrorMessage()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试").showShort();
        }
        // Hides the shared progress view and reveals the list, also after errors.
        PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
    }
}
