/*
 * Sends a praise request for the fragment's infoId in the background and applies the outcome in
 * onPostExecute. requestPraise returns either the API result or the caught exception as a plain
 * Object, and onPostExecute branches on its runtime type. A success raises the shown praise count,
 * swaps the button image and notifies dataHolder. Failures become toasts.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.resources.R;

import net.tsz.afinal.core.AsyncTask;

class HasBoughtSellPraiseTask extends
		AsyncTask<String, Integer, Object> {

	final HasBoughtSellFragment fragment;
	
	HasBoughtSellPraiseTask(HasBoughtSellFragment f) {
		this.fragment = f;
	}

	protected Object requestPraise(String... params) {
		Object result = null;
		try {
			// The params passed to execute are ignored, and the second argument is always the same
			// string literal.
			result = BangBangApi.addPraise(fragment.infoId, "20");
        } catch (ApiException e) {
        	// The exception is returned rather than rethrown, so onPostExecute, which runs on the
        	// UI thread, can show it.
        	result = e;
        	e.printStackTrace();
        }
        catch (Exception e) {
        	result = e;
        	e.printStackTrace();
        }
		return result;
	}
	
	@Override
	protected Object doInBackground(String... params) {
		return requestPraise(params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof ResultEntity) {
			if (((ResultEntity) result).getResult().equals("1")) {
				// Reads the count back from the label and adds one, so "7" becomes "8". The label
				// must hold an integer.
				int number = Integer.valueOf(fragment.praiseNum.getText().toString().trim());
				fragment.praiseNum.setText(String.valueOf(number+1));
				fragment.payCheckButton.setBackgroundResource(R.drawable.icon_praise_night);
				if(fragment.dataHolder!=null)
					fragment.dataHolder.onCompleted();
			} else if (((ResultEntity) result).getResult().equals("0")) {
				// A "0" result shows the server's Error text, and any other result value shows
				// nothing.
				CommonToast.createToast(fragment.getActivity(),
						((ResultEntity) result).Error).show();
			}
		} else if (result instanceof ApiException) {
			CommonToast.createToast(fragment.getActivity(),
					((ApiException) result).getDetail()).showShort();
		} else if (result instanceof Exception) {
			CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试")
					.showShort();
		}
	}
}
