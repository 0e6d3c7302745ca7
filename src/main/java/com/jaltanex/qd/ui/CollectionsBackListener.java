/*
 * Closes the collections screen when its back control is tapped, by finishing the
 * CollectionsActivity given at construction.
 */
package com.jaltanex.qd.ui;

import android.view.View;

class CollectionsBackListener implements View.OnClickListener {
    final CollectionsActivity activity;

    CollectionsBackListener(CollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
