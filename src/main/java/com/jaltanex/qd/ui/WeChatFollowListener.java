/*
 * Opens the WeChat app for the WeChat contact row. It creates an IWXAPI with the app id from
 * resources. If WeChat is installed, it registers that id and launches WeChat. Otherwise an info
 * message says WeChat is missing.
 */
package com.jaltanex.qd.ui;

import android.view.View;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class WeChatFollowListener implements View.OnClickListener {
    final ContactsAdapter adapter;

    WeChatFollowListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String appId = adapter.activity.activity.getString(R.string.WeChatAppID);
        IWXAPI weChat = WXAPIFactory.createWXAPI(adapter.activity.activity, appId, false);
        if (weChat.isWXAppInstalled()) {
            // Registration uses the same app id the API object was created with.
            weChat.registerApp(appId);
            weChat.openWXApp();
        } else {
            AppMsg.makeText(adapter.activity.activity, "没有安装微信", AppMsg.STYLE_INFO).show();
        }
    }
}
