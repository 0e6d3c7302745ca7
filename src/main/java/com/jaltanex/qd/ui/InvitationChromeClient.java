/*
 * WebChromeClient for the invitation screen that keeps a reference to its activity and overrides
 * nothing.
 */
package com.jaltanex.qd.ui;

import android.webkit.WebChromeClient;

class InvitationChromeClient extends WebChromeClient {
    final InvitationCodeActivity activity;

    InvitationChromeClient(InvitationCodeActivity activity) {
        this.activity = activity;
    }
}
