/*
 * Opens the person-center info list with LIST_SORT set to system, launched from the center's
 * activity with request code 200.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.bangbang.ui.personalcenter.PersonCenterInfoListActivity;

class OpenPersonInfoListClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    OpenPersonInfoListClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(center.getActivity(), PersonCenterInfoListActivity.class);
        // The bundle is merged into the intent's extras, which gives the same result as calling
        // putExtra with LIST_SORT directly.
        Bundle bundle = new Bundle();
        bundle.putString("LIST_SORT", "system");
        intent.putExtras(bundle);
        center.getActivity().startActivityForResult(intent, 200);
    }
}
