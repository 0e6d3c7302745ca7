/*
 * Presenter for the sell info screen. It follows the same two-step order as BaseInfoPresenter but
 * with a free fragment instead of a footer. readIntent enables review mode when the "review" extra
 * is present and copies the info id and fragments from SellInfoActivity. loadInfo then starts
 * SellInfoLoadTask, which reads these package-visible fields directly.
 */
package com.jaltanex.bangbang.ui.presenter.impl;

import android.content.Intent;

import com.jaltanex.bangbang.fragment.FInfoFreeFragment;
import com.jaltanex.bangbang.fragment.FInfoSellFragment;
import com.jaltanex.bangbang.fragment.FInfoTitleFragment;
import com.jaltanex.bangbang.fragment.FInfoUnfreeFragment;
import com.jaltanex.bangbang.ui.SellInfoActivity;
import com.jaltanex.bangbang.ui.presenter.InfoPresenter;

/**
 * 出售信息界面的资源
 */
public class SellInfoPresenter implements InfoPresenter {
    FInfoFreeFragment freeFragment;
    FInfoSellFragment sellFragment;
    FInfoTitleFragment titleFragment;
    FInfoUnfreeFragment unfreeFragment;
    private boolean isReview;
    String infoId;
    private Intent intent;
    SellInfoActivity activity;

    public SellInfoPresenter(SellInfoActivity activity) {
        this.activity = activity;
    }

    /**
     *加载出售信息
     */
    @Override
    public void loadInfo() {
        // Without an earlier readIntent call containing the "review" extra, no load happens and
        // the fragment fields stay null.
        if (isReview) {
           SellInfoLoadTask task = new SellInfoLoadTask(this);
           task. execute();
        }
    }

    /**
     *将意图的数据读取
     */
    @Override
    public void readIntent(Intent intent) {
        this.intent = intent;
        // Only the presence of "review" matters. The "infoid" extra is read only in that case and
        // becomes null if it is missing.
        isReview = this.intent.hasExtra("review");
        if (isReview) {
            infoId = intent.getStringExtra("infoid");
            freeFragment = activity.freeFragment;
            sellFragment = activity.sellFragment;
            titleFragment = activity.titleFragment;
            unfreeFragment = activity.unfreeFragment;
        }
    }


}
