/*
 * Loads another user's profile off the UI thread with ApiClient.getUserInfo, then fills the
 * profile screen's avatar, name, title, area, company, position, age and gender on the UI thread.
 * doInBackground hands the id array to loadInfo, and onPostExecute passes loadInfo's result to
 * showInfo.
 */
package com.jaltanex.bangbang.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.jaltanex.bangbang.entity.PersonalInfo;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.ApiClient;

import net.tsz.afinal.core.AsyncTask;

/**
 * Expects execute to be given the user id as its first String parameter.
 */
class PersonalInfoLoadTask extends AsyncTask {
    final OtherPersonalInfoActivity activity;

    PersonalInfoLoadTask(OtherPersonalInfoActivity activity) {
        this.activity = activity;
    }

    protected PersonalInfo loadInfo(String... params) {
        PersonalInfo personalInfo = null;

        try {
            // Any failure is printed and leaves the result null, which showInfo turns into the
            // failure toast.
            personalInfo = ApiClient.getUserInfo(params[0]);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return personalInfo;

    }

    protected void showInfo(PersonalInfo personalInfo) {
        try {
            // Decoded from resources and passed to display together with the trimmed avatar URL.
            Bitmap bmpDefaultPic = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.icon_login_male_default);
            activity.bitmap.display(activity.picView, personalInfo.getTouxiang().trim(), null,
                    bmpDefaultPic);
            activity.picView.setOnClickListener(new PersonalInfoPictureClickListener(this));
            activity.nameView.setText(personalInfo.getuName().trim());
            activity.actionBarHelper.setTitle(personalInfo.getuName().trim()
                    + "的资料");
            activity.areaView.setText(personalInfo.getDiqu()
                    .trim());
            activity.companyView.setText(personalInfo.getCorpName()
                    .trim());
            activity.positionView.setText(personalInfo.getZhiwei()
                    .trim());
            activity.ageView.setText(personalInfo.getAge().trim());
            // Sex 0 shows 女; every other value, including unexpected ones, shows 男.
            if (personalInfo.getSex() == 0) {
                activity.genderView.setText("女");
            } else {
                activity.genderView.setText("男");
            }
        } catch (Exception e) {
            // A null profile or a null field throws inside the block, so views set before that
            // point keep their new text and the toast reports the failure.
            e.printStackTrace();
            Toast.makeText(activity, "加载资料失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showInfo((PersonalInfo) result);
    }
}
