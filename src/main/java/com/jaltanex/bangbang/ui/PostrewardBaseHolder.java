/*
 * Presenter for the post-reward screen; the parent receives baseActivity while the activity field
 * keeps the other reference.
 */
package com.jaltanex.bangbang.ui;

import com.jaltanex.bangbang.ui.presenter.impl.BaseInfoPresenter;

class PostrewardBaseHolder extends BaseInfoPresenter {
    final PostrewardActivity activity;

    PostrewardBaseHolder(PostrewardActivity activity, PostrewardActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }
}
