/*
 * Opens one contact row's URI with an ACTION_VIEW intent. The row position is fixed when
 * ContactsAdapter builds the view, and the contact is looked up again on each tap.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactLinkListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    final int position;

    ContactLinkListener(ContactsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getContact(position).getUri())));
    }
}
