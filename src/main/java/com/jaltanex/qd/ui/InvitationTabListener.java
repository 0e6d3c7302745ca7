/*
 * Tab handler for the invitation screen's RadioGroup. Each of the three radio ids loads a
 * different portal page into the shared WebView, with the current ConstantsPool.accountName
 * appended as the kfc query parameter.
 */
package com.jaltanex.qd.ui;

import android.widget.RadioGroup;

import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;

class InvitationTabListener implements RadioGroup.OnCheckedChangeListener {
    final InvitationCodeActivity activity;

    InvitationTabListener(InvitationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_a:
                this.activity.webView.loadUrl("http://portal.example/invitation/list/?kfc=" + ConstantsPool.accountName);
                return;
            case R.id.rb_b:
                this.activity.webView.loadUrl("http://portal.example/CashApply/list/?kfc=" + ConstantsPool.accountName);
                return;
            case R.id.rb_c:
                this.activity.webView.loadUrl("http://portal.example/CashApply/Add/?kfc=" + ConstantsPool.accountName);
                return;
            // Any other checked id, including -1 when the group is cleared, leaves the WebView
            // unchanged.
            default:
                return;
        }
    }
}
