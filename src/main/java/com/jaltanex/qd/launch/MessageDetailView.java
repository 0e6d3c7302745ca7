/*
 * Builds the author block shown at the top of a message detail. It inflates one layout, injects
 * its child views into the annotated fields, and offers setters for the name, time, content,
 * avatar, reply target and secret tab. Implementing ContextProvider lets it pass itself to the
 * avatar interceptor. The reply-to name opens that user's centre through UserCentreClickListener.
 */
package com.jaltanex.qd.launch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.RoundAngleImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 最上面的作者信息块
 */
public class MessageDetailView implements ContextProvider {

	/**
	 * Every injected field stays null until initInjectedView runs in the Context constructor.
	 */
	@FieldAnnotation
	@ViewInject(id = R.id.round_angle_image_view_head)
	RoundAngleImageView avatarImage;
	@ViewInject(id = R.id.tv_username)
	TextView usernameView;
	@ViewInject(id = R.id.tv_date_time)
	TextView dateTimeView;
	@ViewInject(id = R.id.bt_secret_tab)
	Button secretTabButton;
	@ViewInject(id = R.id.bt_reply)
	Button replyButton;
	@ViewInject(id = R.id.tv_message_detail_content)
	TextView contentView;
	@ViewInject(id = R.id.tv_reply_to_user)
	TextView replyToUserView;
	@ViewInject(id = R.id.tv_reply_tipo)
	TextView replyTipView;
	Context context;
	private View rootView;
	boolean showReply;

	public MessageDetailView(Activity activity, boolean showReply) {
		// Delegates first, so the views are injected before replyButton is used below.
		this(activity);
		this.showReply = showReply;

		if (this.showReply) {
			replyButton.setVisibility(View.VISIBLE);
		} else {
			replyButton.setVisibility(View.GONE);
		}

	}

	public MessageDetailView(Context context) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.v3_header_message_box_detail, null);
		// Fills the @ViewInject fields by matching their ids inside rootView.
		FinalActivity.initInjectedView(this, rootView);
	}

	public void hideReplyTip() {
		// INVISIBLE keeps the tip's space in the layout, unlike the GONE used for the reply
		// button.
		replyTipView.setVisibility(View.INVISIBLE);
		replyToUserView.setVisibility(View.INVISIBLE);
	}

	public void loadAvatar(int userId) {
		ImageCacheProvider.getImageCache(context).display(avatarImage,
				AvatarUrls.urlFor(userId));
		// Passes this as the context provider, together with the user id, after the image load has
		// started.
		CommonActivityInterceptor.setInjectAvatar(this, userId);
		
	}

	public void setReplyClickListener(View.OnClickListener listener) {
		replyButton.setOnClickListener(listener);
	}

	// This is the username to whom the user is replying
	public void showReplyTo(String username) {
		replyToUserView.setText(username);
		// Shows both the tip and the name, undoing hideReplyTip.
		replyTipView.setVisibility(View.VISIBLE);
		replyToUserView.setVisibility(View.VISIBLE);

	}

	public void setSecretTabVisible(boolean visible) {
		secretTabButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public View getView() {
		return rootView;
	}

	public void setReplyToUserClick(int userId) {
		replyToUserView.setOnClickListener(new UserCentreClickListener(this,
				userId));
	}

	public void setUsername(String username) {
		usernameView.setText(username);
	}

	public void setReplyVisible(boolean b) {
		replyButton.setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public void setDateTime(String string) {
		dateTimeView.setText(string);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	@Override
	public Context getContext() {
		return context;
	}

}
