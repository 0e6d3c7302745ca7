/*
 * Loads the current account's profile for the person info screen. The background step calls
 * BangBangApi.getUserInfo with ConstantsPool.accountName. onPostExecute copies each field of a
 * successful UserInfoInBang into the activity's fields and shows them in the matching text views.
 * It then sets a default head image by sex and asks the activity to load the real head image.
 * Failures end in a short toast.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import com.jaltanex.bangbang.entity.UserInfoInBang;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.resources.R;
import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;

import net.tsz.afinal.core.AsyncTask;

class LoadUserInfoTask extends AsyncTask<String, Integer, Object> {
	final PersoninfoActivity activity;

	LoadUserInfoTask(PersoninfoActivity activity) {
		this.activity = activity;
	}

	protected Object fetchUserInfo(String... params) {
		Object result = null;
		try {
			// ApiException is caught first so onPostExecute can show its detail; any other
			// exception gets a generic busy message instead.
			result = BangBangApi.getUserInfo(ConstantsPool.accountName);

		} catch (ApiException apiE) {
			apiE.printStackTrace();
			result = apiE;
		} catch (Exception e) {
			e.printStackTrace();
			result = e;
		}

		return result;
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchUserInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		try {
			if (result instanceof UserInfoInBang) {
				// Only a result of "1" updates the screen; any other result value falls through
				// with no message.
				if (((UserInfoInBang) result).result.equals("1")) {
					UserInfoInBang userInfo = (UserInfoInBang) result;
					activity.uname = userInfo.USER_ZHENMING;
					activity.sex = userInfo.USER_SEX;
					// Every "/" becomes "-", so a y/m/d value reads y-m-d. A null USER_BIRTHDAY
					// stays null and the rest of the update goes on.
					activity.birthday = userInfo.USER_BIRTHDAY == null ? null
							: userInfo.USER_BIRTHDAY.replace("/", "-");
					activity.email = userInfo.USER_EMAIL;
					activity.qq = userInfo.USER_QQ;
					activity.position = userInfo.zhiwei;
					activity.jobSection = userInfo.BuMen;
					activity.jobCompany = userInfo.USER_CORP_NAME;
					activity.jobPlace = userInfo.ChangZhuDi;
					activity.supplyCompany = userInfo.cpgy;
					activity.supplyDetail = userInfo.gyxq;
					activity.productDetail = userInfo.cpxq;
					activity.needDetail = userInfo.cpxiangqing;

					// Each view is set from the activity field assigned just above, so the fields
					// and the displayed text hold the same values.
					activity.nameText.setText(activity.uname);
					activity.sexText.setText(activity.sex);
					activity.birthdayText.setText(activity.birthday);
					activity.emailText.setText(activity.email);
					activity.qqText.setText(activity.qq);
					activity.dutyText.setText(activity.position);
					activity.departmentText.setText(activity.jobSection);
					activity.companyText.setText(activity.jobCompany);
					activity.placeText.setText(activity.jobPlace);
					activity.supplyProductText.setText(activity.supplyCompany);
					activity.supplyDetailText.setText(activity.supplyDetail);
					activity.productNeedText.setText(activity.productDetail);
					activity.needDetailText.setText(activity.needDetail);

					// USER_SEX equal to "女" picks the female default and any other value the male
					// default; a null sex throws here, so the outer catch skips loadHeadImage.
					activity.headImage
							.setBackgroundResource(activity.sex.equals("女") ? R.drawable.icon_bang_female_default
									: R.drawable.icon_bang_male_default);
					activity.loadHeadImage();
				}
			} else if (result instanceof ApiException) {
				CommonToast.createToast(activity.activity,
						((ApiException) result).getDetail()).showShort();
			} else if (result instanceof Exception) {
				CommonToast.createToast(activity.activity, "服务器真的很忙，请再等会儿重试").showShort();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
