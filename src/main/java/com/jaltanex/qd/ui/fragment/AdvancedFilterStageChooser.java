/*
 * Handles a pick in the stage list. The tapped string becomes the fragment's stage filter and the
 * button text, then the list is cleared and reloaded and the popup is closed.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaltanex.qd.widget.module.advancefilter.StageChooserViewController;

class AdvancedFilterStageChooser extends StageChooserViewController {

    final AdvancedFilterFragment fragment;

    AdvancedFilterStageChooser(AdvancedFilterFragment advancedFilterFragment, Context context) {
        super(context);
        this.fragment = advancedFilterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list items must be strings, or this cast throws ClassCastException.
        String item = (String) ((ListView) parent).getItemAtPosition(position);
        fragment.log("print Item click：" + item);

        fragment.stageFilter = item;

        fragment.stageButton.setText(fragment.stageFilter);
        // Clearing runs before loadData, so rows from the previous stage are not kept.
        fragment.adapter.clearInfos();
        fragment.loadData();
        fragment.popupController.dismissWindow();
    }

}
