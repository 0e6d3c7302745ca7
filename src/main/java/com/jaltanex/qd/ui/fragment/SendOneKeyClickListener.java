/*
 * Switches the one-key button to its running image and starts a SendOneKeyTask, which sets the
 * image back when a handled result arrives.
 */
package com.jaltanex.qd.ui.fragment;

import android.view.View;

import com.jaltanex.resources.R;

class SendOneKeyClickListener
    implements View.OnClickListener
{
    final OtherNullFragment fragment;

    SendOneKeyClickListener(OtherNullFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.oneKeyButton.setBackgroundResource(R.drawable.bt_send_running);
        new SendOneKeyTask(fragment).execute(new Void[0]);
    }
}
