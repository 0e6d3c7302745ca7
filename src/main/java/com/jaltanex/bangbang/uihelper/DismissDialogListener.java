/*
 * Click handler that only dismisses the dialog it was built with; AmountDialogHelper uses it for
 * the close control.
 */
package com.jaltanex.bangbang.uihelper;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
