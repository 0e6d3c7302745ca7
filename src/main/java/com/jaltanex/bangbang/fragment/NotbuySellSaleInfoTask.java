package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfomation;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.uihelper.ImageGalleryHelper;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.TimeFormatter;

import net.tsz.afinal.core.AsyncTask;

/**
 * Loads the sale the viewer has not bought yet and fills NotbuySellFragment: the free part, the
 * counts and the price the pay button asks for.
 */
class NotbuySellSaleInfoTask extends AsyncTask<String, Integer, Object> {
	final NotbuySellFragment fragment;

	NotbuySellSaleInfoTask(NotbuySellFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(String... params) {
		try {
			return BangBangApi.viewSaleInfo(fragment.infoId);
		} catch (Exception e) {
			e.printStackTrace();
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result instanceof SaleInfoResult) {
			// Only "1" fills the screen; any other code shows the server's Error text.
			if (((SaleInfoResult) result).result.equals("1")) {
				SaleOrRewardInfomation info = ((SaleInfoResult) result).data;
				fragment.titleView.setText(info.BiaoTi);
				fragment.contentView.setText(info.MianFeiXinXi);
				fragment.wealthValue.setText(String.valueOf(info.JinBiShu));
				fragment.browseNum.setText(String.valueOf(info.LiuLanShu));
				fragment.transactionNum.setText(String.valueOf(info.ChengJiaoLiang));
				fragment.praiseNum.setText(String.valueOf(info.zan));
				fragment.validView.setText(TimeFormatter.formatJsonDate(info.YouXiaoQi));
				fragment.classificationView.setText(info.leibie.replace(",", " "));
				fragment.areaView.setText(info.FaBuDiZhi);
				fragment.imageBlock.removeAllViews();
				ImageGalleryHelper.addSaleImages(fragment.getActivity(), fragment.imageBlock,
						info.mianfei);
				fragment.infoTag = info.addtime;
				// type is the price of the paid part.
				fragment.type = info.JinBiShu;
				fragment.validTime = info.YouXiaoQi;
				fragment.payCheckButton.setOnClickListener(new SalePayClickListener(fragment));

				// The share text is the free text cut to 20 characters.
				String summary = info.MianFeiXinXi.length() > 20 ? info.MianFeiXinXi.substring(0, 20)
						: info.MianFeiXinXi;
				if (fragment.dataHolder != null) {
					fragment.dataHolder.onSaleInfoUpdated(info.addtime, info.BiaoTi, summary);
				}
				// A sale the viewer has already tipped off gets no second tip-off entry.
				if (fragment.callback != null) {
					fragment.callback.onPurchaseStateChanged(info.isjubao == 1);
				}
			} else {
				CommonToast.createToast(fragment.getActivity(), ((SaleInfoResult) result).Error)
						.showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试").showShort();
		}
		if (fragment.info != null) {
			fragment.info.perform();
		}
	}
}
