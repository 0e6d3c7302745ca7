/*
 * onCreate reads the info id, seller id and anonymity from the intent and sets up the action bar.
 * It then places the seller header fragment and the content fragment, and makes itself the
 * content's callback. When the content reports through onInfoChanged, the activity passes the date
 * tag to the header, stores two values and wires the share button to the title and text.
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
import com.jaltanex.bangbang.fragment.FInfoSaleInfoCallback;
import com.jaltanex.bangbang.fragment.HasBoughtSellFragment;
import com.jaltanex.bangbang.fragment.SellerInformationFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The owner's view of one of his own sales: seller header and the full content, with share,
 * refresh, edit and take-down in the overflow menu.
 */
public class MySaledActivity extends BaseActivity implements FInfoSaleInfoCallback {
	CustomActionBarHelper actionBarHelper;
	SellerInformationFragment sellerInfoFragment;
	HasBoughtSellFragment hasBoughtFragment;
	@ViewInject(id = R.id.progress)
	ViewGroup progressView;
	@ViewInject(id = R.id.bt_send_to_friend)
	Button sendToFriendButton;
	InfoIdHolder infoPreloader;
	Activity activity = this;
	String infoId;
	String sellerId;
	/**
	 * Category and validity of the sale, as the loaded detail reports them; 编辑 passes them on.
	 */
	String contactName;
	/**
	 * Holds the beginTime value that onInfoChanged receives; it is null until the content has
	 * reported.
	 */
	String contactPhone;
	boolean anonymous = false;

	/**
	 * 下架
	 */
	final void loadSellerInfo() {
		new PublishTask(this).execute();
	}

	/**
	 * 刷新
	 */
	final void loadBoughtList() {
		new OfflineTask(this).execute();
	}

	final void hideContainer() {
		progressView.setVisibility(View.GONE);
	}

	@Override
	public void onInfoChanged(String dateTag, String category, String beginTime,
			int status, String title, String miantext) {
		sellerInfoFragment.setPublishTime(dateTag);
		// The share listener is replaced on each report, so the newest title and text are the ones
		// shared.
		contactName = category;
		contactPhone = beginTime;
		sendToFriendButton.setOnClickListener(new ShareDetailClickListener(this,
				title, miantext));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 5000 is the edit screen; a saved edit reloads the content.
		if (resultCode == RESULT_OK && requestCode == 5000) {
			hasBoughtFragment.loadDetail();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_my_sale);
		Intent intent = getIntent();
		infoId = intent.getStringExtra("infoid");
		sellerId = intent.getStringExtra("sellerid");
		if (intent.hasExtra("sale")) {
			SaleOrRewardInfoItem saleItem = (SaleOrRewardInfoItem) intent
					.getSerializableExtra("sale");
			anonymous = saleItem.isniming == 1;
		}
		// Checked after the "sale" item, so an explicit extra overrides it. For example, isniming
		// 1 with anonymous 0 ends as false.
		if (intent.hasExtra("anonymous")) {
			anonymous = intent.getIntExtra("anonymous", 0) == 1;
		}

		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(null);
		actionBarHelper.setTitle("我的出售");
		// A sale already taken down only offers 编辑上架.
		if (intent.getBooleanExtra("issoldout", false)) {
			// With no overflow handler set, the right button's click listener is run once at once,
			// without a tap.
			actionBarHelper.setRightAsOverflow(null);
			new RightButtonClickListener(this).onClick(actionBarHelper.right_button);
		} else {
			actionBarHelper.setRightAsOverflow(new MySaledOverflowMenuClickListener(this));
		}

		FragmentManager fm = getSupportFragmentManager();
		sellerInfoFragment = SellerInformationFragment.newInstance(sellerId, anonymous);
		// commitAllowingStateLoss lets the transaction go through even after state has been saved,
		// at the cost of losing it on restore.
		fm.beginTransaction().replace(R.id.fm_head, sellerInfoFragment)
				.commitAllowingStateLoss();
		// Commits run later on the main thread, so loadPublisher is called before the header
		// fragment is attached.
		sellerInfoFragment.loadPublisher(infoId);

		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		hasBoughtFragment = HasBoughtSellFragment.newInstance(infoId);
		hasBoughtFragment.setCallback(this);
		hasBoughtFragment.setInfo(new ReloadCallback(this));
		transaction.replace(R.id.main_frame_sell_details, hasBoughtFragment);
		transaction.commitAllowingStateLoss();
		infoPreloader = new InfoIdHolder(infoId);
	}
}
