/*
 * Cancel handler for the save-changes dialog: it closes the dialog and then finishes the
 * basic-info screen without submitting.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final SaveInfoClickListener parent;

    DismissDialogListener(SaveInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.dialog.dismiss();
        parent.activity.finish();
    }
}
