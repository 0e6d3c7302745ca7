package com.jaltanex.qd.ui.fragment.detail;

import android.content.DialogInterface;

class CancelDialogListener2 implements android.content.DialogInterface.OnClickListener {

 CancelDialogListener2(Fragment2ProjectIntro fragment2projectintro) {
  intro = fragment2projectintro;
 }

 @Override
 public void onClick(DialogInterface dialog, int which) {
  // Cancelling first lets any cancel listener on the dialog run before it closes.
  dialog.cancel();
  dialog.dismiss();
 }

 final Fragment2ProjectIntro intro;
}
