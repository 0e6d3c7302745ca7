/*
 * Dialog button handler that opens MainActivity with action "login" from the project intro's
 * activity and then finishes that activity, so Back will not return to it.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaltanex.qd.ui.MainActivity;

class LoginRedirectListener implements android.content.DialogInterface.OnClickListener {

 LoginRedirectListener(Fragment2ProjectIntro fragment2projectintro) {
  intro = fragment2projectintro;
 }

 @Override
 public void onClick(DialogInterface dialog, int which) {
  intro.activity.startActivity((new Intent(intro.activity, MainActivity.class)).putExtra("action", "login"));
  intro.activity.finish();
 }

 final Fragment2ProjectIntro intro;
}
