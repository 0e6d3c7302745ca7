package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfomation;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.uihelper.ImageGalleryHelper;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.TimeFormatter;

import net.tsz.afinal.core.AsyncTask;

/**
 * Loads the reward question infoId and fills RewardInformationFragment. The host hears the
 * publish time, validity and share text (AnswerDataListener), the takedown state
 * (IntValueCallback) and the follow id (IntArgListener).
 */
class RewardInfoLoadTask extends AsyncTask<String, Integer, Object> {
	final RewardInformationFragment fragment;
	private String infoId;

	RewardInfoLoadTask(RewardInformationFragment fragment, String infoId) {
		this.fragment = fragment;
		this.infoId = infoId;
	}

	@Override
	protected Object doInBackground(String... params) {
		try {
			return BangBangApi.viewReward(infoId);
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
				fragment.answer_title.setText(info.BiaoTi);
				fragment.answer_content.setText(info.MianFeiXinXi);
				fragment.answer_wealth_value.setText(String.valueOf(info.JinBiShu));
				fragment.answer_browse_num.setText(String.valueOf(info.LiuLanShu));
				fragment.transaction_num.setText(String.valueOf(info.ChengJiaoLiang));
				fragment.answer_valid.setText(TimeFormatter.formatJsonDate(info.YouXiaoQi));
				fragment.answer_classification.setText(info.leibie.replace(",", " "));
				fragment.answerArea.setText(info.FaBuDiZhi);
				ImageGalleryHelper.addSaleImages(fragment.getActivity(), fragment.imagesBlock,
						info.mianfei);
				// getRole() hands the reward amount to the edit and share actions.
				fragment.count = info.JinBiShu;
				fragment.loaded = true;

				// The share text is the free text cut to 20 characters.
				String summary = info.MianFeiXinXi.length() > 20 ? info.MianFeiXinXi.substring(0, 20)
						: info.MianFeiXinXi;
				if (fragment.mListener != null) {
					fragment.mListener.onInfoLoaded(info.addtime, info.youxiaoqiyanqishu,
							info.YouXiaoQi, info.BiaoTi, summary);
				}
				if (fragment.mListener1 != null) {
					fragment.mListener1.onCountChanged(info.XiaJiaZhuangTai);
				}
				if (fragment.mListener2 != null) {
					fragment.mListener2.onIndexChanged(info.guanzhuxuanshangid);
				}
			} else {
				CommonToast.createToast(fragment.getActivity(), ((SaleInfoResult) result).Error)
						.showShort();
			}
		} else if (result instanceof Exception) {
			CommonToast.createToast(fragment.getActivity(), "服务器真的很忙，请再等会儿重试").showShort();
		}
	}
}
