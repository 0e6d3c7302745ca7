/*
 * Base for a bar showing the selected count and a confirm button. createView inflates it and wires
 * the button to this listener; updateCount refreshes it; clicks go to the subclass's onConfirm.
 */
package com.jaltanex.bangbang.imagechooser;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;

abstract public class SelectionActionBar implements View.OnClickListener{
	Activity activity;
	private View vgroup;
	Button confirmButton;
	TextView countText;
	public SelectionActionBar(Activity a){
		activity = a;
	}
	public ViewGroup createView(){
		vgroup = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.selection_action_mode, null);
		confirmButton = (Button)vgroup.findViewById(R.id.confirm);
		countText = (TextView)vgroup.findViewById(R.id.select_count);
		confirmButton.setOnClickListener(this);
		return (ViewGroup)vgroup;
	}
	
	/**
	 * Needs createView first, since the count and button views are null until then. The button
	 * shows only for a positive count.
	 */
	public ViewGroup updateCount(int count){
		countText.setText(String.valueOf(count));
		confirmButton.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
		return (ViewGroup)vgroup;
	}
	
	abstract public void onConfirm(View v);

	@Override
	public void onClick(View v) {
		onConfirm(v);
	}
	
}
