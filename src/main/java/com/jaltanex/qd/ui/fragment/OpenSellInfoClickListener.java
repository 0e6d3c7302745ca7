/*
 * Starts the sell-info screen from MyBangNullFragment using the fragment's startActivity, with no
 * request code and no result expected.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.SellInfoActivity;

class OpenSellInfoClickListener implements View.OnClickListener
{
    final MyBangNullFragment fragment;

    OpenSellInfoClickListener(MyBangNullFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), SellInfoActivity.class));
    }
}
