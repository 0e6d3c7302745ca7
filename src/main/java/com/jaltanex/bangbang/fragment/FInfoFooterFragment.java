/*
 * Footer of a posting form that exposes an anonymous flag, a location and a validity date.
 * onActivityCreated fills the validity button with a default date and installs pickers for both
 * buttons. onActivityResult puts the city returned for request 900 on the location button. Callers
 * read the values back through the trimmed getters.
 */
package com.jaltanex.bangbang.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class FInfoFooterFragment extends BaseFragment {
	String param1;
	String param2;
	@ViewInject(id = R.id.cb_checkAnonymous)CheckBox anonymousCheckBox;
	@ViewInject(id = R.id.bt_select_location) Button locationButton;
	@ViewInject(id = R.id.bt_Period_of_validity) Button validityButton;
	@ViewInject(id = R.id.select_location_block) ViewGroup locationBlock;
	
	/**
	 * Built at construction with this fragment, before any view exists, and attached to the button
	 * only in onActivityCreated.
	 */
	private View.OnClickListener  locationClickListener = new CityPickClickListener(this);
	
	public String getValidityText(){
		return this.validityButton.getText().toString().trim();
	}

	public void setValidityText(CharSequence text){
		this.validityButton.setText(text);
	}
	
	public void setLocationText(String text){
		this.locationButton.setText(text);
	}
	
	public void setAnonymous(boolean flag){
		this.anonymousCheckBox.setChecked(flag);
	}

	public String getLocationText(){
		return this.locationButton.getText().toString().trim();
	}

	public boolean isAnonymous(){
		return this.anonymousCheckBox.isChecked();
	}
	
	/**
	 * GONE removes the block from layout entirely, so it takes up no space.
	 */
	public void hideLocationBlock(){
		locationBlock.setVisibility(View.GONE);
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		locationButton.setOnClickListener(locationClickListener);
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();  
		calendar.setTime(curDate);  
		// The default validity is thirty days ahead, and Calendar carries over into later months,
		// so the 5th of a 31-day month becomes the 4th of the next.
		calendar.add(Calendar.DAY_OF_MONTH, 30);
		validityButton.setText(formatter.format(calendar.getTime()));
		validityButton.setOnClickListener(new ValidityPickerOwner(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Needs both request code 900 and RESULT_OK. The returned intent is expected to carry a
		// city string extra.
		if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
			String city = data.getStringExtra("city");
			setLocationText(city);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// param1 and param2 are read from the arguments when present and otherwise stay null.
			param1 = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bang_info_footer, container, false);
		FinalActivity.initInjectedView(this, view);
		return view;
	}
}
