/*
 * Inflates the image grid, attaches a MaxSelectionAdapter and limits selection to what remains of
 * three images after those already picked.
 */
package com.jaltanex.bangbang.imagechooser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jaltanex.resources.R;
import com.tencent.mm.sdk.platformtools.Log;

/**
 * A placeholder fragment containing a simple view.
 */
public class ImageChooserActivity$PlaceholderFragment extends
		Fragment {
	GridView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_grid_list,
				container, false);
		gridView = (GridView) rootView.findViewById(R.id.grid);
		adapter = new MaxSelectionAdapter(this,
				getActivity(), gridView);
		gridView.setAdapter(adapter);
		Log.e("FINISH_MOUNT", String.valueOf(ImageChooserActivity.finishMount));
		// finishMount is the activity's static field, set in its onCreate before this fragment is
		// added. Example: finishMount 1 gives a limit of 2; above 3 the limit passed is negative.
		adapter.setMaxCount(3 - ImageChooserActivity.finishMount);
		return rootView;
	}

	private ImageChooserAdapter adapter;

}
