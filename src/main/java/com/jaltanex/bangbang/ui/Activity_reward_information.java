/*
 * Shows the details of one reward post, built from Intent extras: a publisher header, the reward
 * info, its answers, and a list of related posts filtered by sortAndType and location.
 * loadIntentData does all the setup. It runs on first creation and for every new Intent delivered
 * to the running activity, so each call resets the anonymous flag and replaces the three added
 * fragments. The reward fragment reports back through onInfoLoaded, which fills in the publish
 * text, formats the post time and wires the share and answer buttons. Results from requests 3000
 * and 4000 reload answers and info, and returning to the activity refreshes the answers.
 */
package com.jaltanex.bangbang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.fragment.AnswerDataListener;
import com.jaltanex.bangbang.fragment.BuyerInformationFragment;
import com.jaltanex.bangbang.fragment.RecommendedInformationFragment;
import com.jaltanex.bangbang.fragment.RewardAnswerFragment;
import com.jaltanex.bangbang.fragment.RewardInformationFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_reward_information extends BaseActivity implements
		AnswerDataListener {
	@ViewInject(id = R.id.progress)
	ViewGroup progressView;
	RewardInformationFragment rewardFragment;
	BuyerInformationFragment buyerFragment;
	RewardAnswerFragment answerFragment;
	RecommendedInformationFragment recommendedFragment;
	@ViewInject(id = R.id.bt_invite_friend)
	Button inviteFriendButton;
	CustomActionBarHelper actionBarHelper;
	Activity activity = this;
	String infoId;
	String sortAndType;
	String location;
	String rewarderId;
	int role;
	int unusedCount;
	String formattedDate;
	InfoIdHolder detailsHelper;
	SaleOrRewardInfoItem rewardItem;
	boolean anonymous = false;

	/**
	 * Reads the extras and rebuilds the action bar and fragments. The layout must already be set,
	 * because the list fragment is looked up by the id fm_list.
	 */
	private void loadIntentData(Intent intent) {
		infoId = intent.getStringExtra("infoid");
		sortAndType = intent.getStringExtra("sortAndType");
		location = intent.getStringExtra("location");
		rewarderId = intent.getStringExtra("rewarderId");
		// Without a role extra the default 61683 applies, which gets the else-branch title like
		// every role other than 61681.
		role = intent.getIntExtra("role", 61683);
		anonymous = false;

		// The anonymous flag comes first from the serialized item's isniming field, where 1 means
		// anonymous, and is then overridden by an "anonymous" int extra when present. For example,
		// isniming 1 with an anonymous extra of 0 ends as false.
		if (intent.hasExtra("reward")) {
			rewardItem = (SaleOrRewardInfoItem) intent.getSerializableExtra(
					"reward");
			if (rewardItem != null) {
				anonymous = rewardItem.isniming == 1;
			} else {
				Logger.debug("null", "saleOrReward is null");
			}
		}

		if (intent.hasExtra("anonymous")) {
			anonymous = intent.getIntExtra("anonymous", 0) == 1;
		}
		Logger.debug("isAnonymous", "悬赏" + infoId + "是否匿名：" + anonymous);

		/********************* 以下是对ActionBar的设置，根据带入的角色设置标题 **************************************************************/
		actionBarHelper = new CustomActionBarHelper(this);
		/************* 设置Title ******************************************************************/
		if (role == 61681) {
			actionBarHelper.setTitle("我的悬赏");

			Logger.info("title",
					"changed to :我的悬赏,  role: "
							+ role);
		} else {
			actionBarHelper.setTitle("悬赏信息");
			Logger.info("title",
					"changed to :悬赏信息,  role: "
							+ role);
		}
		actionBarHelper.setLeftAsBackMode(null);

		actionBarHelper.setRightAsOverflow(new RewardOverflowMenu(this, activity));
		/************** 加载三个主要的Fragment ************************************************************************/
		// 初始化各个组件

		FragmentManager fm = getSupportFragmentManager();
		buyerFragment = BuyerInformationFragment.newInstance(rewarderId,anonymous);
		fm.beginTransaction()
				.replace(R.id.fm_buyer_information, buyerFragment)
				.commitAllowingStateLoss();
		buyerFragment
				.loadPublisherInfo(infoId);

		fm = getSupportFragmentManager();
		rewardFragment = RewardInformationFragment.newInstance(infoId, role);
		rewardFragment.setListenerA(this);
		// The collect and follow handlers receive the action bar's right button, so
		// actionBarHelper must be built above before these listeners are made.
		rewardFragment.setListenerB(new CollectResultHandler(this, actionBarHelper.right_button));
		rewardFragment.setListenerC(new FollowResultHandler(this, actionBarHelper.right_button));
		fm.beginTransaction()
				.replace(R.id.fm_reward_information, rewardFragment)
				.commitAllowingStateLoss();

		answerFragment = RewardAnswerFragment.newInstance(infoId, rewarderId);
		answerFragment.setAnswerListener(new RewardAmountProvider(this));

		answerFragment.setAnswerCallback(new DetailFragmentCallback(this));
		fm.beginTransaction()
				.replace(R.id.fm_reward_answer, answerFragment)
				.commitAllowingStateLoss();
		/*********************** 获取列表框的管理权 ***************************************************************************/
		recommendedFragment = (RecommendedInformationFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fm_list);

		recommendedFragment.updateFilter(sortAndType, location);
		// Replaced on each call, so it holds the infoId of the latest Intent.
		detailsHelper = new InfoIdHolder(infoId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_reward_information);
		loadIntentData(getIntent());
	}

	/**
	 * refresh, loadAnswers and loadRecommended only start a task that takes this activity; the
	 * work is done inside DeleteTask, FollowTask and CollectTask.
	 */
	public void refresh() {
		new DeleteTask(this).execute(new Void[0]);

	}

	/**
	 * Called by the reward fragment, which received this activity through setListenerA.
	 * temporaryTime is expected as "/Date(ms)/": "/Date(123)/" is stripped to "123", read as
	 * milliseconds, and formatted as yyyy-MM-dd in the device's default time zone. Any other
	 * characters left inside, such as an offset after the number, make Long.parseLong throw.
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public void onInfoLoaded(String publishedText, int edirorders,
			String temporaryTime, String shareTitle, String shareContent) {

		buyerFragment.setPublishedText(publishedText, edirorders);

		Date inputDate = new Date(Long.parseLong(temporaryTime.replace(
				"/Date(", "").replace(")/", "").trim()));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd");
		formattedDate = simpleDateFormat.format(inputDate);

		inviteFriendButton.setOnClickListener(new ShareDialogClickListener(this,
				shareTitle, shareContent));
		// The answer button lives inside the reward fragment's view, so that view must already be
		// created when this callback arrives.
		rewardFragment.getView().findViewById(R.id.bt_answer_this_question)
				.setOnClickListener(new AnswerThisQuestionClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 3000 reloads answers and reward info; the filter extras returned re-filter the
		// list, keeping the current value of any that is absent.
		if (resultCode == RESULT_OK
				&& requestCode == 3000) {
			answerFragment.loadAnswers(infoId, rewarderId);
			rewardFragment.loadInfo();
			if (data != null) {
				if (data.hasExtra("sortAndType"))
					sortAndType = data.getStringExtra("sortAndType");
				if (data.hasExtra("location"))
					location = data.getStringExtra("location");
				if (data.hasExtra("sortAndType") || data.hasExtra("location"))
					recommendedFragment.updateFilter(sortAndType, location);
			}
		}
		// Request 4000 reloads like 3000 but also hides the answer button, and it leaves the list
		// filter alone.
		if (resultCode == RESULT_OK
				&& requestCode == 4000) {
			answerFragment.loadAnswers(infoId, rewarderId);
			rewardFragment.loadInfo();
			rewardFragment.hideAnswerButton();
		}
	}

	public void loadAnswers() {
		new FollowTask(this).execute(new Void[0]);
	}

	public void loadRecommended() {
		new CollectTask(this).execute(new Void[0]);
	}

	// 更新当前展示的项目
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is not called, so getIntent() keeps the old Intent; the new one is passed
		// straight to loadIntentData.
		loadIntentData(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs only when coming back from a stopped state, not on first launch, so
		// answers are refreshed after the user leaves the screen and returns.
		answerFragment.refreshAnswers();
	}
}
