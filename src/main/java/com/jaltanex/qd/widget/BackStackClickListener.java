/*
 * Click handler that pops the top entry of the support fragment back stack belonging to the
 * helper's context when its view is tapped.
 */
package com.jaltanex.qd.widget;

import android.support.v4.app.FragmentActivity;
import android.view.View;

class BackStackClickListener implements View.OnClickListener{
		final CustomActionBarHelper actionBarHelper;
		BackStackClickListener(CustomActionBarHelper actionBarHelper){
			this.actionBarHelper=actionBarHelper;
		}
		@Override
		public void onClick(View v) {
			// The cast needs the helper's context to be a FragmentActivity; any other type throws
			// ClassCastException on click.
			FragmentActivity fa=(FragmentActivity)actionBarHelper.mContext;
			  fa.getSupportFragmentManager().popBackStack();
		}
	}
