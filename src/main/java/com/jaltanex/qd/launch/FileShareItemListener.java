/*
 * Turns the share dialog's chosen position into a ShareHelper call that uses the owner's fields.
 * Positions 0 to 5 map to fixed targets, so the dialog's item order must match this switch; other
 * positions do nothing. Position 1 shares the bytes of the owner's image file. Positions 2 to 4
 * first check whether a given app package is installed; if it is not, they show a notice and share
 * the description as plain text instead.
 */
package com.jaltanex.qd.launch;

import android.view.View;
import android.widget.AdapterView;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.util.ShareHelper;
import com.jaltanex.qd.widget.ShareDialog;
import com.mirezo.capture.AppInstallChecker;

import java.io.IOException;

class FileShareItemListener implements
		ShareDialog.OnShareItemSelected {
	final FileShareHelper owner;

	FileShareItemListener(FileShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		switch (position) {
		case 0:
			ShareHelper.postToQzone(owner.activity, owner.description
					+ owner.url, true, null);
			break;
		case 1:
			try {
				// The file is read on the calling thread. If reading fails, the exception is
				// printed and nothing is shared.
				ShareHelper.shareWeiboImage(owner.activity,
                        FileShareHelper.readFileBytes(owner.imageFile.getAbsolutePath()),
						owner.title, owner.url, owner.description + owner.url, null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 2:

			if (AppInstallChecker.isInstalled(owner.activity,
					"com.tencent.mm")) {
				// The last argument, false here and true at position 3, is the only difference
				// between these two webpage shares.
				ShareHelper.shareWebpage(owner.activity, owner.url,
						owner.title, owner.description, false);
			} else {
				AppMsg.makeText(owner.activity, "没有安装微信",
						AppMsg.STYLE_CONFIRM).show();
				ShareHelper.shareText(owner.activity, owner.description);
			}
			break;
		case 3:
			if (AppInstallChecker.isInstalled(owner.activity,
					"com.tencent.mm")) {
				ShareHelper.shareWebpage(owner.activity, owner.url,
						owner.title, owner.description, true);
			} else {
				AppMsg.makeText(owner.activity, "没有安装微信",
						AppMsg.STYLE_CONFIRM).show();
				ShareHelper.shareText(owner.activity, owner.description);
			}
			break;
		case 4:
			if (AppInstallChecker.isInstalled(owner.activity,
					"com.tencent.mobileqq")) {
				ShareHelper.shareLinkCard(owner.activity, owner.url,
						owner.title, owner.description, null);
			} else {
				AppMsg.makeText(owner.activity, "没有安装QQ",
						AppMsg.STYLE_CONFIRM).show();
				ShareHelper.shareText(owner.activity, owner.description);
			}
			break;
		case 5:

			ShareHelper.shareToQq(owner.activity, owner.title,
					owner.description, owner.url);

			break;

		default:
			break;
		}

	}
}
