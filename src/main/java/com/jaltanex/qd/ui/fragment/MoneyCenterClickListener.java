/*
 * Opens the money center web page in WebActivity for the logged-in account, passing the address as
 * the url extra.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.WebActivity;

final class MoneyCenterClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    MoneyCenterClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        // Request code 200 matches the person-center and task-list launches; the about, register
        // and user-centre launches use 300.
        center.getActivity().startActivityForResult(new Intent(center.getActivity(), WebActivity.class).putExtra("url", "http://www.site.example/new320/moneycenter.aspx?uid=" + ConstantsPool.accountName), 200);
    }
}
