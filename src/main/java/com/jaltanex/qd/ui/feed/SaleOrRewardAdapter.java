/*
 * Adapts a paged list of sale and reward entries to an XListView. items and page are shared state.
 * nextPage and reload set the page and then start a LoadSaleListTask, which clears or appends
 * items, decrements page on failure and calls notifyDataSetChanged. getView binds one entry to a
 * recycled row held in a ViewHolder. It also picks the row's click target by category, so reward
 * rows open the reward screen and sale rows open the sale screen.
 */
package com.jaltanex.qd.ui.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.SaleOrRewardInfoItem;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.FlowLayout;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.util.List;

class SaleOrRewardAdapter extends BaseAdapter {
    final PersonalBangEntryListActivity activity;
    /**
     * This list is changed in place by LoadSaleListTask, so the reference passed to the
     * constructor remains the backing data for getCount and getView.
     */
    List<SaleOrRewardInfoItem> items;
    XListView listView;

    /**
     * The page is 1-based, since reload sets it to 1. It can briefly reach 0 after a failed
     * reload.
     */
    int page;

    public SaleOrRewardAdapter(PersonalBangEntryListActivity activity,List items, XListView listView, int page) {
        this.activity = activity;
        this.items = items;
        this.listView = listView;
        this.page = page;
    }

    public SaleOrRewardInfoItem getSaleItem(int index) {
        return this.items.get(index);
    }



    /**
     * The increment happens before the fetch, and LoadSaleListTask rolls it back if the request
     * fails.
     */
    public void nextPage() {
        this.page++;
        fetchPage();
    }

    public void reload() {
        this.page = 1;
        fetchPage();
    }

