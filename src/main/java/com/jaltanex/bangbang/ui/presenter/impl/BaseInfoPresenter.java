/*
 * Base presenter for the info screen. readIntent decides review mode from the Intent and, in that
 * mode, copies the info id and the four fragment references from the activity. loadInfo then
 * starts ReviewInfoLoadTask, which fills those fragments. readIntent has to run first: before it,
 * isReview is false and loadInfo does nothing.
 */
package com.jaltanex.bangbang.ui.presenter.impl;

import android.content.Intent;

import com.jaltanex.bangbang.fragment.FInfoFooterFragment;
import com.jaltanex.bangbang.fragment.FInfoSellFragment;
import com.jaltanex.bangbang.fragment.FInfoTitleFragment;
import com.jaltanex.bangbang.fragment.FInfoUnfreeFragment;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.bangbang.ui.presenter.InfoPresenter;

/**
 * 信息界面的基本类
 */
public abstract class BaseInfoPresenter implements InfoPresenter {
    PostrewardActivity activity;
    FInfoFooterFragment footerFragment;
    FInfoSellFragment sellFragment;
    FInfoTitleFragment titleFragment;
    FInfoUnfreeFragment unfreeFragment;
    boolean isReview;
    private String infoId;
    private Intent intent;

    public BaseInfoPresenter(PostrewardActivity activity) {
        this.activity = activity;
    }

    /**
     *加载信息
     */
    @Override
    public void loadInfo() {
        // Outside review mode no task starts, and the fragment fields stay null.
        if (isReview) {
            new ReviewInfoLoadTask(this, this.infoId).execute();
        }
    }

    /**
     *信息界面起动所需的信息
     */
    @Override
    public void readIntent(Intent intent) {

        this.intent = intent;
        // Review mode depends only on whether the "review" extra is present, not on its value.
        isReview = this.intent.hasExtra("review");
        if (isReview) {
            infoId = intent.getStringExtra("infoid");
            // The fragments are read from the activity at this moment, so the activity must
            // already have them assigned when readIntent is called.
            footerFragment = activity.footerFragment;
            sellFragment = activity.sellFragment;
            titleFragment = activity.titleFragment;
            unfreeFragment = activity.unfreeFragment;
        }
    }
}
