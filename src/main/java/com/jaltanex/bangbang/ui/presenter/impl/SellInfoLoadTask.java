/*
 * Loads the sale details for presenter.infoId in the background through BangBangApi.getSaleDetail.
 * On success it fills the title, sell, free and unfree fragments and the activity's location
 * button. A thrown exception is returned as the result, so onPostExecute can tell an API failure,
 * where it shows the response's Error, from a request failure, where it shows a network toast.
 */
package com.jaltanex.bangbang.ui.presenter.impl;

import com.jaltanex.bangbang.entity.SaleInfoResult;
import com.jaltanex.bangbang.entity.SaleOrRewardInfomation;
import com.jaltanex.bangbang.typetokens.BangBangApi;

import net.tsz.afinal.core.AsyncTask;

/**
 *读取出售信息的任务
 */
class SellInfoLoadTask extends AsyncTask<Void, Integer, Object> {
    private SaleOrRewardInfomation info;
    final SellInfoPresenter presenter;

    SellInfoLoadTask(SellInfoPresenter sellInfoPresenter) {
        this.presenter = sellInfoPresenter;
    }

    /**
     *后台加载出售信息
     */
    @Override
    protected Object doInBackground(Void... params) {
        return fetchInfo(params);
    }

    /**
     *发送远程信息请求
     */
    protected Object fetchInfo(Void[] params) {
        Object result = null;
        try {
            // infoId is read from the presenter when the task runs, so it must already be set by
            // SellInfoPresenter.readIntent.
            result = BangBangApi.getSaleDetail(presenter.infoId);
        } catch (Exception e) {
            e.printStackTrace();
            result = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof SaleInfoResult) {

            // Success is the string "1". Any other value toasts the Error field from the response
            // and changes no fragment.
            if (((SaleInfoResult) result).result.equals("1")) {
                info = ((SaleInfoResult) result).data;
                presenter.titleFragment.setTitle(info.BiaoTi);
                presenter.sellFragment.setPrice(String.valueOf(info.JinBiShu));
                presenter.sellFragment.setMode(10);
                presenter.freeFragment.setContent(info.MianFeiXinXi);
                // Paid content goes to the unfree fragment and free content to the free fragment.
                // This differs from ReviewInfoLoadTask, which puts the free text into the unfree
                // fragment.
                presenter.unfreeFragment.setContent(info.ShouFeiXinXi);
                // Unlike the review flow, the location is written straight to the activity's
                // button, not through a footer fragment.
                presenter.activity.locationButton.setText(info.FaBuDiZhi);
            } else {
                presenter.activity.ToastShort(((SaleInfoResult) result).Error);

            }

        } else if (result instanceof Exception) {
            presenter.activity.ToastShort("请检查网络");

        }
    }
}
