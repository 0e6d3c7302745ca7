/*
 * Builds the fixed contact entries: a WeChat service entry and a customer phone entry. The phone
 * entry's text carries a clickable span over the number.
 */
package com.jaltanex.qd.ui;

import android.text.SpannableString;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.ContactsItem;

import java.util.List;

class ContactsItemBuilder {
    final ContactUsActivity activity;
    /**
     * Icon resources per channel. fillContacts uses only the WeChat and phone icons, and
     * ContactsAdapter compares against the WeChat icon to choose its click handler.
     */
    int sinaIconRes = R.drawable.ico_sina;
    int tencentIconRes = R.drawable.ico_tencent;
    int wechatIconRes = R.drawable.ico_wechat;
    int telIconRes = R.drawable.ico_tel;

    ContactsItemBuilder(ContactUsActivity activity) {
        this.activity = activity;
    }

    public void fillContacts(List<ContactsItem> contacts) {
        contacts.add(new ContactsItem(this.wechatIconRes, "微信服务号", "示例科技", "example://app.example", "去订阅"));
        // Only the number part of the text is clickable
        SpannableString msp = new SpannableString("400电话:4000000000");
        // The span bounds come from searching for the number inside the full text. They follow any
        // change to the prefix, as long as both literals still match.
        msp.setSpan(new PhoneClickableSpan(this), "400电话:4000000000".indexOf("4000000000"), "400电话:4000000000".indexOf("4000000000") + "4000000000".length(), 18);
        contacts.add(new ContactsItem(this.telIconRes, "客服电话", msp, "tel:4000000000", null));
    }
}
