/*
 * Shows the profile of the person who posted a reward question, plus a link to a related project.
 * newInstance stores the publisher and the anonymity flag as arguments, and onCreate reads them
 * back. onActivityCreated starts a background load task that is handed this fragment and the
 * publisher. loadPublisherInfo starts a separate task for the related project, which can fill the
 * title block through setProjTitle or empty it through clearProjTitle.
 */
package com.jaltanex.bangbang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.resources.R;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BuyerInformationFragment extends BaseFragment implements ContextProvider {
	@ViewInject(id = R.id.tv_publisher_name) TextView publisherNameView;
	@ViewInject(id = R.id.tv_posted_by_age) TextView ageView;
	@ViewInject(id = R.id.tv_posted_by_sex) TextView sexView;
	@ViewInject(id = R.id.tv_posted_by_jobs) TextView jobsView;
	@ViewInject(id = R.id.tv_published) TextView publishedView;
	@FieldAnnotation
	@ViewInject(id = R.id.iv_publisher_head)	RoundAngleImageView headImageView;
	@ViewInject(id = R.id.ratingBar1)RatingBar ratingBar;
	@ViewInject(id = R.id.block_proj_title)
	ViewGroup projTitleBlock;
	@ViewInject(id = R.id.tv_proj_title)TextView projTitleView;
	private String publisher;
	boolean isAnonymous;
	private String projTitle;
	private int projId;

	public static BuyerInformationFragment newInstance(String publisher, boolean isAnonymous) {
		BuyerInformationFragment fragment = new BuyerInformationFragment();
		Bundle args = new Bundle();
		args.putString("publisher", publisher);
		args.putBoolean("isAnonymous", isAnonymous);
		fragment.setArguments(args);
		return fragment;
	}

	public String getPublisherName() {
		// Returns whatever the name view currently shows, trimmed, so the value only means
		// something once the load task has written the name.
		return this.publisherNameView.getText().toString().trim();
	}
	
	public void loadPublisherInfo(String publisher) {
		new RelatedProjectTask(this, publisher).execute();
	}
	
	public void setPublishedText(String publishedTime, int count){
		publishedView.setText(TimeFormatter.formatJsonDate(publishedTime));
	}
	
	protected void clearProjTitle(){
		// Removes every child of the block, leaving the empty block itself in the layout.
		projTitleBlock.removeAllViews();
	}
	
	/**
	 * Stores the title and id for the getters and binds a click listener built with the same pair.
	 * The click and the getters therefore agree until the next call.
	 */
	protected void setProjTitle(String projTitle, int projId){
		this.projTitle = projTitle;
		this.projId = projId;
		Logger.debug("proj", "Get projId :" + this.projId);
		projTitleView.setText(projTitle);
		projTitleBlock.setOnClickListener(new NewsDetailClickListener(this, projTitle, projId));
	}
	
	public String getProjTitle() {
		return projTitle;
	}

	public int getProjId() {
		Logger.debug("proj", "Get Method get projId :" + this.projId);
		return projId;
	}
	
	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Started here rather than in onCreate, so the injected views exist and the activity is
		// attached when the task begins.
		BuyerPublisherInfoLoadTask task = new BuyerPublisherInfoLoadTask(this, publisher);
		task.execute();
		Logger.info("si", "悬赏者是否匿名？" + isAnonymous);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			publisher = getArguments().getString("publisher");
			isAnonymous = getArguments().getBoolean("isAnonymous");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bang_buyer_information, container, false);
		FinalActivity.initInjectedView(this, view);
		return view;
	}
}
