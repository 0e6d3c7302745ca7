/*
 * Parses the update server's JSON into a UrlEntity. When the reply has a URL and no error, it
 * shows a dialog whose Install, Cancel and cancel handlers are the listeners in this package. When
 * it has an error, the error text goes to the listener.
 */
package com.jaltanex.qd.util.network;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.jaltanex.qd.entity.UrlEntity;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 更新信息的回调
 * 
 */
final class UpdateResponseCallback extends AjaxCallBack {
	final Context context;
	final UpdateListener listener;

	UpdateResponseCallback(Context context, UpdateListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void handleResponse(String s) {
		super.onSuccess(s);
		Logger.debug(this, s);
		UrlEntity response = (UrlEntity) JsonUtils.fromJson(s, UrlEntity.class);

		// If both the error and the URL are null, nothing is shown and the listener is not called.
		if (response.getError() == null && response.getUrl() != null) {
			UpdateChecker.dialog = new AlertDialog.Builder(context)
					.setTitle("更新可用")
					.setMessage("有新版本可用，更新条目如下：\n" + Html.fromHtml(response.getReleaseNote_android()) + "\n")
					.setPositiveButton("安装", new UpdateInstallListener(this, response))
					.setOnCancelListener(new UpdateDialogCancelListener(this))
					.setNegativeButton("取消", new UpdateCancelListener(this))
					.show();
		} else if (response.getError() != null) {
			if (listener != null) {
				listener.onUpdateResult(response.getError());
			}
		}

	}

	@Override
	public void onSuccess(Object t) {
		// The raw AjaxCallBack hands over an Object, so the result must be a String or the cast
		// throws ClassCastException.
		handleResponse((String)t);
	}
	

}
