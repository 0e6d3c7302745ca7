/*
 * Sends the edited basic profile to the server and decides what happens next from the ResultEntity
 * it gets back. On result "1" it either chains an avatar upload, when the picture changed, or
 * closes the screen with RESULT_OK. On "0" it shows the server's Error text. Thrown failures are
 * returned as the result and shown as a toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;

import com.jaltanex.bangbang.typetokens.UserApi;
import com.jaltanex.qd.entity.ResultEntity;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.CommonToast;

import java.io.File;

import net.tsz.afinal.core.AsyncTask;

class UploadBasicInfoTask extends AsyncTask<Void, Integer, Object> {
    final PersonCenterBasicInfoActivity activity;

    UploadBasicInfoTask(PersonCenterBasicInfoActivity activity) {
        this.activity = activity;
    }

    protected Object uploadInfo(Void... params) {
        Object result = null;
        try {
            // The birthday is sent with every "/" replaced by "-"; any exception from the call
            // becomes the task result.
            result = UserApi.updateBasicInfo(
                    activity.nameInput,
                    activity.defaultValue,
                    activity.birthdayInput.replace("/","-"),
                    activity.emailInput,
                    activity.qqInput
            );
        }catch (Exception e){
            result= e;
            e.printStackTrace();
        }
        return result;
    }
    @Override
    protected Object doInBackground(Void... objects) {
        return uploadInfo((Void[])objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if(result instanceof ResultEntity){
            if(((ResultEntity) result).result.equals("1")){
                CommonToast.createToast(activity.activity,"上传基本信息成功").showShort();
                // 头像有改动时继续上传选中的图片

                if(activity.avatarChanged){
                    // The picked file is looked up in the chosen-images map under placeholderText
                    // and must be a File, or the cast throws. From here UploadAvatarTask is
                    // responsible for finishing the screen.
                    String avatarPath = ((File) activity.imagePicker.getChosenImages().get(activity.placeholderText))
                            .getAbsolutePath();
                    new UploadAvatarTask(activity, avatarPath).execute();
                }else {
                    // Without an avatar change the screen closes here, reporting RESULT_OK to its
                    // caller.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }else if(((ResultEntity) result).result.equals("0")){
                CommonToast.createToast(activity.activity, ((ResultEntity) result).Error).showShort();
            }
        }else if(result instanceof ApiException){
            // ApiException is tested before the generic Exception branch, so its own error message
            // is shown rather than the busy text.
            CommonToast.createToast(activity.activity,((ApiException) result).getErrorMessage()).showShort();
        }else if(result instanceof Exception){
            CommonToast.createToast(activity.activity,"服务器真的很忙，请再等会儿重试").showShort();
        }
    }
}
