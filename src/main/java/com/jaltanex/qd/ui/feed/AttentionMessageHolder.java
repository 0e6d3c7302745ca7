/*
 * Builds and fills one feed row describing an action between two users: a follow, reward, give,
 * visit, favorite or purchase. createView inflates the layout and has FinalActivity fill the
 * @ViewInject fields by id, so it must run before any bind method or the views are still null.
 * Each bind method writes the actor's name, avatar and time, and the target's name or 我 for the
 * current user. It also writes the action wording, then shows or hides the title and attaches a
 * listener that opens a detail screen for the item.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.bangbang.views.InputAreaStyle;
import com.jaltanex.resources.R;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.entity.DynamicItem;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

class AttentionMessageHolder implements ContextProvider {
    /**
     * Adapter that created this holder; its activity field supplies the contexts and image cache,
     * and the click listeners reach the activity through it.
     */
    final DynamicItemAdapter owner;
    @ViewInject(id = R.id.rl_home_page_item)
    public ViewGroup itemLayout;
    @FieldAnnotation
    @ViewInject(id = R.id.iv_head)
    public RoundAngleImageView avatarView;
    @ViewInject(id = R.id.tv_name)
    public TextView nameView;
    @ViewInject(id = R.id.tv_time)
    public TextView timeView;
    @ViewInject(id = R.id.tv_title)
    public TextView titleView;
    @ViewInject(id = R.id.tv_back_action)
    public TextView backActionView;
    @ViewInject(id = R.id.tv_who_act)
    public TextView whoActView;
    @ViewInject(id = R.id.tv_front_action)
    public TextView frontActionView;
    /**
     * Row data; the listeners read xinxiid, leibie, FaBuDiZhi, auid, puid and addtime from it when
     * opening detail screens.
     */
    DynamicItem item;

    public AttentionMessageHolder(DynamicItemAdapter owner, DynamicItem item) {
        this.owner = owner;
        this.item = item;
    }

    public ViewGroup createView() {
        // A null root means layout params declared on the XML root are not applied; the
        // application context is used here, not the activity.
        ViewGroup view = (ViewGroup) LayoutInflater.from(owner.activity.getApplicationContext()).inflate(R.layout.item_home_page_view_attention_message, null);
        // Assigns each @ViewInject field from the view with the matching id.
        FinalActivity.initInjectedView(this, view);
        CommonActivityInterceptor.setInjectAvatar(this, item.auid);
        return view;
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setWhoActText(CharSequence text) {
        whoActView.setText(text);
    }

    public void loadAvatar(String url) {
        // The default drawable is fetched and cast to BitmapDrawable on every call, so the
        // resource must be a bitmap; one bitmap serves as both placeholder arguments.
        Bitmap bitmap = ((BitmapDrawable) owner.activity.getResources().getDrawable(R.drawable.icon_bang_male_default)).getBitmap();
        ImageCacheProvider.getImageCache(owner.activity.getApplicationContext()).displayWithPlaceholders(avatarView, url, bitmap, bitmap);
    }

    public void bindFollow() {
        // Shows 我 when LoginChecker.getUidInt() equals item.puid, e.g. 42 and 42; otherwise shows
        // puser_name.
        setWhoActText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        setFrontActionText("关注");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setNameText(item.auser_name);
        setTimeText(item.addtime);
        // A follow has no object, so the back text is cleared and the title hidden.
        setBackActionText(null);
        setTitleText(null);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setNameText(CharSequence text) {
        nameView.setText(text);
    }

    public void setFrontActionText(String text) {
        // The view's current text is used as the format string, so the layout text must hold a
        // matching specifier; a second call on the same view formats already filled text, not the
        // template.
        frontActionView.setText(String.format(frontActionView.getText().toString(), text));
    }

    public void bindReward() {
        setWhoActText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        setFrontActionText("关注");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setNameText(item.auser_name);
        setTimeText(item.addtime);
        setBackActionText("悬赏");
        setTitleText(item.BiaoTi);
        setTitleClickListener(new RewardAuthorClickListener(this));
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setBackActionText(String text) {
        // Null clears the text; otherwise the current text is the template, as in
        // setFrontActionText.
        if (text == null) {
            backActionView.setText(null);
        } else {
            backActionView.setText(String.format(backActionView.getText().toString(), text));
        }
    }

    public void bindGive() {
        setWhoActText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        // Sets the text directly, replacing the layout's template instead of filling it.
        frontActionView.setText("给");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setNameText(item.auser_name);
        setTimeText(item.addtime);
        backActionView.setText("留言了：");
        setTitleText(item.BiaoTi);
        // The title stays visible here, but its listener does nothing.
        setTitleClickListener(new AttentionEmptyClickListener(this));
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setTimeText(String text) {
        timeView.setText(TimeFormatter.formatJsonDate(text));
    }

    @Override
    public Context getContext() {
        // Returns the activity inside the adapter's activity object, while inflation and image
        // loading use the application context.
        return owner.activity.activity;
    }

    public void setTitleText(String text) {
        // Null hides the title with GONE so it takes no space; any other value, an empty string
        // included, is shown.
        if (text == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void bindVisit() {
        setWhoActText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        frontActionView.setText("访问了");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setNameText(item.auser_name);
        setTimeText(item.addtime);
        backActionView.setText("的主页");
        setTitleText(null);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void bindFavorite() {
        setWhoActText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        setFrontActionText("收藏");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setNameText(item.auser_name);
        setTimeText(item.addtime);
        setBackActionText("出售");
        setTitleText(item.BiaoTi);
        setTitleClickListener(new SaleDetailsAuthorClickListener(this));
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void bindPurchase() {
        setWhoActText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        setFrontActionText("购买");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setNameText(item.auser_name);
        setTimeText(item.addtime);
        setBackActionText("出售");
        setTitleText(item.BiaoTi);
        // Unlike bindFavorite, the listener here chooses the role by comparing the current uid
        // with item.puid.
        setTitleClickListener(new SaleDetailsRoleClickListener(this));
        InputAreaStyle.applyInputArea(itemLayout);
    }
}
