package com.jaltanex.bangbang.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltanex.qd.ui.DetailActivity;

/**
 * Opens DetailActivity for the project linked to a sale; newsid goes as a String extra.
 */
class NewsItemClickListener implements OnClickListener {
    /**
     * The title and id are fixed when the listener is built and are read unchanged on every click.
     */
    final String title;
    final int newsId;
    final SellerInformationFragment fragment;

    NewsItemClickListener(SellerInformationFragment fragment, String title, int newsId) {
        this.fragment = fragment;
        this.title = title;
        this.newsId = newsId;
    }

    @Override
    public void onClick(View v) {
        // An id of 42 arrives as the text "42"; title is passed as given.
        fragment.startActivity(new Intent(fragment.getActivity(), DetailActivity.class)
                .putExtra("title", title).putExtra("newsid", String.valueOf(newsId)));
    }
}
