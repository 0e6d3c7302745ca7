/*
 * Fetches reward info for one id in the background through BangBangApi.viewReward and pushes the
 * fields into the presenter's fragments and activity. The id comes from the constructor, so the
 * execute parameters are ignored. Any exception is returned as the result instead of being thrown.
 * onPostExecute tells the two outcomes apart by type: a SaleInfoResult fills the UI or shows its
 * error, and an Exception shows a network toast.
 */
package com.jaltanex.bangbang.ui.presenter.impl;

import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfomation;
import com.jaltanex.bangbang.typetokens.BangBangApi;

import net.tsz.afinal.core.AsyncTask;

/**
 * 信息加载页面的加载任务
 * 参数Integer 加载进度
 * 参数Object加载返回结果
 */
class ReviewInfoLoadTask extends AsyncTask<String, Integer, Object> {
    final BaseInfoPresenter presenter;
    private String infoId;

    public ReviewInfoLoadTask(BaseInfoPresenter presenter, String infoId) {
        this.presenter = presenter;
        this.infoId = infoId;
    }

    /**
     *抓取页面信息
     */
    @Override
    protected Object doInBackground(String... params) {
        return fetchInfo(params);
    }

    /**
     *请求页面信息
     */
    protected Object fetchInfo(String[] params) {
        // Returning the exception as the result moves error handling to onPostExecute, where the
        // UI may be touched.
        Object result = null;
        try {
            result = BangBangApi.viewReward(infoId);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof SaleInfoResult) {
            // The server marks success with the string "1". Any other value shows the Error text
            // from the response instead.
            if (((SaleInfoResult) result).result.equals("1")) {
                SaleOrRewardInfomation info = ((SaleInfoResult) result).data;
                presenter.footerFragment.setLocationText(info.FaBuDiZhi);
                // The reward screen puts the sell fragment in mode 20, while SellInfoLoadTask uses
                // 10 for sales.
                presenter.sellFragment.setMode(20);
                presenter.sellFragment.setPrice(String.valueOf(info.JinBiShu));
                presenter.titleFragment.setTitle(info.BiaoTi);
                presenter.unfreeFragment.setContent(info.MianFeiXinXi);
                presenter.activity.setAnonymous(String.valueOf(info.isniming));
            } else {
                presenter.activity.ToastShort(((SaleInfoResult) result).Error);
            }

        } else if (result instanceof Exception) {
            presenter.activity.ToastShort("请检查您的网络");
        }
    }
}
