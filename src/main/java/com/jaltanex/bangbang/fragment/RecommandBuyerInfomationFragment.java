/*
 * Shows buyers in a grid backed by BuyerGridAdapter. The adapter is created in onCreateView once
 * the annotated views are injected, and it is attached to the grid in onActivityCreated. search
 * hands a label to the adapter's loadBuyers, so it needs onCreateView to have run first. A default
 * male avatar bitmap is decoded when the activity is created and recycled in onDestroy.
 */
package com.jaltanex.bangbang.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RecommandBuyerInfomationFragment extends BaseFragment {

	Bitmap male_default;

	@ViewInject(id = R.id.gv_buyer_show)
	GridView gv_buyer_show;
	@ViewInject(id = R.id.tv_not_has)
	TextView has_buyer;
	
	BuyerGridAdapter adapter;
	
	public RecommandBuyerInfomationFragment(){
		
	}

	public void search(String recommandLabel) {
		adapter.loadBuyers(recommandLabel);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gv_buyer_show.setAdapter(adapter);
		male_default = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_bang_male_default);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_buyer_infomation,
				container, false);
		// Injection must come before the adapter is built, because the adapter is given
		// gv_buyer_show, which stays null until initInjectedView fills it.
		FinalActivity.initInjectedView(this, view);
		adapter = new BuyerGridAdapter(this,gv_buyer_show);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (male_default != null) {
			if (!male_default.isRecycled()) {
				male_default.recycle();
			}
			male_default = null;
		}
		System.gc();
		System.runFinalization();
	}

}
