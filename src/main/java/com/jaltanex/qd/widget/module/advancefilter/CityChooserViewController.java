/*
 * Abstract base for a province and city chooser: it inflates popup_city_chooser, binds the
 * expandable list to a CityExpandableAdapter reading the shared ProvinceCityLoader, and registers
 * itself as child click listener. Subclasses supply onChildClick to act on the picked city, and
 * getViewRoot returns the inflated layout.
 */
package com.jaltanex.qd.widget.module.advancefilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.ProvinceCityLoader;

public abstract class CityChooserViewController implements ExpandableListView.OnChildClickListener, AbstractForPopupSelectable {
	Context context;
	ProvinceCityLoader mXMLCityParser;
	ViewGroup root = null;
	ExpandableListView expandable_listview;
	public CityChooserViewController(Context c){
		context = c;
		mXMLCityParser = ProvinceCityLoader.getInstance(c);
		// Inflated with the application context and no parent view.
		root = (ViewGroup) LayoutInflater.from(c.getApplicationContext()).inflate(R.layout.popup_city_chooser,null);
		expandable_listview = (ExpandableListView)root.findViewById(R.id.expandable_listview);
		expandable_listview.setOnChildClickListener(this);
		// adapter is already set here because field initializers run before the constructor body,
		// so the adapter built with this is not null.
		expandable_listview.setAdapter(adapter);
	}
	private ExpandableListAdapter adapter = new CityExpandableAdapter(this);
	public ViewGroup getViewRoot(){
		return root;
	}
}
