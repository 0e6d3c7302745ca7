/*
 * Loads a sale listing's detail for the fragment's infoId in the background and fills the
 * fragment's views with it. fetchSaleInfo returns the SaleInfoResult or the caught exception as an
 * Object, and onPostExecute branches on its type. On a "1" result it does several things: sets the
 * texts, stores infoTag and type on the fragment, reports a summary through callback, sets the
 * praise button by zantype, and adds both image lists to their blocks. Unless an exception cuts
 * the update short, fragment.info.perform() runs last when info is set.
 */
package com.jaltanex.bangbang.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfomation;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.uihelper.ImageGalleryHelper;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.resources.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.core.AsyncTask;

class HasBoughtSellSaleInfoTask extends
		AsyncTask<String, Integer, Object> {

	final HasBoughtSellFragment fragment;
	
	public HasBoughtSellSaleInfoTask(HasBoughtSellFragment f) {
		this.fragment = f;
	}

	protected Object fetchSaleInfo(String... params) {
		Object result = null;
		try {
			result = BangBangApi.getSaleDetail(fragment.infoId);
        } catch (ApiException e) {
        	// Exceptions are returned as the result so the UI-thread step can turn them into
        	// toasts.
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
		return fetchSaleInfo(params);
	}
	
	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Logger.debug("_Progress", HasBoughtSellFragment.class.getName());
        try {
	        if (result instanceof SaleInfoResult) {
	        	// A result other than "1" updates no view and shows no message.
	        	if (((SaleInfoResult) result).result.equals("1")) {
	        		SaleOrRewardInfomation info = ((SaleInfoResult) result).data;
	        		fragment.titleView.setText(info.getBiaoTi());
	        		fragment.contentView.setText(info.getMianFeiXinXi());
	        		fragment.wealthValue.setText(String.valueOf(info.getJinBiShu()));
	        		fragment.browseNum.setText(String.valueOf(info.getLiuLanShu()));
	        		fragment.transactionNum.setText(String.valueOf(info.getChengJiaoLiang()));
	        		fragment.praiseNum.setText(String.valueOf(info.getZan()));
	        		fragment.validView.setText(TimeFormatter.formatJsonDate(info.getYouXiaoQi()));
	        		// infoTag keeps the getAddtime value and is also the first argument passed to
	        		// the callback below.
	        		fragment.infoTag = info.getAddtime();
	        		
	        		// The date string has the form "/Date(1000)/". Removing the wrapper leaves
	        		// epoch milliseconds, here 1000. A value with anything more inside the
	        		// brackets fails parseLong and jumps to the catch below, so the remaining
	        		// steps are skipped.
	        		Date beginTime = new Date(Long.parseLong(info.YouXiaoQi.replace("/Date(", "").replace(")/", "").trim()));
	    			// Formats the date as yyyy-MM-dd in the device's default time zone.
	    			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        		String mianfei = "";
	        		// The text for the callback is cut to its first 20 characters. For example, 25
	        		// characters become 20, while 20 or fewer pass unchanged.
	        		if (info.MianFeiXinXi.length() > 20) {
	        			mianfei = info.MianFeiXinXi.substring(0, 20).toString();
	        		} else {
	        			mianfei = info.MianFeiXinXi;
	        		}
			    	if (fragment.callback != null) {
			    		// The callback receives the raw category with its commas, unlike the label
			    		// set further down.
			    		fragment.callback.onInfoChanged(fragment.infoTag, info.leibie, 
			    			sdf.format(beginTime), info.XiaJiaZhuangTai, info.BiaoTi, mianfei);
			    	}
	        		
	        		// fragment.type holds the same getJinBiShu value that is shown in wealthValue
	        		// above.
	        		fragment.type = info.getJinBiShu();
	        		// zantype 1 and 2 each pick a button image, and 2 also notifies dataHolder, as
	        		// a successful praise does. zantype 0 hides the button, and other values leave
	        		// it unchanged.
	        		if (info.getZantype() == 1) {
	        			fragment.payCheckButton.setBackgroundResource(R.drawable.icon_praise_light);
	        		} else if (info.getZantype() == 2) {
	        			fragment.payCheckButton.setBackgroundResource(R.drawable.icon_praise_night);
	        			if(fragment.dataHolder!=null)
	        				fragment.dataHolder.onCompleted();
	        		} else if(info.getZantype() == 0){
	        			fragment.payCheckButton.setVisibility(View.GONE);
	        		}
	        		
	        		fragment.billingInfo.setText(info.getShouFeiXinXi());
	        		
	        		// Commas in the category become spaces, so "a,b" is shown as "a b".
	        		fragment.classificationView.setText(info.getLeibie().replace(",", " "));
					fragment.areaView.setText(info.getFaBuDiZhi());
					
					// info.mianfei images go into imageBlock and info.fufei images into
					// chargeBlock, each added to the fragment's activity.
					ImageGalleryHelper.addSaleImages(fragment.getActivity(), fragment.imageBlock, info.mianfei);
					ImageGalleryHelper.addSaleImages(fragment.getActivity(), fragment.chargeBlock, info.fufei);
	        	}
	        } else if (result instanceof ApiException) {
				CommonToast.createToast(fragment.getActivity(),
						((ApiException) result).getDetail()).showShort();
			} else if (result instanceof Exception) {
				CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试")
						.showShort();
			}
	        // Runs after success, error and unmatched results alike, but is skipped when an
	        // exception above jumped to a catch.
	        if (fragment.info != null) {
	    		fragment.info.perform();
	    	}
        }
        catch (NumberFormatException e) {
        	// Failures are only printed, and fields set before the failure keep their new values.
        	e.printStackTrace();
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
