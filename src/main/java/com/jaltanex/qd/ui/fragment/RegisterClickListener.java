/*
 * Opens AfterRegisteringActivity with isReg set to the int 0 and request code 300, the same code
 * the about and user-centre launches use.
 */
package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.security.AfterRegisteringActivity;

final class RegisterClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    RegisterClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        center.getActivity().startActivityForResult(new Intent(center.getActivity(), AfterRegisteringActivity.class).putExtra("isReg", 0), 300);
    }
}
