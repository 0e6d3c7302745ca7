/*
 * Handles a choice from the long-press note dialog. Index 0 calls saveNote and index 1 calls
 * editNote on the owning fragment's noteHandler with the pressed entity. The indices follow the
 * order of NoteLongClickListener's items array; any other index does nothing.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.content.DialogInterface;

import com.jaltanex.qd.entity.NoteEntity;

class NoteActionListener implements android.content.DialogInterface.OnClickListener
{

    NoteActionListener(NoteLongClickListener notelongclicklistener, NoteEntity noteentity)
    {
        parent = notelongclicklistener;
        entity = noteentity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case 0:
            parent.note.noteHandler.saveNote(entity);
            break;

        case 1:
            parent.note.noteHandler.editNote(entity);
            break;
        }
    }

    final NoteLongClickListener parent;
    final NoteEntity entity;
}
