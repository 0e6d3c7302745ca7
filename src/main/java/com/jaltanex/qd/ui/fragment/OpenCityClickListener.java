/*
 * Opens the city screen through the label filters fragment's host activity with request code 0, so
 * the activity receives any result.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.CityActivity;

class OpenCityClickListener implements View.OnClickListener
{
    final LabelFiltersFragment fragment;

    OpenCityClickListener(LabelFiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), CityActivity.class), 0);
    }
}
