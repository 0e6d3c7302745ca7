/*
 * Handles a pick in the sort list. The tapped string becomes the fragment's sort filter and the
 * button text, then the list is cleared and reloaded and the popup is closed.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaltanex.qd.widget.module.advancefilter.SortChooserViewController;

class AdvancedFilterSortChooser extends SortChooserViewController {

    final AdvancedFilterFragment fragment;

    AdvancedFilterSortChooser(AdvancedFilterFragment advancedFilterFragment, Context context) {
        super(context);
        this.fragment = advancedFilterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list items must be strings, or this cast throws ClassCastException.
        String item = (String) ((ListView) parent).getItemAtPosition(position);
        fragment.log("print Item click：" + item);

        fragment.sortFilter = item;

        fragment.sortButton.setText(fragment.sortFilter);
        // Clearing runs before loadData, so rows sorted the old way are not kept.
        fragment.adapter.clearInfos();
        fragment.loadData();
        fragment.popupController.dismissWindow();
    }

}
