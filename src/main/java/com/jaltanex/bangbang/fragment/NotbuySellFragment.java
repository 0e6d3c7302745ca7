/*
 * Shows a sale item the user has not bought. newInstance puts the id into the arguments under
 * "INFOID", and onCreate copies it into infoId. onActivityCreated then runs loadDetail, which
 * starts NotbuySellSaleInfoTask with this fragment. Unlike HasBoughtSellFragment, loadDetail
 * clears no block first and this class attaches no click listener. The listener, data holder and
 * callback arrive through their setters and are kept in package-private fields.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.Action;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 未购买信息的根Fragment
 * 
 */

public class NotbuySellFragment extends BaseFragment {

	/**
	 * Stays null until setListener is called.
	 */
	OnCompleteListener listener = null;

	/**
	 * static creator
	 * 
	 * @param infoId
	 */
	public static NotbuySellFragment newInstance(String infoId) {
		NotbuySellFragment fragment = new NotbuySellFragment();

		Bundle args = new Bundle();
		args.putString("INFOID", infoId);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Stays 0 unless code elsewhere in this package sets it, since nothing in this class assigns
	 * it.
	 */
	int type;

	public int getType() {

		return type;
	}

	String validTime;

	/**
	 * The validity as the server sends it ("/Date(ms)/"); null until the detail is loaded.
	 */
	public String getValidTime() {
		return validTime;
	}

	Action info;

	public void setInfo(Action info) {

		this.info = info;
	}

	public void setListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	OnSaleInfoUpdateListener dataHolder;

	public void setDataHolder(OnSaleInfoUpdateListener dataHolder) {
		this.dataHolder = dataHolder;
	}

	OnPurchaseStateListener callback;

	public void setCallback(OnPurchaseStateListener callback) {
		this.callback = callback;
	}

	@ViewInject(id = R.id.tv_center_title)
	TextView titleView;

	@ViewInject(id = R.id.tv_center_content)
	TextView contentView;

	@ViewInject(id = R.id.free_images_block)
	ViewGroup imageBlock;

	@ViewInject(id = R.id.ll_content)
	ViewGroup contentBlock;

	@ViewInject(id = R.id.tv_center_wealth_value)
	TextView wealthValue;

	@ViewInject(id = R.id.tv_center_browse_num)
	TextView browseNum;
	@ViewInject(id = R.id.tv_center_transaction_num)
	TextView transactionNum;
	@ViewInject(id = R.id.tv_center_praise_num)
	TextView praiseNum;

	@ViewInject(id = R.id.tv_center_valid)
	TextView validView;

	@ViewInject(id = R.id.tv_center_classification)
	TextView classificationView;

	@ViewInject(id = R.id.tv_center_area)
	TextView areaView;

	@ViewInject(id = R.id.bt_pay_check)
	Button payCheckButton;

	/**
	 * Cached members
	 */

	String infoId;

	String infoTag;

	public void loadDetail() {

		// Each call starts a new task without clearing any views. The task receives no parameters,
		// only this fragment through its constructor.
		new NotbuySellSaleInfoTask(this).execute(new String[0]);

	}

	public String getTitle() {

		return titleView.getText().toString().trim();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		loadDetail();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// If the key is absent, infoId is null.
			infoId = getArguments().getString("INFOID");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_bang_notbuy_sell,
				container, false);
		// Must run before onActivityCreated, which reads the injected fields through the task.
		FinalActivity.initInjectedView(this, rootView);

		return rootView;
	}

}
