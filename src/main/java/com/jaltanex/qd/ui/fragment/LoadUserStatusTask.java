/*
 * Calls completeProfile in the background and maps the result code onto CrApplication.loginState.
 * Codes 1 and 2 set that state directly, and 0 shows the server's Error text as a toast. Request
 * exceptions are returned rather than thrown and are then ignored on the UI thread, as is any
 * exception raised while handling the result.
 */
package com.jaltanex.qd.ui.fragment;

import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class LoadUserStatusTask extends AsyncTask<String, Integer, Object>
{
    final RightMenuUserCenter center;

    LoadUserStatusTask(RightMenuUserCenter center)
    {
        super();
        this.center = center;
    }

    protected Object fetchUserStatus(String as[])
    {
        Object obj;
        try
        {
            obj = BangBangApi.completeProfile();
        }
        catch(Exception exception)
        {
            obj = exception;
            exception.printStackTrace();
        }
        return obj;
    }

    @Override
    protected Object doInBackground(String... as)
    {
        return fetchUserStatus(as);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        try
        {
            if(obj instanceof ResultEntity)
            {
                // Codes other than 1, 2 and 0 leave loginState as it was. The comparisons call
                // equals on result, so a null result throws, and the empty catch below swallows
                // it.
                if(((ResultEntity)obj).result.equals("1"))
                {
                    CrApplication.loginState = 1;
                }
                else if(((ResultEntity)obj).result.equals("2"))
                {
                    CrApplication.loginState = 2;
                }
                else if(((ResultEntity)obj).result.equals("0"))
                {
                    CommonToast.createToast(center.getActivity(), ((ResultEntity)obj).Error).showShort();
                }
            }
            else if(obj instanceof Exception) { }
        }
        catch(Exception exception) { }
    }
}
