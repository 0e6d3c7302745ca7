/*
 * Abstract chooser that lists the engineering_stage string array in a ListView built by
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

public abstract class StageChooserViewController implements AdapterView.OnItemClickListener, AbstractForPopupSelectable {
Context context;
ViewGroup root = null;
String[] stages = new String[]{};
ListView majorlist;
public StageChooserViewController(Context c){
	context = c;
	stages = c.getResources().getStringArray(R.array.engineering_stage);
	majorlist = SimpleListViewBuilder.build(c);
	// fillData must run after stages is loaded, since the adapter reads stages for its count and
	// row text.
	fillData();
}
public void fillData(){
	majorlist.setOnItemClickListener(this);
	majorlist.setAdapter(new StageListAdapter(this));
}


public ViewGroup getViewRoot(){
	return majorlist;
}
}
