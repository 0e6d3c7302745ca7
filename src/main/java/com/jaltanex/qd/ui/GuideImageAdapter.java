/*
 * Supplies one full-screen image per guide page from FirstTimeInActivity.pageImages. It inflates a
 * new image_item view for every position and logs each position shown.
 */
package com.jaltanex.qd.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.util.Logger;

class GuideImageAdapter extends BaseAdapter {
    final FirstTimeInActivity activity;
    private LayoutInflater inflater;

    public GuideImageAdapter(FirstTimeInActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        // The count equals the number of images, so in-range positions pass through the modulo in
        // getView unchanged.
        return this.activity.pageImages.length;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view = this.inflater.inflate(R.layout.image_item, container, false);
        ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
        // With five images, position 4 gives 4 % 5 = 4, the last image.
        imgView.setImageResource(this.activity.pageImages[position % this.activity.pageImages.length]);
        Logger.debug(this, "滑动到" + position);
        // The last guide page closes the guide when tapped
        if (position == 4) {
            imgView.setOnClickListener(new GuideFinishListener(this));
        }
        return view;
    }
}
