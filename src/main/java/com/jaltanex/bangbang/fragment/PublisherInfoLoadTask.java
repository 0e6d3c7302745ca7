/*
 * Fetches the publisher profile for a fixed userId off the main thread and binds it to the seller
 * card on the main thread. doInBackground returns either the profile or the caught exception.
 * onPostExecute fills the rating bar for every profile, but fills the avatar, name, age, sex and
 * job only when the fragment is not anonymous; any exception result gets one busy message.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.InformationOfPublisher;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.utils.CreditCalculator;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.resources.R;

import net.tsz.afinal.core.AsyncTask;

/**
 * Fills the seller card for userId. An anonymous seller gets placeholders instead of the details.
 */
class PublisherInfoLoadTask extends AsyncTask<String, Integer, Object> {
    final SellerInformationFragment fragment;
    /**
     * Set once in the constructor; the strings passed to execute() are ignored.
     */
    private String userId;

    PublisherInfoLoadTask(SellerInformationFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    protected Object doInBackground(String... params) {
        try {
            return BangBangApi.getPublisherInfo(userId);
        } catch (Exception e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof InformationOfPublisher) {
            InformationOfPublisher publisher = (InformationOfPublisher) result;
            // CreditCalculator converts the credit before it reaches the bar, and the bar is
            // filled even for an anonymous seller.
            fragment.rb_progress_bar.setProgress(CreditCalculator.convert(publisher.getCredit()));
            // The background is only a default under the avatar; a sex other than the two handled
            // values keeps whatever background is already set.
            if (!fragment.anonymous && "女".equals(publisher.USER_SEX)) {
                fragment.iv_user_head.setBackgroundResource(R.drawable.icon_bang_female_default);
            } else if (!fragment.anonymous && "男".equals(publisher.USER_SEX)) {
                fragment.iv_user_head.setBackgroundResource(R.drawable.icon_bang_male_default);
            }
            if (!fragment.anonymous) {
                ImageCacheProvider.getImageCache(fragment.getActivity()).display(
                        fragment.iv_user_head, AvatarUrls.urlFor(publisher.USER_ID));
                fragment.tv_publisher_name.setText(publisher.USER_ZHENMING);
                fragment.tv_posted_by_age.setText(publisher.age + " 岁");
                fragment.tv_posted_by_sex.setText(publisher.USER_SEX);
                fragment.tv_posted_by_jobs.setText(publisher.zhiwei);
                BaseFragment.injectAvatar(fragment, publisher.USER_ID);
            } else {
                // Clears an avatar left from an earlier load, so an anonymous card shows only the
                // placeholder text.
                fragment.iv_user_head.setImageBitmap(null);
                fragment.tv_publisher_name.setText("匿名");
                fragment.tv_posted_by_age.setText("保密");
                fragment.tv_posted_by_sex.setText("");
                fragment.tv_posted_by_jobs.setText("");
            }
        } else if (result instanceof Exception) {
            CommonToast.createToast(fragment.getActivity(), "服务器繁忙，稍候重试").showShort();
        }
    }
}
