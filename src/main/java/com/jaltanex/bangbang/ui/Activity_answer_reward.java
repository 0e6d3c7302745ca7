/*
 * Shows one answer to a reward, built from Intent extras, with a list fragment from the layout
 * plus a seller header and an answer-details fragment added in code. Role 61682 gets the
 * activity_bang_my_answer layout, a buyer list searched by the answer info id, and its own title.
 * Any other role gets the reward layout and a list filtered by category and location. The answer
 * fragment is wired back to this activity through several listeners. onFinished swaps the overflow
 * button's listener for a share listener, and a price extra, if sent, is pushed into the answer
 * fragment each time the activity starts.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.jaltanex.bangbang.fragment.AnswerInformationFragment;
import com.jaltanex.bangbang.fragment.RecommandBuyerInfomationFragment;
import com.jaltanex.bangbang.fragment.RecommendedInformationFragment;
import com.jaltanex.bangbang.fragment.SellerInformationFragment;
import com.jaltanex.bangbang.fragment.VoidCallback;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_answer_reward extends BaseActivity implements VoidCallback {

	@ViewInject(id = R.id.progress)
	ViewGroup progressView;
	private RecommendedInformationFragment recommendedFragment;
	SellerInformationFragment sellerFragment;
	private RecommandBuyerInfomationFragment buyerFragment;
	private AnswerInformationFragment answerInformationFragment;
	String answerInfoId;
	String rewardTitle;
	String category;
	String location;
	String answerId;
	String rewardId;
	CustomActionBarHelper actionBarHelper;
	int role;
	private String price;
	Activity activity = this;
	boolean assigned = false;
	boolean allowAssignBest = true; // 是否允许指定最佳回答者。
	private boolean anonymous;
	/**
	 * Part of VoidCallback. This activity is passed to the answer fragment as its reply listener.
	 * When called, it gives the right overflow button AnswerRewardShareClickListener in place of
	 * the OverflowMenuClickListener set in onCreate.
	 */
	@Override
	public void onFinished() {
		actionBarHelper.setRightAsOverflow(new AnswerRewardShareClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		answerInfoId = intent.getStringExtra("answerinfoid");
		// A missing role extra falls back to 61683, which takes the else branches below like any
		// role other than 61682.
		role = intent.getIntExtra("role", 61683);
		Logger.debug("role", "role  id :  " + role);
		rewardTitle = intent.getStringExtra("titleforReward");
		category = intent.getStringExtra("leibie");
		location = intent.getStringExtra("location");
		answerId = intent.getStringExtra("answerId");
		rewardId = intent.getStringExtra("rewardId");
		// Without the extra the field keeps its default of true; the value later goes to setFree
		// on the answer fragment.
		if (getIntent().hasExtra("allowAssignBest")) {
			allowAssignBest = getIntent().getBooleanExtra("allowAssignBest",
					true);
		}
		if (getIntent().hasExtra("isanonymous")) {
			anonymous = getIntent().getBooleanExtra("isanonymous",false);
		}
		// The layout must be set before findFragmentById, because the fm_list fragment comes from
		// whichever layout is inflated in this branch.
		if (role == 61682) {
			this.setContentView(R.layout.activity_bang_my_answer);
			buyerFragment = (RecommandBuyerInfomationFragment) getSupportFragmentManager()
					.findFragmentById(R.id.fm_list);

			buyerFragment.search(answerInfoId);
		} else {
			this.setContentView(R.layout.activity_bang_answer_reward);
			recommendedFragment = (RecommendedInformationFragment) getSupportFragmentManager()
					.findFragmentById(R.id.fm_list);

			recommendedFragment.updateFilter(category, location);
		}
		// price stays null when the extra is missing, and onStart then skips setWealthText.
		if (intent.hasExtra("price")) {
			price = intent.getStringExtra("price");
		}
		Logger.debug("answer", "回答者id " + answerId);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);
		if (role == 61682) {
			actionBarHelper.setTitle("我的回答");
		}
		
		actionBarHelper.setRightAsOverflow(new OverflowMenuClickListener(this));

		FragmentManager fm = getSupportFragmentManager();
		// anonymous is false unless an isanonymous extra was sent.
		sellerFragment = SellerInformationFragment.newInstance(answerId,anonymous);
		fm.beginTransaction()
				.replace(R.id.fm_buyer_information, sellerFragment)
				.commitAllowingStateLoss();
		sellerFragment.loadPublisher(this.getIntent().getStringExtra("infoid"));

		fm = getSupportFragmentManager();
		answerInformationFragment = AnswerInformationFragment.newInstance(
				answerInfoId, role, rewardTitle);
		
		answerInformationFragment.setFree(allowAssignBest);
		answerInformationFragment.setReplyListener(this);
		answerInformationFragment
				.setChargeListener(new HideViewCallback(this));
		fm.beginTransaction()
				.replace(R.id.fm_answer_information, answerInformationFragment)
				.commitAllowingStateLoss();
		answerInformationFragment.setCallback(new RewardNavigationCallback(this));

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate on every start, so answerInformationFragment already exists
		// here; the price text is reapplied each time the activity comes back to the foreground.
		if(price!=null)
			answerInformationFragment.setWealthText(price);
	}

}
