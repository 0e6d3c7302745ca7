/*
 * Shows a publisher's profile and a related project. newInstance passes the publisher id and an
 * anonymity flag as arguments. onActivityCreated starts a PublisherInfoLoadTask for that
 * publisher, and loadPublisher separately starts a RelatedProjectLoadTask for a given project id.
 * setProject records the project title and index, shows the title and attaches a
 * NewsItemClickListener built from them to the project block.
 */
package com.jaltanex.bangbang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SellerInformationFragment extends BaseFragment {
	@ViewInject(id = R.id.tv_publisher_name)
	TextView tv_publisher_name;

	@ViewInject(id = R.id.tv_posted_by_age)
	TextView tv_posted_by_age;

	@ViewInject(id = R.id.tv_posted_by_sex)
	TextView tv_posted_by_sex;

	@ViewInject(id = R.id.tv_posted_by_jobs)
	TextView tv_posted_by_jobs;

	@ViewInject(id = R.id.tv_published)
	TextView tv_published;


	@FieldAnnotation
	@ViewInject(id = R.id.iv_user_head)
	RoundAngleImageView iv_user_head;

	@ViewInject(id = R.id.rb_progress_bar)
	RatingBar rb_progress_bar;

	@ViewInject(id = R.id.block_proj_title)
	ViewGroup block_proj_title;

	@ViewInject(id = R.id.tv_proj_title)
	TextView tv_proj_title;

	public int projectIndex;
	public String projectTitle;

	private String publisherId;
	boolean anonymous = false;


	public static SellerInformationFragment newInstance(String id, boolean b) {
		SellerInformationFragment fragment = new SellerInformationFragment();
		Bundle args = new Bundle();
		args.putString("publisherId", id);
		args.putBoolean("isAnonymous", b);
		fragment.setArguments(args);
		return fragment;
	}

	public int getProjectIndex() {
		return projectIndex;
	}

	public void setPublishTime(String publishTime) {
		// The raw publish time is converted by TimeFormatter.formatJsonDate and shown after a
		// fixed label, with no separator between them.
		tv_published.setText("更新时间" + TimeFormatter.formatJsonDate(publishTime));
	}
	protected void setProject(String title, int id) {
		projectTitle = title;
		projectIndex = id;
		tv_proj_title.setText(title);
		// setOnClickListener replaces any earlier listener, so calling setProject again points the
		// block at the latest title and index.
		block_proj_title.setOnClickListener(new NewsItemClickListener(this, title, id));
	}
	public String getProjectTitle(){
		return projectTitle;
	}


	public void loadPublisher(String projectId) {
		new RelatedProjectLoadTask(this, projectId).execute();
	}


	public String getPublisherName() {
		return tv_publisher_name.getText().toString();
	}

	protected void clearProjectBlock(){
		// Removes every child view of the project block. projectTitle and projectIndex keep their
		// last values.
		block_proj_title.removeAllViews();	
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		new PublisherInfoLoadTask(this, publisherId).execute();
		// anonymous is only logged here. The load task is built from the publisher id alone.
		Logger.info("si", "出售者是否匿名？" + anonymous);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			publisherId = getArguments().getString("publisherId");
			anonymous = getArguments().getBoolean("isAnonymous");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_bang_seller_information, container, false);
		FinalActivity.initInjectedView(this, view);

		return view;
	}
}
