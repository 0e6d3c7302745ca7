/*
 * Opens BeamUserCentreActivity for the logged-in user, passing LoginChecker.getUidInt() as
 * targetUid and launching through the center's activity with request code 300.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.ui.feed.BeamUserCentreActivity;

final class UserCentreClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    UserCentreClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(center.getActivity(), BeamUserCentreActivity.class);
        intent.putExtra("targetUid", LoginChecker.getUidInt());
        center.getActivity().startActivityForResult(intent, 300);
    }
}
