/*
 * Uploads the duty, department, company and place the activity last read, off the main thread, and
 * reports on the UI thread. On success it shows a toast, sets RESULT_OK and finishes. That result
 * makes PersoninfoActivity reload the profile.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;

import com.jaltanex.qd.util.CommonToast;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.bangbang.typetokens.UserApi;

import net.tsz.afinal.core.AsyncTask;

class PositionSaveTask extends AsyncTask<Void, Integer, Object> {
    final PersonCenterPositionActivity activity;

    PositionSaveTask(PersonCenterPositionActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Exceptions are returned rather than thrown, so onPostExecute sorts the outcomes by type.
     */
    protected Object save(Void... args) {
        Object result = null;
        try {
            result = UserApi.updateJobInfo(activity.dutyInput, activity.departmentInput, activity.companyInput, activity.placeInput);
        } catch (Exception e) {
            e.printStackTrace();
            result = e;
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... args) {
        return this.save(args);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof ResultEntity) {
            if (((ResultEntity) result).result.equals("1")) {
                CommonToast.createToast(activity.activity, "上传职位信息成功").showShort();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (((ResultEntity) result).result.equals("0")) {
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }
        } else if (result instanceof ApiException) {
            CommonToast.createToast(activity.activity, ((ApiException) result).getDetail()).showShort();
        } else if (result instanceof Exception) {
            CommonToast.createToast(activity.activity, "服务器真的很忙，请再等会儿重试").showShort();
        }
    }
}
