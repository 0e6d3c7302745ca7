/*
 * Lets a chooser controller hand out the root view it built, through getViewRoot.
 */
package com.jaltanex.qd.widget.module.advancefilter;

import android.view.ViewGroup;

public interface AbstractForPopupSelectable{		
		public ViewGroup getViewRoot();
}
