/*
 * Dialog handler that opens MainActivity with action "login" and finishes the detail screen held
 * by the menu listener. Going back therefore does not return to that screen.
 */
package com.jaltanex.qd.launch;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.ui.MainActivity;

		class LoginRedirectListener implements DialogInterface.OnClickListener{
			
			final NoteMenuItemClickListener menuListener;
			LoginRedirectListener(NoteMenuItemClickListener menuListener) {
				super();
				this.menuListener = menuListener;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				menuListener.da.startActivity(new Intent(menuListener.da,
						MainActivity.class).putExtra(
						"action", "login"));
				menuListener.da.finish();
			}
			
			
			
		}
