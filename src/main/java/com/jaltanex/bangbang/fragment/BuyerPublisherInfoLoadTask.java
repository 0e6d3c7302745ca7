/*
 * Fetches the publisher's profile for a given user id in the background and fills the buyer
 * fragment's header with the credit rating, avatar, name, age, sex and job. The background step
 * returns the InformationOfPublisher or the caught exception, and onPostExecute chooses its branch
 * by type. fragment.isAnonymous decides whether real details or placeholders are shown, and errors
 * show a toast instead.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.InformationOfPublisher;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.utils.CreditCalculator;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.ImageCacheProvider;

import net.tsz.afinal.core.AsyncTask;

class BuyerPublisherInfoLoadTask extends AsyncTask<String, Integer, Object> {
    final BuyerInformationFragment fragment;
    /**
     * Fixed at construction; the parameters passed to execute() are ignored.
     */
    private String userId;

    public BuyerPublisherInfoLoadTask(BuyerInformationFragment buyerInfoFragment, String userId) {
        this.fragment = buyerInfoFragment;
        this.userId = userId;
    }

    /**
     * This method never throws: API failures and all other failures become the result so the UI
     * thread can report them.
     */
    protected Object fetchPublisher(String... parameterValues) {
        Object result = null;
        try {
            result = BangBangApi.getPublisherInfo(userId);
        } catch (ApiException e) {
            result = e;
            e.printStackTrace();
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchPublisher(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Logger.debug("_Progress", BuyerInformationFragment.class.getName());
        // Any exception while binding is logged. The rest of the panel
        // keeps its previous content.
        try {
            if (result instanceof InformationOfPublisher) {
                InformationOfPublisher publisher = (InformationOfPublisher) result;

                // Set first and regardless of anonymity, so an anonymous publisher still shows a
                // credit rating.
                fragment.ratingBar.setProgress(CreditCalculator.convert(publisher
                        .getBuyerCredit()));

                // The default background is chosen by sex, except for anonymous publishers. Any other
                // value keeps the current background.
                if (!fragment.isAnonymous && "女".equals(publisher.getUSER_SEX())) {
                    fragment.headImageView
                            .setBackgroundResource(R.drawable.icon_bang_female_default);
                } else if (!fragment.isAnonymous && "男".equals(publisher.getUSER_SEX())) {
                    fragment.headImageView
                            .setBackgroundResource(R.drawable.icon_bang_male_default);
                }

                // Anonymous publishers get fixed placeholder text and no loaded avatar.
                if (!fragment.isAnonymous) {
                    // The avatar is loaded through the image cache into headImageView and is drawn
                    // over the sex-based background chosen above.
                    ImageCacheProvider.getImageCache(fragment.getActivity()).display(
                            fragment.headImageView,
                            AvatarUrls.urlFor(publisher.USER_ID));
                    fragment.publisherNameView.setText(publisher.USER_ZHENMING);
                    // Age is shown with a unit suffix, so 30 becomes "30 岁".
                    fragment.ageView.setText(publisher.age +" 岁");
                    fragment.sexView.setText(publisher.USER_SEX);
                    fragment.jobsView.setText(publisher.zhiwei);
                    BaseFragment.injectAvatar(fragment, publisher.USER_ID);
                } else {
                    // Clears any image left from an earlier load.
                    fragment.headImageView.setImageBitmap(null);
                    fragment.publisherNameView.setText("匿名");
                    fragment.ageView.setText("保密");
                    fragment.sexView.setText("");
                    fragment.jobsView.setText("");
                }
            } else if (result instanceof ApiException) {
                // ApiException is tested before Exception so the server's detail message is shown
                // instead of the generic one.
                CommonToast.createToast(fragment.getActivity(), ((ApiException) result).getDetail())
                        .showShort();
            } else if (result instanceof Exception) {
                CommonToast.createToast(fragment.getActivity(), "服务器繁忙，稍候重试").showShort();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
