/*
 * Loads the header user's info in the background and fills the header with it. fetchInfo returns
 * either the PersonalInfo or the caught exception. onPostExecute acts only on a PersonalInfo: it
 * sets gender, name and position, then chooses click targets and the avatar source by whether the
 * header shows the current user.
 */
package com.jaltanex.qd.launch;

import android.graphics.drawable.BitmapDrawable;

import com.jaltanex.bangbang.avatar.AppInitializer;
import com.jaltanex.bangbang.entity.PersonalInfo;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.ApiClient;
import com.jaltanex.qd.util.network.ImageCacheProvider;

import net.tsz.afinal.core.AsyncTask;

class PersonalInfoLoadTask extends AsyncTask<String, Void, Object> {

	final UserCenterHeader parent;

	PersonalInfoLoadTask(UserCenterHeader userCenterHeader) {
		parent = userCenterHeader;
	}

	protected Object fetchInfo(String... params) {
		try {
			// The user id is sent in string form, so 42 becomes "42".
			return ApiClient.getUserInfo(String.valueOf(parent.userId));
		} catch (Exception exception) {
			exception.printStackTrace();
			return exception;
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {

		if (result instanceof PersonalInfo) {
			parent.userInfo = (PersonalInfo) result;
			parent.setGender(parent.userInfo.getSex());
			parent.setName(parent.userInfo.getuName());
			final String province = parent.userInfo.getDiqu() != null ? parent.userInfo
					.getDiqu() : "";
			final String company = parent.userInfo.getCorpName() != null ? parent.userInfo
					.getCorpName() : "";
			// A missing value becomes an empty string, so a null from getZhiwei leads to
			// setPosition("").
			final String witchTitle = parent.userInfo.getZhiwei() != null ? parent.userInfo
					.getZhiwei() : "";
			parent.setPosition(witchTitle);
			// The cast requires this drawable resource to be a BitmapDrawable; its bitmap serves
			// as both placeholders below.
			final BitmapDrawable defaultAvatar = (BitmapDrawable) parent
					.getResources().getDrawable(
							R.drawable.icon_bang_male_default);

			// For the user's own header, the avatar, name and position open the personal centre,
			// and AppInitializer supplies the avatar. Otherwise they open the other user's
			// profile, and the avatar is loaded from that user's url.
			if (parent.isSelf) {
				parent.avatarView
						.setOnClickListener(new PersonalCenterClickListener(parent));
				parent.tvName
						.setOnClickListener(new PersonalCenterClickListener(parent));
				parent.tvPosition
						.setOnClickListener(new PersonalCenterClickListener(parent));
				AppInitializer.showAvatar(parent.avatarView);
			} else {
				parent.avatarView
						.setOnClickListener(new OtherProfileClickListener(parent));
				parent.tvName
						.setOnClickListener(new OtherProfileClickListener(parent));
				parent.tvPosition
						.setOnClickListener(new OtherProfileClickListener(parent));
				ImageCacheProvider
						.getImageCache(parent.context)
						.displayWithPlaceholders(parent.avatarView, AvatarUrls.urlFor(parent.userId),
								defaultAvatar.getBitmap(),
								defaultAvatar.getBitmap());
			}
		}

	}
}
