/*
 * Uploads the chosen avatar file in the background. On success it refreshes the cached avatar and
 * closes the basic-info screen with RESULT_OK. The server reply is a JSON string whose status
 * field decides success. Exceptions are passed back as the result and end in a failure toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.typetokens.BangBangApi;

import net.tsz.afinal.core.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class UploadAvatarTask extends AsyncTask<Void, Integer, Object> {
    final PersonCenterBasicInfoActivity activity;
    private String avatarPath;

    public  UploadAvatarTask(PersonCenterBasicInfoActivity activity, String avatarPath) {
        this.activity = activity;
        this.avatarPath=avatarPath;
    }

    protected Object uploadAvatar(Void... params) {
        Object result = null;
        try {
            // avatarPath is sent as is; a failing upload stores the exception as the result
            // instead of throwing.
            result = BangBangApi.uploadFile(avatarPath);
        } catch (Exception e) {
            result = e;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... objects) {
        return uploadAvatar((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result instanceof String) {
            JSONObject json;
            try {
                // The cached avatar bitmaps and file are cleared and reinitialised for any string
                // reply. This happens before the JSON is parsed, even when the status is not "0".
                AppInitializer.releaseBitmaps(); AppInitializer.deleteCachedFile();
                AppInitializer.init(activity.activity);
                json = new JSONObject(((String) result));

                // Only status "0" counts as success; any other status, or a reply that is not
                // valid JSON, leaves the screen open with no message.
                if (json.getString("status").equals("0")) {
                    activity.ToastShort("更新头像成功!");
                    // The new avatar bitmap is decoded from the local file that was uploaded.
                    Bitmap bmp = BitmapFactory.decodeFile(avatarPath);
                    AppInitializer.setBitmap(bmp);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (result instanceof Exception) {
            activity.ToastShort("更新头像失败!");
        }
    }
}
