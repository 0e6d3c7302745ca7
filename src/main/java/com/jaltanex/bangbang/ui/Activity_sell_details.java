/*
 * Shows the details of one sale post: a seller header, a sale detail fragment in the main frame,
 * and a related-posts list filtered by sortAndType and location. onCreate reads the extras and
 * sets up the action bar. It then adds the not-bought detail fragment, with this activity as its
 * data holder and callback plus refresh and menu-rebuild helpers. The detail fragment reports back
 * through onSaleInfoUpdated, which sets the publish time and share button, and
 * onPurchaseStateChanged, which stores the state. Small package-level methods let helper classes
 * hide the progress view, rebind overflow buttons and start loading tasks. Each start for a role
 * other than 61681 runs ToggleStateTask.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.fragment.HasBoughtSellFragment;
import com.jaltanex.bangbang.fragment.NotbuySellFragment;
import com.jaltanex.bangbang.fragment.OnPurchaseStateListener;
import com.jaltanex.bangbang.fragment.OnSaleInfoUpdateListener;
import com.jaltanex.bangbang.fragment.RecommendedInformationFragment;
import com.jaltanex.bangbang.fragment.SellerInformationFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_sell_details extends BaseActivity implements
		OnSaleInfoUpdateListener, OnPurchaseStateListener {
	CustomActionBarHelper actionBarHelper;
	SellerInformationFragment sellerFragment;
	NotbuySellFragment notBoughtFragment;
	HasBoughtSellFragment hasBoughtFragment;
	RecommendedInformationFragment recommendedFragment;
	String infoId;
	String sortAndType;
	String sellerId;
	String location;
	int role;
	String saleTime;
	/**
	 * Container id for the detail fragment; the not-bought fragment is put into this frame in
	 * onCreate.
	 */
	public int mainFrameId = R.id.main_frame_sell_details;
	@ViewInject(id = R.id.progress)
	ViewGroup progressView;
	@ViewInject(id = R.id.bt_send_to_friend)
	Button sendToFriendButton;
	InfoIdHolder detailsHelper;
	SaleOrRewardInfoItem saleItem;
	Activity activity = this;
	boolean anonymous = false;

	final void hideProgress() {
		progressView.setVisibility(View.GONE);
	}

	/**
	 * Each bind method builds a fresh OverflowMenuBinder for this activity. showPickerDialog binds
	 * the "more" action to v, and refreshRightButton binds the overflow action.
	 */
	void showPickerDialog(View v) {
		OverflowMenuBinder pickerBuilder = new OverflowMenuBinder(this);
		pickerBuilder.bindMoreButton(v);
	}

	final void refreshRightButton(View v) {
		new OverflowMenuBinder(this).bindOverflowButton(v);
	}

	/**
	 * These only start tasks with this activity; ReserveTask and RefreshTask do the loading.
	 */
	final void loadSaleInfo() {
		new ReserveTask(this).execute(new Void[0]);
	}

	final void loadBuyers() {
		new RefreshTask(this).execute(new Void[0]);

	}

	/**
	 * The saleTime parameter shadows the field, so the field keeps the value read from the
	 * saleAddTime extra. The share listener is rebuilt with the title and content from each call.
	 */
	@Override
	public void onSaleInfoUpdated(String saleTime, final String shareTitle,
			final String shareContent) {
		Log.i("受到时间", "收到时间");
		sellerFragment.setPublishTime(saleTime);
		sendToFriendButton.setOnClickListener(new ShareDialogListener(this,
				shareTitle, shareContent));
	}

	/**
	 * Last state passed to onPurchaseStateChanged; it is false until the first call.
	 */
	boolean acceptState = false;

	@Override
	public void onPurchaseStateChanged(boolean state) {
		this.acceptState = state;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 4000 reloads the detail fragment that exists and re-filters the list with the
		// filter extras returned, keeping the current value of any that is absent.
		if (resultCode == RESULT_OK
				&& requestCode == 4000) {
			if (hasBoughtFragment != null)
				hasBoughtFragment.loadDetail();
			else
				notBoughtFragment.loadDetail();
			if (data != null) {
				if (data.hasExtra("sortAndType"))
					sortAndType = data.getStringExtra("sortAndType");
				if (data.hasExtra("location"))
					location = data.getStringExtra("location");
				if (data.hasExtra("sortAndType") || data.hasExtra("location"))
					recommendedFragment.updateFilter(sortAndType, location);
			}
		}
	}

	boolean unusedFlag = false;

	/**
	 * 加载界面参数组件：setContentView
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_sell_details);
		Intent intent = getIntent();
		infoId = intent.getStringExtra("infoid");
		sortAndType = intent.getStringExtra("sortAndType");
		location = intent.getStringExtra("location");
		sellerId = intent.getStringExtra("sellerid");
		role = intent.getIntExtra("role", 61683);
		saleTime = intent.getStringExtra("saleAddTime");
		// anonymous starts from the serialized sale item's isniming field, where 1 means
		// anonymous. An "anonymous" int extra, when sent, then overrides it.
		if (getIntent().hasExtra("sale")) {
			saleItem = (SaleOrRewardInfoItem) getIntent().getSerializableExtra(
					"sale");
			anonymous = saleItem.isniming == 1;
		}
		if (getIntent().hasExtra("anonymous")) {
			anonymous = getIntent().getIntExtra("anonymous", 0) == 1;
		}
		Logger.debug("isAnonymous","出售"+infoId+"是否匿名："+anonymous);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);
		if (role == 61681) {
			actionBarHelper.setTitle("我的出售");
		}

		actionBarHelper.setRightAsOverflow(new SellOverflowMenu(this));
		FragmentManager fm = getSupportFragmentManager();
		// The header is built for sellerId, and loadPublisher is then given the post's infoId.
		sellerFragment = SellerInformationFragment.newInstance(sellerId,anonymous);
		fm.beginTransaction().replace(R.id.fm_head, sellerFragment)
				.commitAllowingStateLoss();
		sellerFragment.loadPublisher(infoId);
		
		// 配置Fragment事物
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		notBoughtFragment = NotbuySellFragment.newInstance(infoId);
		// The same fragment gets this activity twice, as data holder and as purchase-state
		// callback, plus a RefreshCallback as its info listener.
		notBoughtFragment.setDataHolder(this);
		notBoughtFragment.setCallback(this);

		RefreshCallback rebuilder = new RefreshCallback(this);

		notBoughtFragment.setInfo(rebuilder);
		transaction.replace(mainFrameId, notBoughtFragment);
		transaction.commitAllowingStateLoss();

		// The list fragment is declared in the layout under fm_bottom, so setContentView must come
		// first.
		recommendedFragment = (RecommendedInformationFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fm_bottom);
		recommendedFragment.updateFilter(sortAndType, location);
		final SellMenuRebuilder updateListener = new SellMenuRebuilder(this);

		if (notBoughtFragment != null) {
			notBoughtFragment.setListener(updateListener);
		}
		detailsHelper = new InfoIdHolder(infoId);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Sale info is refreshed on every start, including the first, after onCreate has set up
		// the fragments. The seller (61681) keeps the owner menu: its own sale has no collect state.
		if (role != 61681)
			new ToggleStateTask(this).execute(new Void[0]);
	}
}
