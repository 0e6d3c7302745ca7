/*
 * Drives the end of a name commit started by GroupNameEditor. When the slide-in starts, it saves
 * the typed name through groupHelper. When it ends, it fixes the name panel's width, locks the
 * name field, re-enables the buttons, shows the edit panel and clears committing.
 */
package com.jaltanex.qd.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;

class NameEditAnimationListener implements android.view.animation.Animation.AnimationListener {

    final GroupNameEditor editor;
    
    NameEditAnimationListener(GroupNameEditor namepanelEditor)
    {
        super();
        this.editor = namepanelEditor;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        ViewGroup.LayoutParams params = editor.namePanel.getLayoutParams();
        int measuredIntSize = editor.namePanel.getMeasuredWidth();
        params.width = measuredIntSize;
        editor.namePanel.setLayoutParams(params);
        editor.nameEdit.setEnabled(false);
        editor.confirmButton.setClickable(true);
        editor.cancelButton.setClickable(true);
        editor.editPanel.setVisibility(android.view.View.VISIBLE);
        // Clearing committing lets a later focus loss on this row commit again.
        editor.committing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

	@Override
	public void onAnimationStart(Animation animation) {

        // isNew picks attachViewWithName for a new row and attachViewWithTitle for an existing
        // one. Clearing it afterwards sends any later rename of the same row down the title path.
        if(editor.isNew)
            editor.activity.groupHelper.attachViewWithName(editor.itemView, editor.nameEdit.getText().toString());
        else
            editor.activity.groupHelper.attachViewWithTitle(editor.itemView, editor.nameEdit.getText().toString());
        editor.isNew = false;
    
	}

}
