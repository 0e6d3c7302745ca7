/*
 * Handles the save button of the basic-info screen. It reads the form and compares each field with
 * the values loaded earlier, and if nothing changed it simply finishes. Otherwise it shows a
 * confirm dialog. The confirm button submits through BasicInfoSubmitClickListener, and the cancel
 * button, via DismissDialogListener, closes the dialog and the screen.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;

class SaveInfoClickListener implements View.OnClickListener {
    final PersonCenterBasicInfoActivity activity;
    /**
     * Package-visible so DismissDialogListener can dismiss it; it stays null until a save is
     * attempted with changed fields.
     */
    Dialog dialog;
    private TextView contentText;
    private Button confirmButton;
    private Button cancelButton;

    SaveInfoClickListener(PersonCenterBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // readInputs must run first so the comparison below sees the current form contents.
        activity.readInputs();

        // All five fields must match for the early exit; a single changed field, such as a new
        // email, leads to the dialog instead.
        if(activity.nameInput.equals(activity.userName)&&
                activity.birthdayInput.equals(activity.birthdayValue)&&
                activity.emailInput.equals(activity.emailValue)&&
                activity.qqInput.equals(activity.qqValue)&&
                activity.sexInput.equals(activity.sexValue)){
            activity.finish();
        }else {
            View view = LayoutInflater.from(activity.activity.getApplicationContext()).inflate(R.layout.alertdialog_be_best, null);
            dialog = new Dialog(activity.activity, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            contentText = (TextView) view.findViewById(R.id.tv_content);
            confirmButton = (Button)view.findViewById(R.id.bt_green_take_amount);
            cancelButton = (Button)view.findViewById(R.id.bt_wark);
            contentText.setText("是否提交修改的内容？");
            confirmButton.setOnClickListener(new BasicInfoSubmitClickListener(activity));
            cancelButton.setOnClickListener(new DismissDialogListener(this));
        }
    }
}
