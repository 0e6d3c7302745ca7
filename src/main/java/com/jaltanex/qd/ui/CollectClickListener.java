/*
 * Routes a tap on the detail screen's collect button. With no account name, it asks the user to
 * log in. Otherwise it toggles the collected state, and the activity's unusedFlag decides the
 * direction: AddCollectTask sets it and RemoveCollectTask clears it.
 */
package com.jaltanex.qd.ui;

import android.app.AlertDialog;
import android.view.View;

import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.FavoriteMenu;
import com.jaltanex.qd.service.ConstantsPool;

class CollectClickListener implements View.OnClickListener {
    final DetailActivity activity;

    CollectClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ConstantsPool.accountName == null) {
            new AlertDialog.Builder(this.activity.context).setMessage(R.string.tip_to_tell_user_to_login).setPositiveButton("登录", new LoginDialogConfirmListener(this)).setNegativeButton("取消", new LoginDialogCancelListener(this)).show();
        } else if (this.activity.unusedFlag) {
            // The menu switches before the request finishes. The tasks only restore the action bar
            // when the server answers "0".
            FavoriteMenu.setUnfavoriteMenu();
            new RemoveCollectTask(this).execute(new Integer[0]);
        } else {
            FavoriteMenu.setFavoriteMenu();
            new AddCollectTask(this).execute(new Integer[0]);
        }
    }
}
