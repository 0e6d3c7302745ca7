/*
 * Copies a checkbox change into the filter at the bound position and saves the filters right away,
 * on every toggle.
 */
package com.jaltanex.qd.adapter;

import android.widget.CompoundButton;

class SeparatedCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final SeparatedListAdapter adapter;
	final int position;

	SeparatedCheckListener(SeparatedListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		adapter.getFilter(position).setChecked(isChecked);
		adapter.saveFilters();
	}

}
