/*
 * Shows one answer to a reward question, wires its buttons, and hands role-specific setup to one
 * of three helper objects. newInstance packs the answer id, a role code and a title into the
 * arguments, and onCreate reads them back and rejects any role outside the three codes.
 * onCreateView inflates and injects the views and builds the helper for that role.
 * onActivityCreated then runs that helper's setup and attaches click listeners, each of which
 * receives this fragment. Successful results with request codes 700 or 800 rerun the first or
 * second helper's setup.
 */
package com.jaltanex.bangbang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.Action;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AnswerInformationFragment extends BaseFragment{
	public String extraString; 
	// role codes: 61681, 61682, 61683
	int role = 61683;	
	@ViewInject(id = R.id.tv_reward_title)TextView rewardTitleView;
	@ViewInject(id = R.id.tv_browse_num)TextView browseNumView;
	@ViewInject(id = R.id.tv_praise_num)TextView praiseNumView;
	@ViewInject(id = R.id.tv_wealth_value)TextView wealthValueView;
	@ViewInject(id = R.id.ll_free_images)ViewGroup freeImagesBlock;
	@ViewInject(id = R.id.tv_transaction_num)TextView transactionNumView;
	@ViewInject(id = R.id.tv_questioning_date)TextView questioningDateView;
	@ViewInject(id = R.id.tv_pay_answer_content)TextView payAnswerContentView;
	@ViewInject(id = R.id.tv_questioning_content)TextView questioningContentView;
	@ViewInject(id = R.id.tv_nswer_free_information)TextView freeInfoView;
	@ViewInject(id = R.id.tv_answer_questioning_date)TextView answerQuestioningDateView;
	@ViewInject(id = R.id.tv_answer_questioning_content) TextView answerQuestioningContentView;
	@ViewInject(id = R.id.bt_reply) Button replyButton;
	@ViewInject(id = R.id.bt_pay_check) Button payCheckButton;
	@ViewInject(id = R.id.bt_questioning) Button questioningButton;
	@ViewInject(id = R.id.bt_satisfactory_answer) Button satisfactoryButton;
	@ViewInject(id = R.id.ll_reply_append) ViewGroup replyAppendBlock;
	@ViewInject(id = R.id.ll_has_been_paid) LinearLayout paidBlock;
	@ViewInject(id = R.id.ll_asked_questions) LinearLayout askedQuestionsBlock;
    @ViewInject(id = R.id.content_of_charge_block) ViewGroup chargeBlock;
    @ViewInject(id = R.id.ll_pay_answer_pictures) ViewGroup payAnswerPicturesBlock;
	@ViewInject(id = R.id.ll_questioning_and_satisfaction) ViewGroup questioningSatisfactionBlock;
	@ViewInject(id = R.id.rl_unpaid) ViewGroup unpaidBlock;
	@ViewInject(id = R.id.bt_support_check) Button supportCheckButton;
	@ViewInject(id = R.id.all) ViewGroup contentBlock;
	private String title ;
	String answerInfoId;
	boolean isFree;	
	int count;
	VoidCallback replyListener;
	boolean initialized = false;	
	AnswerInteractionListener callback;
	Action chargeListener;
	/**
	 * Holds the same helper object as whichever of the three typed fields below is set, kept here
	 * as the shared contract type.
	 */
	AnswerFragmentContract roleView;
	public void setChargeListener(Action action) {
        chargeListener = action;
    }
	
	public void setReplyListener(VoidCallback listener) {
		replyListener = listener;
	}

    public void setCallback(AnswerInteractionListener listener) {
		callback = listener;
	}
	
	/**
	 * Must run after view injection. Each call rebuilds the purchase click listener with the same
	 * text, replacing any earlier one.
	 */
	public void setWealthText(CharSequence text){
		wealthValueView.setText(text);
		payCheckButton.setOnClickListener(new AnswerPurchaseDialogClickListener(this,text));
	}
	
	public void setContentText(String text){
		// Clears the block first, so repeated calls leave exactly one text view rather than a
		// stack of them.
		contentBlock.removeAllViews();
		TextView textView = new TextView(getActivity());
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setText(text);
		contentBlock.addView(textView);
		// Forces a redraw and a new layout pass so the swapped child is measured and shown.
		contentBlock.invalidate();
		contentBlock.requestLayout();
	}
	
	public void setFree(boolean free) {
		isFree = free;
	}
	
	/**
	 * onCreateView assigns only the field that matches the role, and the other two stay null.
	 * These null checks are how onActivityCreated and onActivityResult pick the helper to call.
	 */
	AnswerFragmentActions firstRoleView;
	AnswerActionCallback secondRoleView;
	NotPaidAnswerCallback thirdRoleView;
	
	public static AnswerInformationFragment newInstance(String answerInfoId,int role,String title) {
		AnswerInformationFragment fragment = new AnswerInformationFragment();
		Bundle args = new Bundle();
		args.putString("ANSWERINFOID", answerInfoId);
		args.putInt("role", role);
		args.putString("TITLE", title);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.debug("role", "init()");
		if (firstRoleView != null) {			
			Logger.debug("role", "FirstView");
			firstRoleView.init();
		}
		if (secondRoleView != null) {
			Logger.debug("role", "SecondView");
			secondRoleView.onSecondaryAction();
		}
		if (thirdRoleView != null) {
			Logger.debug("role", "ThirdView");
			thirdRoleView.setBestAnswerAlready2();
		}
		// Drops the first three characters of the title, so a title like abcXYZ shows XYZ. The
		// title from the arguments must be non-null and at least three characters long.
		rewardTitleView.setText(title.substring(3));
		rewardTitleView.setOnClickListener(new InfoIdClickListener(this));
		supportCheckButton.setOnClickListener(new PayAnswerClickListener(this));
		replyButton.setOnClickListener(new CallbackClickListener(this));
		satisfactoryButton.setOnClickListener(new BestAnswerDialogClickListener(this));
		questioningButton.setOnClickListener(new AnswerInformationClickListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
		// Only successful results count. Code 700 reruns the first helper's init, code 800 reruns
		// the second helper's action, and any other code is ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 700 && firstRoleView != null) {
				firstRoleView.init();
			}
			if (requestCode == 800 && secondRoleView != null) {
				secondRoleView.onSecondaryAction();
			}	
		} 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			role = getArguments().getInt("role");
			answerInfoId = getArguments().getString("ANSWERINFOID");
			title = getArguments().getString("TITLE");
			Logger.debug("role", " AnswerInformationFragment 传入role id:  " + role);
		}	
		// Rejects any role other than the three codes before the views are built, so the switch in
		// onCreateView always finds a matching case.
		if(role != 61681 && role != 61682 && role != 61683)
			throw new RuntimeException("人称必须是Role中定义的三个中的一个");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bang_answer_information, container, false);
		FinalActivity.initInjectedView(this, view);
		// Builds the helper after view injection and before onActivityCreated, which calls into
		// it.
		switch (role) {
		case 61681:
			roleView = new AnswerFragmentActions(this);
			firstRoleView = (AnswerFragmentActions) roleView;
			break;
		case 61682:
			roleView = new AnswerActionCallback(this);
			secondRoleView = (AnswerActionCallback) roleView;
			break;
		case 61683:
			roleView = new NotPaidAnswerCallback(this);
			thirdRoleView = (NotPaidAnswerCallback) roleView;
			break;
		}
		return view;		
	}
}
