/*
 * Opens a purchase confirmation dialog on click, showing the price given at construction, and
 * wires its buttons to the buy, cancel and delete listeners.
 */
package com.jaltanex.bangbang.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;

class AnswerPurchaseDialogClickListener implements OnClickListener {
    final AnswerInformationFragment fragment;
    /**
     * Replaced on every click and read by the three button listeners, so each of them dismisses
     * the most recent dialog.
     */
    Dialog dialog;
    private CharSequence price;
    
    public AnswerPurchaseDialogClickListener(AnswerInformationFragment fragment, CharSequence charSequence) {
        super();
        this.fragment = fragment;
        price = charSequence;
    }

    @Override
    public void onClick(View v) {
        Context ctx = fragment.getActivity().getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);

        View xxx = inflater.inflate(R.layout.alertdialog_amount, null);
        // Each click builds and shows a new dialog; the views are looked up afterwards on the
        // already inflated xxx.
        dialog = new Dialog(fragment.getActivity(), R.style.CustomDialog);
        dialog.setContentView(xxx);
        dialog.show();

        TextView tv1 = (TextView) xxx.findViewById(R.id.tv_content);
        Button bt4 = (Button) xxx.findViewById(R.id.bt_green_take_amount);
        Button bt5 = (Button) xxx.findViewById(R.id.bt_wark);
        TextView tv2 = (TextView) xxx.findViewById(R.id.tv_delete);

        // The price is inserted exactly as given, so a price of "5" produces the text
        // 查看此回答需要支付5财富值，是否购买查看？
        tv1.setText("查看此回答需要支付" + price + "财富值，是否购买查看？");
        bt4.setText("购买");
        bt5.setText("取消");
        bt4.setOnClickListener(new BuyConfirmClickListener(this));
        bt5.setOnClickListener(new CancelPurchaseClickListener(this));

        tv2.setOnClickListener(new DeletePurchaseClickListener(this));
    }
}
