package com.jaltanex.bangbang.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.FinalBitmap;

/**
 * Adapter for the followed users list. It holds rows, page and loading flag, and loads on a pool
 * of three threads. Unlike the fans adapter, it shows the activity's progress view and skips the
 * login check.
 */
public abstract class MyAttentionActivity$FansAdapter extends BaseAdapter {

    final MyAttentionActivity activity;
    ArrayList<Fans> fans;
    int page;
    boolean loading;
    public ExecutorService executor;
    Handler handler;
    private LayoutInflater inflater;

    final void loadFans(String uid, String ownerUid) {
        // Touches a view, so it must be called on the UI thread. 0 is View.VISIBLE.
        activity.progressView.setVisibility(0);
        executor.execute(new MyAttentionFansLoadRunnable(this, uid, ownerUid));
    }

    final void refreshFans(String uid, String ownerUid) {
        // Marks a load in progress and restarts from page 1 before queuing.
        loading = true;
        page = 1;
        loadFans(uid, ownerUid);
    }

    public Fans getFans(int i) {
        return fans.get(i);
    }

    public abstract void onLoadStart();

    public abstract void onLoadEnd();

    /**
     * A full page is 10 rows. For example, 30 rows gives true, while 27 or 0 gives false.
     */
    public boolean hasMore() {
        return fans.size() % 10 == 0 && fans.size() != 0;
    }

    public int getCount() {
        return fans.size();
    }

    public Object getItem(int i) {
        return getFans(i);
    }

    /**
     * The position doubles as the id, so ids shift when rows change.
     */
    public long getItemId(int i) {
        return i;
    }

    /**
     * Row views are reused through the holder kept in the view's tag.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        MyAttentionFansViewHolder holder;
        Fans item;
        if (view == null) {
            holder = new MyAttentionFansViewHolder(this);
            view = inflater.inflate(R.layout.item_bang_fans, null);
            holder.avatar = (RoundAngleImageView) view.findViewById(R.id.iv_fans_pic);
            holder.nameView = (TextView) view.findViewById(R.id.tv_fans_name);
            holder.infoView = (TextView) view.findViewById(R.id.tv_fans_position);
            holder.attentionButton = (Button) view.findViewById(R.id.bt_fans_attention);
            view.setTag(holder);
        } else {
            holder = (MyAttentionFansViewHolder) view.getTag();
        }
        CommonActivityInterceptor.setInjectAvatar(holder, getFans(i).getUser_id());
        item = fans.get(i);
        if (item.getUser_name() != null) {
            holder.nameView.setText(item.getUser_name().trim());
        }
        if (item.getZhiwei() != null) {
            holder.infoView.setText(item.getZhiwei().trim());
        }
        // Non-visitor rows show the button with a background picked by isattention; visitor rows
        // hide it with INVISIBLE (4), keeping its space.
        if (item.getIsvisitor() == 0) {
            holder.attentionButton.setVisibility(0);
            if (item.getIsattention() > 0) {
                holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_unattention);
            } else {
                holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_attention);
            }
        } else {
            holder.attentionButton.setVisibility(4);
        }
        // user_sex 0 picks the female background and any other value the male one.
        holder.avatar.setBackgroundResource(getFans(i).getUser_sex() == 0 ? R.drawable.icon_bang_female_default
                : R.drawable.icon_bang_male_default);
        // defaultAvatar is passed for both default slots of displayWithDefaults.
        ImageCacheProvider.getImageCache(activity.activity).displayWithDefaults(holder.avatar, AvatarUrls.forUser(getFans(i).getUser_id()), activity.defaultAvatar, activity.defaultAvatar);
        // A fresh listener is set on each bind, so a recycled row acts on its current item.
        holder.attentionButton.setOnClickListener(new MyAttentionFollowClickListener(this, item, holder));
        return view;
    }

    MyAttentionActivity$FansAdapter(MyAttentionActivity myAttentionActivity) {
        super();
        page = 1;
        loading = false;
        executor = Executors.newFixedThreadPool(3);
        handler = new MyAttentionFansHandler(this);
        activity = myAttentionActivity;
        // The inflater uses the application context, not the activity.
        inflater = LayoutInflater.from(myAttentionActivity.activity.getApplicationContext());
        fans = new ArrayList();
        FinalBitmap.create(myAttentionActivity.activity);
    }
}
