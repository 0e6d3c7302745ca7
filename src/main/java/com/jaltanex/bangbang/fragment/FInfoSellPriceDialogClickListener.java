/*
 * Each click inflates and shows a fresh price dialog and wires its OK and cancel buttons to the
 * confirm and cancel listeners. Those listeners reach back through the package-visible target,
 * priceEdit and dialog fields. A new Dialog replaces the field on every click, so the listeners
 * always act on the latest dialog.
 */
package com.jaltanex.bangbang.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;

class FInfoSellPriceDialogClickListener implements OnClickListener {
	final FInfoSellFragment fragment;
	
	private TextView remainingText;
	private ImageView lineImage;
	private TextView symbolText;
	private LinearLayout remainBlock;
	
	/**
	 * Shared with the confirm and cancel listeners, which read and update these three fields.
	 */
	EditText target; 
	EditText priceEdit; 
	Dialog dialog;
	
	public FInfoSellPriceDialogClickListener(FInfoSellFragment f, EditText target) {
		this.fragment = f;
		this.dialog = null;
		this.target = target; 
	}
	
	@Override
	public void onClick(View arg0) {
		LayoutInflater factory = LayoutInflater.from(fragment.getActivity().getApplicationContext());
		View alertDialog = factory.inflate(R.layout.alertdialog_bang_sell_price, null);
		dialog = new Dialog(fragment.getActivity(), R.style.CustomDialog);
		dialog.addContentView(alertDialog, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		
		remainBlock = (LinearLayout)alertDialog.findViewById(R.id.remain_block);
		lineImage = (ImageView)alertDialog.findViewById(R.id.iv_line);
		symbolText = (TextView)alertDialog.findViewById(R.id.alert_symbo);
		
		// Mode 20 shows the remaining-balance block and the divider line and relabels the symbol
		// text. Other modes keep the layout's defaults.
		if(fragment.mode == 20){
			remainBlock.setVisibility(View.VISIBLE);
			lineImage.setVisibility(View.VISIBLE);
			symbolText.setText("悬  赏");
		}
		
	    remainingText = (TextView)alertDialog.findViewById(R.id.tv_remaining);
	    // The remaining balance shown is ConstantsPool.pendingCount as read at the moment the
	    // dialog opens.
	    remainingText.setText(String.valueOf(ConstantsPool.pendingCount));
		dialog.show();
		
		priceEdit = (EditText) dialog.findViewById(R.id.et_alertdialog_price);
		// The edit box starts with the trimmed text from the target field, so reopening the dialog
		// begins from the last accepted price.
		priceEdit.setText(target.getText().toString().trim());
		dialog.getWindow().findViewById(R.id.bt_alertdialog_ok)
				.setOnClickListener(new FInfoSellPriceConfirmClickListener(this));
		dialog.getWindow().findViewById(R.id.bt_alertdialog_cancel)
				.setOnClickListener(new FInfoSellPriceCancelClickListener(this));
	}
}
