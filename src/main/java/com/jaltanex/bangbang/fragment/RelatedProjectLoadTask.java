/*
 * Fetches the linked project in the background and, when the relation code is "1", also asks
 * whether that project is deleted. onPostExecute then fills or clears the fragment's project block
 * on the UI thread. The deleted flag carries the answer of that second call from doInBackground to
 * onPostExecute.
 */
package com.jaltanex.bangbang.fragment;

import com.jaltanex.bangbang.entity.RelatedProjectResult;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.util.Logger;

import net.tsz.afinal.core.AsyncTask;

/**
 * Loads the project linked to the info infoId into the seller card. A deleted project is shown
 * greyed out and cannot be opened.
 */
class RelatedProjectLoadTask extends AsyncTask<Void, Void, Object> {
    final SellerInformationFragment fragment;
    private String infoId;
    /**
     * Stays false unless the relation code is "1" and the deletion check answers with result "0".
     */
    private boolean deleted;

    RelatedProjectLoadTask(SellerInformationFragment fragment, String infoId) {
        this.fragment = fragment;
        this.infoId = infoId;
    }

    @Override
    protected Object doInBackground(Void... params) {
        try {
            RelatedProjectResult relation = BangBangApi.getRelatedProjects(infoId);
            // The deletion check runs here too, so the title is greyed in the same step.
            if (relation != null && relation.result.equals("1")) {
                ResultEntity status = UserApi.isProjectDeleted(String.valueOf(relation.pid));
                deleted = status != null && "0".equals(status.result);
            }
            return relation;
        } catch (Exception e) {
            Logger.info("relation", "No valid relation data!");
            e.printStackTrace();
            // The exception is returned rather than thrown so that onPostExecute can clear the
            // project block.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null relation matches neither instanceof, so the card is left as it was. Relation
        // codes other than "1" and "0" also change nothing.
        if (result instanceof RelatedProjectResult) {
            RelatedProjectResult relation = (RelatedProjectResult) result;
            if (relation.result.equals("1")) {
                fragment.setProject(relation.ptitle, relation.pid);
                if (deleted) {
                    fragment.tv_proj_title.setTextColor(0xFF888888);
                    fragment.block_proj_title.setEnabled(false);
                    fragment.block_proj_title.setOnClickListener(null);
                }
            } else if (relation.result.equals("0")) {
                fragment.clearProjectBlock();
            }
        } else if (result instanceof Exception) {
            fragment.clearProjectBlock();
        }
    }
}
