/*
 * Switches a group row into name-editing mode. The name field becomes editable text, takes focus
 * with the keyboard forced up, and gets its cursor at the end; the edit panel then slides right by
 * its own width. When the slide ends, EditPanelAnimationListener hides that panel and makes the
 * confirm and cancel buttons unclickable.
 */
package com.jaltanex.qd.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

class EditGroupNameClickListener implements android.view.View.OnClickListener {

	final BusinessNoteEditGroupActivity activity;

	final EditText nameEdit;
	final ViewGroup namePanel, editPanel;
	final Button confirmButton, cancelButton;

	EditGroupNameClickListener(BusinessNoteEditGroupActivity context,
			EditText edittext, ViewGroup editgrouppanel, ViewGroup namegrouppanel,
			Button okbutton, Button cancelbutton) {
		super();
		activity = context;
		nameEdit = edittext;
		editPanel = editgrouppanel;
		namePanel = namegrouppanel;
		confirmButton = okbutton;
		cancelButton = cancelbutton;
	}

	@Override
	public void onClick(View view) {
		nameEdit.setEnabled(true);
		// Input type 1 is InputType.TYPE_CLASS_TEXT. The field must be enabled and focusable
		// before requestFocus can give it focus.
		nameEdit.setInputType(1);
		nameEdit.setFocusable(true);
		nameEdit.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService("input_method");
		// Shows the keyboard for the name field focused above. 2 is
		// InputMethodManager.SHOW_FORCED.
		inputMethodManager.showSoftInput(nameEdit, 2);
		// Setting the selection at the text length puts the cursor after the last character, e.g.
		// at index 4 for a four-character name.
		nameEdit.setSelection(nameEdit.getText().toString().length());
		TranslateAnimation myAnimation = new TranslateAnimation(0.0F,
				(float) editPanel.getMeasuredWidth(), 0.0F, 0.0F);
		myAnimation.setFillAfter(true);
		myAnimation.setDuration(300L);
		myAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		myAnimation.setAnimationListener(new EditPanelAnimationListener(this));
		editPanel.startAnimation(myAnimation);
	}

}
