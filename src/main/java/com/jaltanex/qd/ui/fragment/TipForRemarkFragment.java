/*
 * Tip view with a single launch button whose tap is handled by LoginRedirectClickListener for this
 * fragment.
 */
package com.jaltanex.qd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;

public class TipForRemarkFragment extends BaseFragment {
	Button launchButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout params of the root element are not applied.
		View view = inflater.inflate(R.layout.snippet_launch_remark_tip, null);
		launchButton = (Button) view.findViewById(R.id.launch);
		launchButton.setOnClickListener(new LoginRedirectClickListener(this));

		return view;
	}

}
