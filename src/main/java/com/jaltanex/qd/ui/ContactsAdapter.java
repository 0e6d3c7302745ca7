/*
 * Lists the contact-us entries. The constructor fills the list once through ContactsItemBuilder.
 * getView builds each row from the ContactsItem at that position: icon, title, text and an
 * optional follow button. The click handler depends on the icon: the WeChat row opens the WeChat
 * app, and every other row opens its own URI.
 */
package com.jaltanex.qd.ui;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.ContactsItem;

import java.util.ArrayList;
import java.util.List;

class ContactsAdapter extends BaseAdapter {
    final ContactUsActivity activity;
    /**
     * Filled only in the constructor, so getCount stays fixed for the adapter's lifetime.
     */
    List<ContactsItem> contacts = new ArrayList<ContactsItem>();

    public ContactsAdapter(ContactUsActivity activity) {
        this.activity = activity;
        ContactsItemBuilder builder = new ContactsItemBuilder(activity);
        builder.fillContacts(contacts);
    }

    public ContactsItem getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so rows are not
        // recycled.
        View itemView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.item_contacts, (ViewGroup) null);

        ImageView logo = (ImageView) itemView.findViewById(R.id.iv_logo);
        TextView title = (TextView) itemView.findViewById(R.id.tv_title);
        TextView url = (TextView) itemView.findViewById(R.id.tv_url);
        // LinkMovementMethod makes any ClickableSpan inside this TextView respond to taps.
        url.setMovementMethod(LinkMovementMethod.getInstance());
        Button followButton = (Button) itemView.findViewById(R.id.bt_follow);

        logo.setImageResource(getContact(position).getRes());
        title.setText(getContact(position).getTitle());
        url.setText(getContact(position).getName());
        // A null button text hides the follow button. The phone entry is built with null, so only
        // entries that supply a label show one.
        if (getContact(position).getButtontext() != null) {
            followButton.setText(getContact(position).getButtontext());
        } else {
            followButton.setVisibility(View.GONE);
        }
        // Rows are told apart by icon resource, so an entry must use ico_wechat to get the WeChat
        // handler.
        if (getContact(position).getRes() == R.drawable.ico_wechat) {
            itemView.setOnClickListener(new WeChatFollowListener(this));
        } else {
            itemView.setOnClickListener(new ContactLinkListener(this, position));
        }
        return itemView;
    }
}
