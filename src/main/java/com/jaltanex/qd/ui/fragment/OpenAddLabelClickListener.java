/*
 * Opens the add-label screen through the label filters fragment's host activity with request code
 * 0, so any result goes to that activity.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.AddLabelActivity;

class OpenAddLabelClickListener implements View.OnClickListener
{
    final LabelFiltersFragment fragment;

    OpenAddLabelClickListener(LabelFiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), AddLabelActivity.class), 0);
    }
}
