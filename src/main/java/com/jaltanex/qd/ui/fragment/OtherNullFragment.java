/*
 * Placeholder that reads a puid from its arguments into message and gives this fragment to
 * SendOneKeyClickListener on its single button.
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
 * TA的帮帮为空时的占位页: 一键提醒TA发布.
 */
public class OtherNullFragment extends BaseFragment {
	Button oneKeyButton;
	/**
	 * 被提醒用户的 puid, 由 SendOneKeyTask 发送.
	 */
	String message;

	public static OtherNullFragment newInstance(String puid) {
		OtherNullFragment fragment = new OtherNullFragment();
		// Kept in the arguments bundle so the value survives when Android recreates the fragment.
		Bundle args = new Bundle();
		args.putString("puid", puid);
		fragment.setArguments(args);
		return fragment;
	}

	public OtherNullFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the fragment is built with the plain constructor, no arguments exist and message
		// stays null.
		if (getArguments() != null) {
			message = getArguments().getString("puid");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_other_null, container, false);
		oneKeyButton = (Button) view.findViewById(R.id.bt_one_key_tell);
		oneKeyButton.setOnClickListener(new SendOneKeyClickListener(this));
		return view;
	}
}
