/*
 * Receives the share-link response for the detail screen and stores its "url" field in the
 * activity's shareTag.
 */
package com.jaltanex.qd.ui;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class DetailUrlCallBack extends AjaxCallBack {
    final DetailActivity activity;

    DetailUrlCallBack(DetailActivity activity) {
        this.activity = activity;
    }

    public void onUrlLoaded(String response) {
        super.onSuccess(response);
        try {
            // If the body is not JSON or has no "url", the exception is printed and shareTag keeps
            // its earlier value.
            activity.shareTag = new JSONObject(response).getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object t) {
        onUrlLoaded((String) t);
    }
}
