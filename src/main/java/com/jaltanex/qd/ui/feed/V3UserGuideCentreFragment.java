/*
 * A main-menu guide fragment with nine buttons, all handed to one MainMenuClickListener once the
 * layout is inflated and injected. onCreate caches the application and MainActivity and shows a
 * toast through ToastHelper with the string pressed_bangbang. The remaining helpers swap
 * MainActivity's content fragment, set its action bar title and switch its sliding menu's touch
 * mode between 0 and 1.
 */
package com.jaltanex.qd.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.ui.base.BaseFragment;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 用户指南入口.
 */
public class V3UserGuideCentreFragment extends BaseFragment {
	CrApplication app;

	@ViewInject(id = R.id.bt_v3_local_projects)
	Button localProjectsButton;
	@ViewInject(id = R.id.bt_v3_all_projects)
	Button allProjectsButton;
	@ViewInject(id = R.id.bt_v3_bangbang)
	Button bangbangButton;
	@ViewInject(id = R.id.bt_v3_custom_subscript)
	Button customSubscriptButton;
	@ViewInject(id = R.id.bt_v3_retrieve_by_type)
	Button retrieveByTypeButton;
	@ViewInject(id = R.id.bt_v3_busi_show)
	Button busiShowButton;
	@ViewInject(id = R.id.bt_v3_sale)
	Button saleButton;
	@ViewInject(id = R.id.bt_v3_reward)
	Button rewardButton;
	@ViewInject(id = R.id.bt_v3_search)
	Button searchButton;

	MainActivity mainActivity;

	/**
	 * Constructed with the fragment itself before onCreate runs, so mainActivity is still null at
	 * that point.
	 */
	MainMenuClickListener buttonStyler = new MainMenuClickListener(this);

	final void disableSlidingMenu() {
		mainActivity.getSlidingMenu().setTouchModeAbove(0);
	}

	void switchFragment(BaseFragment targetFragment) {
		// The same replace as in the left menu fragment; commitAllowingStateLoss lets the swap
		// happen even after state was saved.
		mainActivity
			.getSupportFragmentManager()
			.beginTransaction()
			.replace(MainActivity.mainContentId, targetFragment)
			.commitAllowingStateLoss();
	}

	void openUrl(String actionbarTitle) {
		mainActivity.setActionBarTitle(actionbarTitle);
	}

	final void enableSlidingMenu() {
		mainActivity.getSlidingMenu().setTouchModeAbove(1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (CrApplication) getActivity().getApplication();
		mainActivity = (MainActivity) getActivity();

		ToastHelper.showToast(getActivity(), "pressed_bangbang");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_v2_user_guide_centre,
			container, false);
		FinalActivity.initInjectedView(this, view);
		// Must follow initInjectedView, otherwise every button field is still null.
		buttonStyler.setClickListeners(allProjectsButton, bangbangButton,
			busiShowButton, customSubscriptButton, localProjectsButton,
			retrieveByTypeButton, saleButton, rewardButton, searchButton);

		return view;
	}

}
