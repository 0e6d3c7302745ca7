/*
 * Asks the server to record that the user has seen one of the four user-center sections, then
 * hides that section's tip icon on the fragment. The work happens in two steps: doInBackground
 * calls BangBangApi.setUserDynamic with the type code, and onPostExecute runs on the UI thread.
 * Exceptions are returned as values rather than thrown, so onPostExecute picks its branch with
 * instanceof.
 */
package com.jaltanex.qd.ui.feed;

import android.view.View;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class HideBadgeTask extends AsyncTask<Void , Integer, Object> {
    private int type ;
    final NewLeftBangUserCenterFragment fragment;
    public HideBadgeTask(NewLeftBangUserCenterFragment fragment, int type)
    {
        this.fragment = fragment;
        this.type = type;

    }


    @Override
    protected Object doInBackground(Void... arg0) {
        try
        {
            // Any failure is handed to onPostExecute as the Exception object itself, and that
            // method then toasts its message.
            return BangBangApi.setUserDynamic(type);
        }catch(Exception e){
            e.printStackTrace();
            return e ;
        }
    }

    @Override
    protected void onPostExecute(Object object)
    {
        super.onPostExecute(object);

        if(object instanceof com.jaltanex.qd.entity.ResultEntity)
        {
            if(((ResultEntity) object).result.equals("1"))
            {
                // Codes 110, 120, 130 and 140 map to tipIcon1 through tipIcon4. Any other code
                // succeeds silently and hides nothing.
                if(type == 110)
                    this.fragment.tipIcon1.setVisibility(View.GONE);
                if(type == 120)
                    this.fragment.tipIcon2.setVisibility(View.GONE);
                if(type == 130)
                    this.fragment.tipIcon3.setVisibility(View.GONE);
                if(type == 140)
                    this.fragment.tipIcon4.setVisibility(View.GONE);
            }
            else
            {
                // Result strings other than "1" and "0" produce no feedback.
                if(((ResultEntity) object).result.equals("0"))
                {
                    CommonToast.createToast(this.fragment.getActivity(), ((ResultEntity) object).Error).showShort();

                }
            }
        }
        else if (object instanceof Exception){
            CommonToast.createToast(this.fragment.getActivity(), ((Exception) object).getMessage()).showShort();
        }

    }
}
