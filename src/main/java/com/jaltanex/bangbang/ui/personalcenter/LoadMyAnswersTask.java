/*
 * Fetches one page of the user's answers in the background and merges it into MyAnswerListAdapter.
 * The page number is read from adapter.page when the request runs. Failures come back as the
 * exception object rather than being thrown, and onPostExecute turns them into a toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

public class LoadMyAnswersTask extends AsyncTask<String, Integer, Object> {
    final MyAnswerListAdapter adapter;

    public LoadMyAnswersTask(MyAnswerListAdapter adapter) {
        this.adapter = adapter;
    }

    protected Object loadAnswers(String... params) {
        Object result;
        try {
            // Only the page number is sent; the params passed to execute are ignored.
            result = BangBangApi.getMyAnswers(String.valueOf(adapter.page));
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
        return loadAnswers((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        adapter.listView.stopLoadMore();
        adapter.listView.stopRefresh();
        // Any exception result steps adapter.page back by one, so after a failed request for page
        // 3 the counter reads 2.
        if (result instanceof Exception) adapter.page--;
        if (result instanceof List) {
            // Rows are appended rather than replaced, so the adapter's items keep the rows it
            // already held.
            adapter.items.addAll((List<MyAnswer>) result);
            adapter.notifyDataSetChanged();
        } else if (result instanceof ApiException) {
            CommonToast.createToast(adapter.context, ((ApiException) result).getErrorMessage()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(adapter.context, "服务器真的很忙，请再等会儿重试").showShort();
        }
        // The progress container is a static field of PersonCenterInfoListActivity and is hidden
        // whatever the outcome.
        PersonCenterInfoListActivity.listProgressContainer.setVisibility(View.GONE);
        adapter.listView.setVisibility(View.VISIBLE);
    }
}
