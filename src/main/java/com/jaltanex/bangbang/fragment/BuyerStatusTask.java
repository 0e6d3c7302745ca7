/*
 * Checks in the background whether the project behind the buyer page has been deleted, and if so
 * greys out and disables the project title. Only a ResultEntity whose result is "0" changes the
 * view; other values and errors leave it untouched.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.core.UserApi;

import net.tsz.afinal.core.AsyncTask;

class BuyerStatusTask extends AsyncTask<Void, Void, Object> {
    final BuyerInformationFragment fragment;
    /**
     * Passed to isProjectDeleted; RelatedProjectTask supplies the project id here as text.
     */
    private String value;

    public BuyerStatusTask(BuyerInformationFragment buyerInfoFragment,
            String value) {
        this.fragment = buyerInfoFragment;
        this.value = value;
    }

    protected Object fetchStatus(Void... params) {
        Object result = null;
        try {
            result = UserApi.isProjectDeleted(value);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return fetchStatus((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("0")) { // 关联项目被删除
                                                              // ，字体颜色变灰，点击失效
                fragment.projTitleView.setTextColor(0xFF888888);
                fragment.projTitleView.setEnabled(false);
            }
        } else if (result instanceof Exception) {
        }
    }
}
