/*
 * Looks up the project related to a value in the background and shows or clears the project title
 * on the buyer fragment. A result of "1" sets the title and starts BuyerStatusTask to check
 * whether that project was deleted. A result of "0" or any exception clears the title, and other
 * result values change nothing.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.RelatedProjectResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.core.AsyncTask;

class RelatedProjectTask extends AsyncTask<Void, Void, Object> {
    final BuyerInformationFragment fragment;
    private String value;

    public RelatedProjectTask(BuyerInformationFragment buyerInfoFragment,
            String value) {
        this.fragment = buyerInfoFragment;
        this.value = value;
    }

    protected Object fetchRelation(Void... params) {
        Object result = null;
        try {
            // Any failure becomes the result instead of being thrown.
            result = BangBangApi.getRelatedProjects(value);
        } catch (Exception e) {
            result = e;
            Logger.info("relation", "No valid relation data!");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return fetchRelation((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof RelatedProjectResult) {
            RelatedProjectResult relation = (RelatedProjectResult) result;
            // The deletion check starts only after the title is set, so it can grey out the title
            // that was just filled.
            if (relation.result.equals("1")) {
                fragment.setProjTitle(relation.ptitle, relation.pid);
                // 检测项目是否被删除
                new BuyerStatusTask(fragment, String.valueOf(relation.pid)).execute();
            } else if (relation.result.equals("0")) {
                fragment.clearProjTitle();
            }
        } else if (result instanceof Exception) {
            Logger.info("relation", "No valid relation data!");
            fragment.clearProjTitle();
        }
    }
}
