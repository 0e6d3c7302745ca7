/*
 * Opens the business-note editor for the current detail item, passing Fragment1Intro.currentDetail
 * as "Detail". It ignores its dialog arguments, which lets NoteMenuItemClickListener call it
 * directly with null. The fragment's interceptor must be a DetailActivity, or the cast throws.
 */
package com.jaltanex.qd.launch;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;
import com.jaltanex.qd.ui.DetailActivity;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;

		class WriteNoteDialogListener implements DialogInterface.OnClickListener{
			
			BaseFragment fragment;
			public WriteNoteDialogListener(BaseFragment fragment) {
				super();
				this.fragment = fragment;
			}

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				fragment.getActivity().startActivity(new Intent((DetailActivity) fragment.getInterceptor(),
						BusinessWriteNewNoteActivity.class).putExtra(
						"Detail", Fragment1Intro.currentDetail));
				
			}
			
			
			
		}
