/*
 * Abstract chooser that lists the engineering_sort string array in a ListView built by
 * SimpleListViewBuilder, with itself as item click listener. Subclasses handle the picked entry in
 * onItemClick; the list itself is the root view.
 */
package com.jaltanex.qd.widget.module.advancefilter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.SimpleListViewBuilder;

public abstract class SortChooserViewController implements AdapterView.OnItemClickListener, AbstractForPopupSelectable {
Context context;
String[] sort = new String[]{};
ListView majorlist;
public SortChooserViewController(Context c){
	context = c;
	sort = c.getResources().getStringArray(R.array.engineering_sort);
	majorlist = SimpleListViewBuilder.build(c);
	// fillData must run after sort is loaded, since the adapter reads sort for its count and row
	// text.
	fillData();
}
public void fillData(){
	majorlist.setOnItemClickListener(this);
	majorlist.setAdapter(new SortListAdapter(this));
}
@Override
public ViewGroup getViewRoot(){
	return majorlist;
}
}
