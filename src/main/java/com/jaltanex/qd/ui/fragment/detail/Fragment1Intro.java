/*
 * Shows the overview of one item's detail. newInstance stores the item id as param1 and an
 * optional param2 as arguments, and onCreate reads them back and opens a preference-backed cache.
 * onCreateView binds the views and shows a progress layer. Each onResume submits DetailLoadTask to
 * an executor; the task posts the result to DetailHandler, which fills the views and then starts
 * ViewReleaseTask. The static currentDetail is shared by the load task, the handler and the join
 * and share listeners, so it holds whichever detail was posted last.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jaltanex.bangbang.ui.InfoIdHolder;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.ui.CustomDetailActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.PreferenceStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fragment1Intro extends BaseFragment {

	/**
	 * Static, so it is shared across all instances and keeps the last detail posted, not
	 * necessarily this fragment's.
	 */
	public static Detail currentDetail;
	TextView publishDateView, titleView;
	TextView projectDateView, sumView, areaView, stageView, addressView,
			contentView, materialView, followView;
	View progressLayer, deviceAreaLayer, followAreaLayer;
	Button rewardButton, saleButton, shareButton;
	/**
	 * Keyed by param1; DetailLoadTask reads it first and writes each fetched result back to it.
	 */
	public PreferenceStore<Detail> detailCache;
	InfoIdHolder projectInfo;

	/**
	 * Submitted again on every resume; it does not guard against a load that is still running.
	 */
	private Runnable loadTask = new DetailLoadTask(this);

	String param1;
	String param2;

	/**
	 * Receives the what-1 messages posted by loadTask.
	 */
	Handler handler = new DetailHandler(this);

	/**
	 * param1 is the item id and cache key; a non-null param2 selects the project-detail request
	 * instead of getFullInfo.
	 */
	public static Fragment1Intro newInstance(String param1, String param2) {
		Fragment1Intro fragment = new Fragment1Intro();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * load detail data via id,actually both normal detail and project detail
	 */
	private void loadDetail() {

		// A DetailActivity host runs the load on its own executor, followed by the activity's
		// runnable. A CustomDetailActivity host gets a fresh pool of three threads; shutdown lets
		// the queued task finish and then releases the threads. With any other host nothing loads,
		// and the progress layer stays visible.
		if (getActivity() instanceof DetailActivity) {
			DetailActivity detailActivity = (DetailActivity) getActivity();
			detailActivity.executor.execute(loadTask);
			detailActivity.executor.execute(detailActivity.runnable);
		} else if (getActivity() instanceof CustomDetailActivity) {
			ExecutorService pool = Executors.newFixedThreadPool(3);
			pool.execute(loadTask);
			pool.shutdown();
		}

	}

	public Fragment1Intro() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailCache = new PreferenceStore<Detail>(getActivity(), "DetailCache");
		if (getArguments() != null) {
			param1 = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
			// projectInfo exists only when arguments were supplied; ShareClickListener reads its
			// infoIdThird.
			projectInfo = new InfoIdHolder(param1);
		}
		ToastHelper.showToast(getInterceptor(),
				"pressed_engineer_info_item");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View _v = inflater.inflate(R.layout.fragment_fragment1_intro, container,
				false);

		titleView = (TextView) _v.findViewById(R.id.tv_detail_title);
		publishDateView = (TextView) _v.findViewById(R.id.tv_publish_date);
		projectDateView = (TextView) _v.findViewById(R.id.tv_project_date);
		sumView = (TextView) _v.findViewById(R.id.tv_project_sum);
		materialView = (TextView) _v
				.findViewById(R.id.tv_project_device_material);
		followView = (TextView) _v.findViewById(R.id.tv_project_follow);
		areaView = (TextView) _v.findViewById(R.id.tv_area);
		stageView = (TextView) _v.findViewById(R.id.tv_stage);
		addressView = (TextView) _v.findViewById(R.id.tv_project_address);
		contentView = (TextView) _v.findViewById(R.id.tv_project_content);

		deviceAreaLayer = _v.findViewById(R.id.device_area);
		followAreaLayer = _v.findViewById(R.id.follow_area);
		rewardButton = (Button) _v.findViewById(R.id.bt_do_publish_reward);
		saleButton = (Button) _v.findViewById(R.id.bt_do_publish_sale);
		progressLayer = _v.findViewById(R.id.progress_layer);
		shareButton = (Button) _v.findViewById(R.id.bt_send_to_friend);

		// Stays visible until DetailHandler hides it after a detail arrives.
		progressLayer.setVisibility(View.VISIBLE);

		// One listener serves both buttons and tells them apart by view id.
		ProjectJoinClickListener joinListener = new ProjectJoinClickListener(
				Fragment1Intro.this);
		rewardButton.setOnClickListener(joinListener);
		saleButton.setOnClickListener(joinListener);

		return _v;
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading on resume means that returning to this fragment re-reads the cache and posts to
		// the handler again.
		loadDetail();
		StatService.onResume(getActivity());
	}

	/**
	 * Started on a new thread by DetailHandler after each detail is handled.
	 */
	Runnable viewReleaseTask = new ViewReleaseTask(this);

}
