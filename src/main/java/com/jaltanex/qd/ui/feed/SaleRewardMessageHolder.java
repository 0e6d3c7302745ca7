/*
 * Builds and fills a feed row in a second layout that reads as actor, action, target and object,
 * for follows, favorites, gives, visits, rewards and purchases. createView inflates the layout and
 * injects the @ViewInject fields, so it must come before any bind method. Each bind method sets
 * the actor's name and avatar, the action word, the target (我 for the current user), the object
 * word and the time. It shows a clickable title only for kinds tied to an item. Unlike
 * AttentionMessageHolder, action text is set directly instead of through a format template, and
 * the placeholder avatar comes from the activity.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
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

class SaleRewardMessageHolder implements ContextProvider {
    /**
     * Adapter that created this holder; its activity supplies the contexts, the placeholder avatar
     * and the targetUid read by the listeners.
     */
    final DynamicItemAdapter owner;
    @ViewInject(id = R.id.rl_home_page_item)
    public ViewGroup itemLayout;
    @FieldAnnotation
    @ViewInject(id = R.id.iv_head)
    public RoundAngleImageView avatarView;
    @ViewInject(id = R.id.tv_name)
    public TextView nameView;
    @ViewInject(id = R.id.tv_do_action_to)
    public TextView actionToView;
    @ViewInject(id = R.id.tv_whom)
    public TextView whomView;
    @ViewInject(id = R.id.tv_what)
    public TextView whatView;
    @ViewInject(id = R.id.tv_time)
    public TextView timeView;
    @ViewInject(id = R.id.tv_title)
    public TextView titleView;
    DynamicItem item;

    public SaleRewardMessageHolder(DynamicItemAdapter owner, DynamicItem item) {
        this.owner = owner;
        this.item = item;
    }

    public ViewGroup createView() {
        // Inflated with the application context and a null parent; the injection below fills the
        // fields from this view.
        ViewGroup view = (ViewGroup) LayoutInflater.from(owner.activity.getApplicationContext()).inflate(R.layout.item_home_page_sale_reward_message, null);
        FinalActivity.initInjectedView(this, view);
        CommonActivityInterceptor.setInjectAvatar(this, item.auid);
        return view;
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setNameText(String text) {
        nameView.setText(text);
    }

    public void bindFollow() {
        setNameText(item.auser_name);
        setActionText("关注");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setTitleText(null);
        setTimeText(item.addtime);
        setWhatText(null);
        // Target is 我 when LoginChecker.getUidInt() equals item.puid, e.g. 7 and 7; otherwise
        // puser_name.
        setWhomText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setActionText(String text) {
        actionToView.setText(text);
    }

    public void bindFavorite() {
        setNameText(item.auser_name);
        setActionText("收藏");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setTitleText(item.BiaoTi);
        // Favorite opens sale details with item.puid, the target, as seller.
        setTitleClickListener(new SaleDetailsFromSaleMessageListener(this));
        setTimeText(item.addtime);
        setWhatText("出售");
        setWhomText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void loadAvatar(String url) {
        // The activity's defaultAvatar serves as both placeholder arguments, so no drawable is
        // read per call.
        ImageCacheProvider.getImageCache(owner.activity.getApplicationContext()).displayWithPlaceholders(avatarView, url, owner.activity.defaultAvatar, owner.activity.defaultAvatar);
    }

    public void bindGive() {
        setNameText(item.auser_name);
        setActionText("给");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setTitleText(item.BiaoTi);
        // The title stays visible, but its listener does nothing.
        setTitleClickListener(new EmptyClickListener(this));
        setTimeText(item.addtime);
        setWhatText("留言板留言了：");
        setWhomText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setWhomText(String text) {
        whomView.setText(text);
    }

    @Override
    public Context getContext() {
        // Returns the activity inside the adapter's activity object, while inflation and image
        // loading use the application context.
        return owner.activity.activity;
    }

    public void setWhatText(String text) {
        // The what view is cleared, not hidden, for null, so its space stays in the row.
        if (text == null) {
            whatView.setText(null);
        } else {
            whatView.setText(text);
        }
    }

    public void bindVisit() {
        setNameText(item.auser_name);
        setActionText("访问了");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setTitleText(null);
        setTimeText(item.addtime);
        setWhatText("主页");
        setWhomText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setTimeText(String text) {
        timeView.setText(TimeFormatter.formatJsonDate(text));
    }

    public void bindFollowed() {
        setNameText(item.auser_name);
        setActionText("关注了");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setTitleText(item.BiaoTi);
        // Binds a reward row: the title opens reward details for the activity's targetUid.
        setTitleClickListener(new RewardDetailsClickListener(this));
        setTimeText(item.addtime);
        setWhatText("悬赏");
        setWhomText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        InputAreaStyle.applyInputArea(itemLayout);
    }

    public void setTitleText(String text) {
        // Null hides the title with GONE, so follow and visit rows show no title and take no space
        // for it.
        if (text == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void bindPurchase() {
        setNameText(item.auser_name);
        setActionText("购买了");
        loadAvatar(AvatarUrls.urlFor(item.auid));
        setTitleText(item.BiaoTi);
        // Purchase opens sale details with the activity's targetUid as seller.
        setTitleClickListener(new SaleDetailsSellerClickListener(this));
        setTimeText(item.addtime);
        setWhatText("出售信息");
        setWhomText(LoginChecker.getUidInt() == item.puid ? "我" : item.puser_name);
        InputAreaStyle.applyInputArea(itemLayout);
    }
}
