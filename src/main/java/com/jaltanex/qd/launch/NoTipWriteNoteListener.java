/*
 * Handles the "是，不再提示" choice. It stores "yes" under the current accountName plus "notip" (account
 * "u1" writes "u1notip"), so later 业务笔记 taps skip the prompt. It then opens the note editor with
 * Fragment1Intro.currentDetail.
 */
package com.jaltanex.qd.launch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessWriteNewNoteActivity;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;
import com.jaltanex.qd.util.PreferenceStore;

		class NoTipWriteNoteListener implements DialogInterface.OnClickListener{
			Context context;
			public NoTipWriteNoteListener(Context context) {
				super();
				this.context = context;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				new PreferenceStore(context).put(ConstantsPool.accountName
						+ "notip", "yes");

				context.startActivity(new Intent(context,
						BusinessWriteNewNoteActivity.class).putExtra(
						"Detail", Fragment1Intro.currentDetail));
				
				
			}
			
			
			
		}
