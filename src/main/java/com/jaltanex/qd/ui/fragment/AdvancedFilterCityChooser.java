/*
 * Handles a tap on a city in the province and city list. It stores the city name as the fragment's
 * area filter, shows the name on the area button, reloads the list and closes the popup.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.jaltanex.qd.util.ProvinceCityLoader;
import com.jaltanex.qd.widget.module.advancefilter.CityChooserViewController;

import java.util.HashMap;

class AdvancedFilterCityChooser extends CityChooserViewController {

    final AdvancedFilterFragment fragment;

    String selectedCity;

    private ProvinceCityLoader cityProvider;

    AdvancedFilterCityChooser(AdvancedFilterFragment advancedFilterFragment, Context context) {
        super(context);
        this.fragment = advancedFilterFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id) {
        // The loader is fetched on each click and kept in a field. The group index picks the
        // province name, the child index picks the city within that province, and the name is read
        // from the map key "city".
        cityProvider = ProvinceCityLoader.getInstance(fragment.getActivity());
        selectedCity = (String) ((HashMap) cityProvider.getCities(cityProvider.getProvinceNames()[groupPosition]).get(
                childPosition)).get("city");
        fragment.areaFilter = selectedCity;

        fragment.areaButton.setText(selectedCity);
        // Clearing before loadData means the list shows only rows fetched under the new filter.
        fragment.adapter.clearInfos();
        fragment.loadData();
        fragment.popupController.dismissWindow();

        // Returning true marks the child click as handled.
        return true;
    }

}
