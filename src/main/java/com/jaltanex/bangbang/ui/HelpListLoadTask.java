/*
 * Loads the help categories for HelpCenterExpandableAdapter in the background and swaps them into
 * the adapter's items when done.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.entity.HelpItem;

import java.util.List;

import net.tsz.afinal.core.AsyncTask;

class HelpListLoadTask extends AsyncTask<Void, Integer, Object> {

    final HelpCenterExpandableAdapter adapter;

    HelpListLoadTask(HelpCenterExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    protected Object requestHelpList(Void... arg) {
        Object response = null;
        try {
            response = BangBangApi.getHelpCategories();
        } catch (Exception e) {
            // The exception is returned as the result instead of thrown, so onPostExecute can tell
            // a failure from data.
            response = e;
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object response = requestHelpList(params);
        return response;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Only a List result replaces the items; on an exception the adapter keeps what it had and
        // nothing is shown to the user.
        if (result instanceof List) {
            adapter.items.clear();
            adapter.items.addAll((List<HelpItem>) result);
            adapter.notifyDataSetChanged();
        }
    }
}