    /**
     * Each call starts a new task. The page it loads is read when that task runs.
     */
    public void fetchPage() {
        //加载商品信息列表
        new LoadSaleListTask(this).execute();
    }



    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return getSaleItem(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position is used as the id, so ids are not stable when a refresh replaces the list.
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        // A fresh holder is built on every call, but for a recycled row it is replaced by the one
        // stored in the row's tag.
        ViewHolder holder = new ViewHolder(this);

        SaleOrRewardInfoItem sr = (SaleOrRewardInfoItem) this.items.get(arg0);

        // View lookups and the one-time visibility and background setup happen only when a row is
        // first inflated. Recycled rows reuse the holder saved with setTag.
        if (arg1 == null) {
            arg1 = LayoutInflater.from(this.activity.activity.getApplicationContext()).inflate(
                    R.layout.item_sale_or_reward, null);

            holder.imageBlock = (FlowLayout) arg1
                    .findViewById(R.id.flowlayout_image_block);
            holder.imageBlock.setVisibility(View.GONE);

            holder.avatar = (ImageView) arg1
                    .findViewById(R.id.round_angle_image_view_head);
            holder.answerView = (TextView) arg1
                    .findViewById(R.id.tv_answer_count);
            holder.browseView = (TextView) arg1
                    .findViewById(R.id.tv_browse_count);
            holder.titleView = (TextView) arg1.findViewById(R.id.tv_case_title);
            holder.contentView = (TextView) arg1
                    .findViewById(R.id.tv_free_content);
            holder.priceView = (TextView) arg1.findViewById(R.id.tv_price);
            holder.updateTimeView = (TextView) arg1
                    .findViewById(R.id.tv_update_time);

            holder.nameView = (TextView) arg1
                    .findViewById(R.id.tv_user_inuse_name);
            holder.locationView = (TextView) arg1
                    .findViewById(R.id.tv_user_location);

            holder.goodView = (TextView) arg1.findViewById(R.id.tv_feel_good);
            holder.statusIcon = (ImageView) arg1.findViewById(R.id.iv_status);
            holder.statusIcon.setVisibility(View.GONE);
            holder.goodIcon = (ImageView) arg1.findViewById(R.id.iv_feel_good);
            holder.titleBlock = (ViewGroup) arg1.findViewById(R.id.project_title_block);
            holder.titleBlock.setBackgroundResource(R.drawable.bg_top_shadow_sight);

            holder.projectBlock = (ViewGroup) arg1.findViewById(R.id.project_inner_block);
            holder.projectTitleView = (TextView) arg1.findViewById(R.id.tv_proj_title);

            arg1.setTag(holder);

        } else {
            holder = (ViewHolder) arg1.getTag();
        }

        // The project block is emptied on every bind, so a recycled row carries no child views
        // from its previous entry.
        holder.projectBlock.removeAllViews();

        // isniming 0 shows the real avatar and name. isniming 1 shows a default avatar chosen by
        // USER_SEX, where 0 gives the female icon and anything else the male icon. Other values
        // leave the recycled row's avatar and name unchanged.
        if (sr.isniming == 0) {
            ImageCacheProvider.getImageCache(this.activity.activity).display(holder.avatar, AvatarUrls.urlFor(sr.USER_ID));
            holder.nameView.setText(sr.uname);
            CommonActivityInterceptor.setInjectAvatar(holder,sr.USER_ID);
        } else if (sr.isniming == 1) {
            //如果是匿名，则将头像设置为空
            holder.avatar.setImageBitmap(null);
            //如果是男性则显示默认男性头像，否则显示默认女性头像
            holder.avatar.setBackgroundResource(sr.USER_SEX==0?R.drawable.icon_bang_female_default:R.drawable.icon_bang_male_default);
            holder.nameView.setText("匿名");
        }

        holder.locationView.setText(sr.FaBuDiZhi);
        holder.updateTimeView
                .setText(TimeFormatter.formatJsonDate(sr.shuaxintime));

        holder.titleView.setText(sr.BiaoTi);
        holder.contentView.setText(sr.MianFeiXinXi);

        int resourceId = 0;

        holder.browseView.setText("浏览("+String.valueOf(sr.LiuLanShu+")"));

        // fenlei 10 is styled as a reward with a reward icon, an answer count and no like count.
        // fenlei 20 is styled as a sale with a trade count and likes. Only these two values set a
        // click listener, so other values keep whatever listener the recycled row had.
        if (sr.fenlei == 10) {
            holder.priceView.setCompoundDrawablesWithIntrinsicBounds(this.activity.activity.getResources()
                    .getDrawable(R.drawable.ico_reward), null, null, null);
            holder.goodView.setVisibility(View.GONE);
            holder.goodIcon.setVisibility(View.GONE);
            holder.answerView.setText("回答("+String.valueOf(sr.ChengJiaoLiang)+")");
            arg1.setOnClickListener(new RewardInfoClickListener(this.activity,sr));
        } else if (sr.fenlei == 20) {
            holder.goodView.setVisibility(View.VISIBLE);
            holder.goodIcon.setVisibility(View.VISIBLE);
            holder.answerView.setText("交易("+String.valueOf(sr.ChengJiaoLiang)+")");
            holder.goodView.setText("赞(" + sr.zan + ")");

            holder.priceView.setCompoundDrawablesWithIntrinsicBounds(this.activity.activity.getResources()
                    .getDrawable(R.drawable.ico_sale), null, null, null);
            arg1.setOnClickListener(new SaleDetailClickListener(this.activity,sr));
        }

        // jiaobiao 1, 2, 3 and 5 select a corner badge. Case 4 and any unlisted value leave
        // resourceId at 0.
        switch (sr.jiaobiao) {
            case 1:
                resourceId = R.drawable.subscript_12;
                break;
            case 2:
                resourceId = R.drawable.subscript_11;
                break;

            case 3:
                resourceId = R.drawable.subscript_6;
                break;

            case 4:
                resourceId = 0;
                break;

            case 5:
                resourceId = R.drawable.subscript_collect;
                break;
        }

        // A resourceId of 0 hides the badge with INVISIBLE rather than GONE, so the row layout
        // keeps its space.
        if (resourceId != 0) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setBackgroundResource(resourceId);
        }else{
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }

        holder.priceView.setText(String.valueOf(sr.JinBiShu));
        // setCompoundDrawablePadding takes pixels, so the gap between the price icon and the
        // amount is 6 px, not dp.
        holder.priceView.setCompoundDrawablePadding(6);
        holder.priceView.invalidate();

        return arg1;
    }

}
