/*
 * Shows a dialog in the custom dialog style that displays an amount string and wires up three
 * buttons. One closes the dialog; the other two close it and open in-app web pages through
 * TakeAmountListener and PurchaseListener.
 */
package com.jaltanex.bangbang.uihelper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.resources.R;

public class AmountDialogHelper {
    public static void showAmountDialog(final Activity activity, String amount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alertdialog_amount, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(amount);
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(view);
        dialog.show();

        // Controls are found through the dialog window after show() and get their listeners then;
        // each listener holds the same Dialog so it can dismiss it before acting.
        dialog.getWindow().findViewById(R.id.tv_delete).setOnClickListener(new DismissDialogListener(dialog));
        dialog.getWindow().findViewById(R.id.bt_green_take_amount).setOnClickListener(new TakeAmountListener(dialog, activity));
        dialog.getWindow().findViewById(R.id.bt_wark).setOnClickListener(new PurchaseListener(dialog, activity));
    }
}
