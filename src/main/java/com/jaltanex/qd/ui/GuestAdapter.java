/*
 * Backs the visitor list. It holds VisitorEntity rows and a page counter, and starts a
 * VisitorLoadTask to load a page. Each row shows the visitor's avatar, name and formatted visit
 * time. Tapping a row opens that user's centre through BeamUserCentreClickListener.
 */
package com.jaltanex.qd.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.entity.VisitorEntity;
import com.jaltanex.qd.ui.base.BeamUserCentreClickListener;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.TimeFormatter;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

class GuestAdapter extends BaseAdapter {
    final GuestActivity activity;
    List<VisitorEntity> visitors = new ArrayList<VisitorEntity>();
    /**
     * One-based page number. It is set before each load starts.
     */
    int page = 1;

    GuestAdapter(GuestActivity activityParam) {
        this.activity = activityParam;
    }

    public VisitorEntity getVisitor(int position) {
        return this.visitors.get(position);
    }

    public void refresh() {
        // Resets to the first page before loading. A later loadNextPage then asks for page 2.
        this.page = 1;
        loadPage();
    }

    public void loadNextPage() {
        // Increments first, then loads. After refresh, two calls here request pages 2 and 3.
        this.page++;
        loadPage();
    }

    public void loadPage() {
        new VisitorLoadTask(this).execute(new Void[0]);
    }

    @Override
    public int getCount() {
        return this.visitors.size();
    }

    @Override
    public Object getItem(int position) {
        return getVisitor(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new holder is created on every call. For a reused convertView, it is replaced by the
        // holder stored in the view's tag.
        VisitorItemHolder holder = new VisitorItemHolder(this);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity.activity).inflate(R.layout.item_guest_item, (ViewGroup) null);
            holder.image = (RoundAngleImageView) convertView.findViewById(R.id.round_angle_image_view_head);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tv_time);
            holder.title = (TextView) convertView.findViewById(R.id.tv_username);
            convertView.setTag(holder);
        } else {
            // A reused row is cleared first, so the earlier visitor's image and text do not linger
            // while this visitor's data is applied.
            holder = (VisitorItemHolder) convertView.getTag();
            holder.image.setImageBitmap(null);
            holder.subtitle.setText(null);
            holder.title.setText(null);
        }

        // A vuid of 0 skips the injected avatar. The default background and the image-cache load
        // below still run with that id.
        if (getVisitor(position).getVuid() != 0) {
            CommonActivityInterceptor.setInjectAvatar(holder, getVisitor(position).getVuid());
        }
        holder.title.setText(getVisitor(position).getUser_name());
        holder.subtitle.setText(TimeFormatter.formatJsonDate(getVisitor(position).getAddtime()));
        convertView.setOnClickListener(new BeamUserCentreClickListener(this.activity.activity, getVisitor(position).getVuid()));

        // user_sex 0 gets the female placeholder, and any other value gets the male one. The
        // placeholder is set as the background, so the loaded avatar is drawn over it.
        holder.image.setBackgroundResource(getVisitor(position).user_sex == 0 ? R.drawable.icon_bang_female_default : R.drawable.icon_bang_male_default);
        ImageCacheProvider.getImageCache(activity.activity).display(holder.image, AvatarUrls.urlFor(getVisitor(position).getVuid()));
        return convertView;
    }
}
