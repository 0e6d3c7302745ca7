/*
 * On a long press in the note list, takes the NoteEntity at the pressed position and shows a
 * titled two-item dialog. The choice goes to NoteActionListener together with that entity.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.qd.entity.NoteEntity;

class NoteLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

 NoteLongClickListener(Fragment3BusinessNote fragment3businessnote) {
  note = fragment3businessnote;
 }

 @Override
 public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
  NoteEntity item = (NoteEntity)parent.getItemAtPosition(position);
  String items[] = {
   "\u5220\u9664", "\u7f16\u8f91"
  };
  AlertDialog.Builder builder = (new AlertDialog.Builder(note.getActivity())).setItems(items, new NoteActionListener(this, item));
  builder.setTitle("\u64cd\u4f5c");
  builder.show();
  // Returning true consumes the long press, so no ordinary item click follows it.
  return true;
 }

 final Fragment3BusinessNote note;
}
