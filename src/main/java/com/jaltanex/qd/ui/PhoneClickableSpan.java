/*
 * Clickable span over the phone number in the contact entry. A tap hands a tel: URI to ACTION_VIEW
 * through the contact screen.
 */
package com.jaltanex.qd.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

class PhoneClickableSpan extends ClickableSpan {
    final ContactsItemBuilder builder;

    PhoneClickableSpan(ContactsItemBuilder contactsItemBuilder) {
        this.builder = contactsItemBuilder;
    }

    @Override
    public void onClick(View view) {
        this.builder.activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000")));
    }
}
