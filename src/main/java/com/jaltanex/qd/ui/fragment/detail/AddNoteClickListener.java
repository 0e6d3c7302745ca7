/*
 * Click handler for a business-note fragment's add button. It opens AddNoteActivity with the
 * fragment's news id and title as extras, then records an "add_note" StatService event.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.jaltanex.qd.ui.AddNoteActivity;

class AddNoteClickListener implements android.view.View.OnClickListener {

 AddNoteClickListener(Fragment3BusinessNote fragment3businessnote) {
  note = fragment3businessnote;
 }

 @Override
 public void onClick(View v) {
  note.startActivity((new Intent(note.getActivity(), AddNoteActivity.class)).putExtra("newsid", note.newsId).putExtra("title", note.title));
  // The event is recorded after startActivity returns, so an exception from startActivity means no
  // event is recorded.
  StatService.onEvent(note.getActivity(), "add_note", "\u70b9\u51fb\u201c\u6dfb\u52a0\u7b14\u8bb0\u201d\u6309\u94ae\uff0c\u8fdb\u884c\u4e1a\u52a1\u7b14\u8bb0\u8bb0\u5f55");
 }

 final Fragment3BusinessNote note;
}
