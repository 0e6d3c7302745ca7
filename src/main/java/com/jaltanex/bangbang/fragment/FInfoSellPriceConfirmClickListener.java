/*
 * Checks the price typed into the parent's priceEdit. When the price is accepted, it writes the
 * parsed value into the parent's target field and closes the dialog. Which checks apply depends on
 * the fragment's mode. In mode 10 the price is refused only when ConstantsPool.pendingCount is
 * negative. In mode 20 the price must not exceed pendingCount. Any other mode does nothing.
 */
package com.jaltanex.bangbang.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;

class FInfoSellPriceConfirmClickListener implements OnClickListener {
	final FInfoSellPriceDialogClickListener parent;
	private int price; 
	FInfoSellPriceConfirmClickListener(FInfoSellPriceDialogClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onClick(View arg0) {
		try {
			if(parent.fragment.mode == 10){
				if (ConstantsPool.pendingCount < 0) {
					CommonToast.createToast(parent.fragment.getActivity(),
							"余额不足以支付发布一条新的出售").showShort();
				}
				else if(Integer.parseInt(parent.priceEdit.getText().toString().trim()) <= 0){
					CommonToast.createToast(parent.fragment.getActivity(),
							"售价不可以低于或等于0财富值").showShort();
				}
				else {
					price = Integer.parseInt(parent.priceEdit.getText().toString().trim());
					parent.target.setText(String.valueOf(price));
					parent.dialog.dismiss();
				}

			}
			else if(parent.fragment.mode == 20){
				// The price is subtracted from the balance. For example, pendingCount 50 with
				// price 60 gives -10 and is refused, while price 50 gives 0 and passes the check.
				if (ConstantsPool.pendingCount - Integer.parseInt(parent.priceEdit.getText().toString().trim()) < 0) {
					CommonToast.createToast(parent.fragment.getActivity(),
							"余额不足以支付发布一条新的悬赏").showShort();
				}
				else if(Integer.parseInt(parent.priceEdit.getText().toString().trim()) <= 0){
					CommonToast.createToast(parent.fragment.getActivity(),
							"售价不可以低于或等于0财富值").showShort();
				}
				else {
					price = Integer.parseInt(parent.priceEdit.getText().toString().trim());
					parent.target.setText(String.valueOf(price));
					parent.dialog.dismiss();
				}
				
			}
   
		} catch (NumberFormatException e) {
			// Empty or non-numeric input makes parseInt throw and lands here, so the dialog stays
			// open with the input unchanged.
			CommonToast.createToast(parent.fragment.getActivity(), "您输入的不是合法值").showShort();
		}
		catch (Exception e){
			e.printStackTrace();
			CommonToast.createToast(parent.fragment.getActivity(), "你没有输入内容").showShort();
		}
		
	}
}
