/*
 * Click handler that opens the given popup list as a drop-down anchored to the stored button, not
 * to the clicked view.
 */
package com.jaltanex.qd.launch;

import android.view.View;
import android.widget.Button;

import com.jaltanex.qd.widget.ListPopupMenuHelper;

	final
	class PopupMenuClickListener implements View.OnClickListener{
		final ListPopupMenuHelper pop;
		final Button rb;
		PopupMenuClickListener(ListPopupMenuHelper pop,Button rb){
			this.pop=pop;
			this.rb=rb;
		}

		@Override
		public void onClick(View arg0) {
			pop.showPopupMenuAsDropDown(rb);
		}
		
		
	}
