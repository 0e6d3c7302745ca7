/*
 * User centre screen in which each button opens another screen, mostly WebActivity pages keyed by
 * the account name. onCreate sets the layout, looks up the collections and fortune buttons by id
 * and attaches one click listener to each button; the remaining buttons are annotated fields. Only
 * when the application's user detail reports updated system messages does the notice button get a
 * dot badge and a listener that clears it and marks the messages read.
 */
package com.jaltanex.qd.ui.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.BadgeView;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class NewSubUserCentreActivity extends BaseActivity {
	CrApplication app;
	CustomActionBarHelper actionBarHelper;
	/**
	 * Alias for this activity that the package's listeners use as their Intent context.
	 */
	Activity activity = this;
	Button collectionsButton;

	@ViewInject(id = R.id.bt_my_data)
	Button myDataButton;

	@ViewInject(id = R.id.bt_my_qrcode_vcard)
	Button qrcodeVcardButton;

	@ViewInject(id = R.id.bt_my_notice)
	Button noticeButton;

	@ViewInject(id = R.id.bt_my_history)
	Button myHistoryButton;

	@ViewInject(id = R.id.bt_secure_settings)
	Button secureSettingsButton;

	Button fortuneButton;
	private BadgeView fortuneBadge;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_sub_user_centre);
		app = (CrApplication) getApplication();
		actionBarHelper = new CustomActionBarHelper(activity);
		collectionsButton = (Button) findViewById(R.id.bt_my_collections);
		fortuneButton = (Button) findViewById(R.id.bt_f_fortune);
		fortuneBadge = new BadgeView(activity, fortuneButton);
		actionBarHelper.setLeftAsBackMode(new CloseClickListener(this));
		collectionsButton
				.setOnClickListener(new CollectionsClickListener(this));
		secureSettingsButton
				.setOnClickListener(new AfterRegisterClickListener(this));
		myDataButton.setOnClickListener(new PersonalDataClickListener(this));
		qrcodeVcardButton.setOnClickListener(new BusinessCardClickListener(
				this));
		fortuneButton.setOnClickListener(new WealthClickListener(this));
		// The choice is made once, in onCreate; when nothing is updated, no badge is built and the
		// notice button gets the plain listener.
		if (app.userDetail.isSystemMessageUpdated()) {
			BadgeView badgeView = new BadgeView(this, noticeButton);

			// A 16 by 16 badge with empty text shows as a dot rather than a count.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(16, 16);
			badgeView.setHeight(16);
			badgeView.setLayoutParams(layoutParams);
			badgeView.setText("");
			badgeView.setBadgeMargin(22, 0);
			badgeView.setTextSize(8.0F);
			badgeView.setBackgroundResource(R.drawable.badge_tip_number);
			badgeView.setBadgePosition(5);
			badgeView.show();
			noticeButton.setOnClickListener(new SystemMessageReadClickListener(
					this, badgeView));
		} else {
			noticeButton.setOnClickListener(new SystemMessageClickListener(this));
		}
		myHistoryButton.setOnClickListener(new HistoryClickListener(this));

	}
}
