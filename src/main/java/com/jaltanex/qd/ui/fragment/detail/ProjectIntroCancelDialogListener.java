/*
 * Dialog button handler that cancels and then dismisses its dialog; cancel also fires any cancel
 * listener registered on it.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.content.DialogInterface;

class ProjectIntroCancelDialogListener implements android.content.DialogInterface.OnClickListener {

 ProjectIntroCancelDialogListener(Fragment2ProjectIntro fragment2projectintro) {
  intro = fragment2projectintro;
 }

 @Override
 public void onClick(DialogInterface dialog, int which) {
  dialog.cancel();
  dialog.dismiss();
 }

 final Fragment2ProjectIntro intro;
}
