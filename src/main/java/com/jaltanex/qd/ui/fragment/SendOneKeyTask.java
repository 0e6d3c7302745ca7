/*
 * Posts the fragment's message with the account token in the background, then updates the one-key
 * button from the outcome. The request yields either a ResultEntity or the caught exception, and
 * onPostExecute branches on that type. Code 1 toasts success, code 0 toasts the limit and removes
 * the button's listener, and an exception asks the user to check the network. Each of these three
 * cases restores the button image set by SendOneKeyClickListener, while any other result code
 * leaves the running image in place.
 */
package com.jaltanex.qd.ui.fragment;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class SendOneKeyTask extends AsyncTask<Void, Integer, Object>
{
    final OtherNullFragment fragment;

    SendOneKeyTask(OtherNullFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    /**
     * Errors are returned as values so that onPostExecute can report them on the UI thread.
     */
    protected Object sendRequest(Void avoid[])
    {
        Object obj;
        try
        {
            obj = ApiClient.postToMessage(fragment.message, ConstantsPool.accountToken);
        }
        catch(Exception exception)
        {
            obj = exception;
            exception.printStackTrace();
        }
        return obj;
    }

    @Override
    protected Object doInBackground(Void... avoid)
    {
        return sendRequest(avoid);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        if(obj instanceof ResultEntity)
        {
            if(((ResultEntity)obj).result.equals("1"))
            {
                CommonToast.createToast(fragment.getActivity(), "发送成功").showShort();
                fragment.oneKeyButton.setBackgroundResource(R.drawable.bt_one_key_tell);
            }
            else if(((ResultEntity)obj).result.equals("0"))
            {
                // Send limit reached: disable the button
                CommonToast.createToast(fragment.getActivity(), "对不起，最多只能发送5条").show();
                fragment.oneKeyButton.setBackgroundResource(R.drawable.bt_one_key_tell);
                // Once the listener is removed, further taps on this button no longer start a
                // task.
                fragment.oneKeyButton.setOnClickListener(null);
            }
        }
        else if(obj instanceof Exception)
        {
            CommonToast.createToast(fragment.getActivity(), "请检查网络").showShort();
            fragment.oneKeyButton.setBackgroundResource(R.drawable.bt_one_key_tell);
        }
    }
}
