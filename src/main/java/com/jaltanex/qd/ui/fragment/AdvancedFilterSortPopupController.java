/*
 * Popup controller for the sort filter. It keeps its fragment and the anchor view whose background
 * it restores.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Context;
import android.view.View;

import com.jaltanex.qd.widget.PopupFilterController;

class AdvancedFilterSortPopupController extends PopupFilterController {

    final AdvancedFilterFragment fragment;

    final View anchorView;

    AdvancedFilterSortPopupController(AdvancedFilterFragment advancedFilterFragment, Context context,
            View parent, int viewId, View anchorView) {
        super(context, parent, viewId);

        this.fragment = advancedFilterFragment;

        this.anchorView = anchorView;
    }

    /**
     * Once the popup closes, the fragment returns the anchor view to its normal background.
     */
    @Override
    public void doAfterDismiss() {
        fragment.setNormalBackground(anchorView);
    }

}
