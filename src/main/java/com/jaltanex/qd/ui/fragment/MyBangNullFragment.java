/*
 * Inflates a placeholder layout and binds its two buttons to OpenPostRewardClickListener and
 * OpenSellInfoClickListener, each given this fragment; it takes no arguments.
 */
package com.jaltanex.qd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

/**
 * 我的帮帮为空时的占位页: 去发布悬赏或出售.
 */
public class MyBangNullFragment extends BaseFragment {
	Button postRewardButton;
	Button sellInfoButton;

	public static MyBangNullFragment newInstance() {
		return new MyBangNullFragment();
	}

	/**
	 * Android recreates fragments through this empty public constructor.
	 */
	public MyBangNullFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the container adds the returned view itself.
		View view = inflater.inflate(R.layout.fragment_my_bang_null, container, false);
		postRewardButton = (Button) view.findViewById(R.id.bt_null_post_reward);
		sellInfoButton = (Button) view.findViewById(R.id.bt_null_sell_info);
		postRewardButton.setOnClickListener(new OpenPostRewardClickListener(this));
		sellInfoButton.setOnClickListener(new OpenSellInfoClickListener(this));
		return view;
	}
}
