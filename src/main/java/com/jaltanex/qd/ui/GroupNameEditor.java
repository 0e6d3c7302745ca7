/*
 * Confirms or abandons the name typed into a group row. A confirm click checks the text against
 * the tag names in GroupTabAdapter.groups and commits unless it clashes, and losing focus also
 * commits unless a confirm is in progress. Committing an empty name removes the row; a non-empty
 * one slides the hidden edit panel back in, and NameEditAnimationListener then saves the name
 * through groupHelper and clears committing.
 */
package com.jaltanex.qd.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.adapter.GroupTabAdapter;
import com.jaltanex.qd.util.Logger;

class GroupNameEditor implements android.view.View.OnClickListener, android.view.View.OnFocusChangeListener {

     final BusinessNoteEditGroupActivity activity; 
     final EditText nameEdit;
     final String originalName;
     final ViewGroup itemView;
     final ViewGroup editPanel;
     final ViewGroup namePanel;
     final Button confirmButton;
     final Button cancelButton;
     /**
      * onClick sets this flag and NameEditAnimationListener clears it when the slide ends, so a
      * focus loss during a confirm does not commit a second time.
      */
     boolean committing;
     /**
      * True for a freshly created row; it decides whether the name is saved with
      * attachViewWithName or attachViewWithTitle, and is cleared after the first save.
      */
     boolean isNew;

	public GroupNameEditor(BusinessNoteEditGroupActivity context,boolean createNew, EditText edit, String originalname, ViewGroup item, ViewGroup epanel, ViewGroup npanel, Button confirm, Button cancel)
    {
        isNew = false;
        activity = context;
        nameEdit = edit;
        originalName = originalname;
        itemView = item;
        editPanel = epanel;
        namePanel = npanel;
        confirmButton = confirm;
        cancelButton = cancel;
        committing = false;
        isNew = createNew;
    }
	
	public void commitName()
    {
        // Only zero characters count as empty; a name of just spaces is not empty here and goes on
        // to be committed.
        boolean flag = nameEdit.getText().toString().equals("");

        if(flag)
        {
            Logger.info("out", (new StringBuilder("et_groupname输出：'")).append(nameEdit.getText().toString()).append("'     长度：").append(nameEdit.getText().toString().length()).toString());
            activity.groupContainer.removeView(itemView);
        } else
        {
            Animation myAnimation = new TranslateAnimation((float)editPanel.getMeasuredWidth(), 0.0F, 0.0F, 0.0F);
            myAnimation.setFillAfter(true);
            myAnimation.setDuration(300L);
            myAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            myAnimation.setAnimationListener(new NameEditAnimationListener(this));
            // The slide runs only while the edit panel is GONE, that is, after
            // EditGroupNameClickListener's animation has hidden it. If the panel is still visible,
            // no animation starts and nothing is saved.
            if(editPanel.getVisibility() == View.GONE)
                editPanel.startAnimation(myAnimation);
        }
    }

    @Override
    public void onClick(View view)
    {
        boolean duplicate = false;
        committing = true;
        Logger.info("et", "clicked the commit   执行一次CommitEditNew");
        
        for(int i = 0; i < GroupTabAdapter.groups.size(); i++){
            // When the text equals originalName, every pass continues, so keeping the row's own
            // name never counts as a duplicate.
            if(nameEdit.getText().toString().equals(originalName))
                continue;
            // The comparison is exact and case-sensitive on tagName, e.g. Work and work are
            // treated as different group names.
            String otherGroup = GroupTabAdapter.groups.get(i).tagName;
            if(nameEdit.getText().toString().equals(otherGroup))
            {
                duplicate = true;
                break;
            }
        }
        
        if(!duplicate)
            commitName();
        else
        	AppMsg.makeText(activity.self, "与当前存在的分组重名", AppMsg.STYLE_CONFIRM).show();
    }

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// This reads the view's current focus rather than hasFocus, and skips the commit while
		// committing is set by a confirm click.
		if(!view.hasFocus() && !committing) {
            Logger.info("et", "lost focus of EditView    执行一次CommitEditNew");
            commitName();
		}
	}

}
