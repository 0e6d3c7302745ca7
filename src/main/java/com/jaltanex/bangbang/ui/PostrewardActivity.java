package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.fragment.FInfoFooterFragment;
import com.jaltanex.bangbang.fragment.FInfoSellFragment;
import com.jaltanex.bangbang.fragment.FInfoTitleFragment;
import com.jaltanex.bangbang.fragment.FInfoUnfreeFragment;
import com.jaltanex.bangbang.ui.presenter.InfoPresenter;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.io.File;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Reward form built from four layout fragments: title, wealth and category, content with images,
 * and location, validity and anonymity. Closing it unsaved after an edit asks whether to keep a
 * draft.
 */
public class PostrewardActivity extends BaseActivity {

	private InfoPresenter presenter;

	public FInfoTitleFragment titleFragment;
	public FInfoSellFragment sellFragment;
	public FInfoUnfreeFragment unfreeFragment;
	public FInfoFooterFragment footerFragment;

	/**
	 * The names follow the order of addRewardInfo: anonymousState is sent as iscaogao, sortText as
	 * the wealth amount, locationId as the validity, priceText as the category and freeFlag as
	 * isniming.
	 */
	String title, content, location;
	String anonymousState, sortText, locationId, priceText, freeFlag;
	Map<String, File> files;

	public Dialog confirmDialog;

	@ViewInject(id = R.id.bt_confirm)
	public Button confirmButton;

	CustomActionBarHelper actionBarHelper;

	String draftId;
	boolean saved = false;
	/**
	 * True only when the form was filled from a draft, which a successful post then removes.
	 */
	boolean draftLoaded = false;
	boolean detailLoaded = false;

	Activity activity = this;

	int projectId = 0;
	String projectTitle = "";

	private void readIntentExtras() {
		if (getIntent().hasExtra("proj.id"))
			projectId = getIntent().getIntExtra("proj.id", 0);
		if (getIntent().hasExtra("proj.title"))
			projectTitle = getIntent().getStringExtra("proj.title");
	}

	/**
	 * Only "1" and "0" change the box.
	 */
	public void setAnonymous(String anon) {
		if (anon.equals("1")) {
			footerFragment.setAnonymous(true);
		} else if (anon.equals("0")) {
			footerFragment.setAnonymous(false);
		}
	}

	/**
	 * saveDraft and the post read these fields rather than the views, so this must run first.
	 */
	public void collectFormData() {
		title = titleFragment.getTitle();
		content = unfreeFragment.getContent();
		files = unfreeFragment.getImages();
		sortText = sellFragment.getPrice();
		priceText = sellFragment.getSortType();
		location = footerFragment.getLocationText();
		locationId = footerFragment.getValidityText();
		freeFlag = footerFragment.isAnonymous() ? "1" : "0";
	}

	/**
	 * Marks what is sent as a published reward, not a server-side draft (iscaogao "0").
	 */
	public void buildDraft() {
		anonymousState = "0";
	}

	/**
	 * A "data" detail presets category and location, and hides the location picker.
	 */
	private void loadDetail() {
		if (getIntent().hasExtra("data")) {
			Detail info = (Detail) getIntent().getSerializableExtra("data");
			sellFragment.setSortType(info.getLeibie());
			footerFragment.setLocationText(info.getQuyu_san_name());
			footerFragment.hideLocationBlock();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the fragments, which each pick their own request codes.
		unfreeFragment.onActivityResult(requestCode, resultCode, data);
		sellFragment.onActivityResult(requestCode, resultCode, data);
		footerFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_post_reward);

		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(new PostrewardCloseClickListener(this));
		actionBarHelper.setRightAsHelp();

		titleFragment = (FInfoTitleFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_title_fragment);
		sellFragment = (FInfoSellFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_sell_fragment);
		unfreeFragment = (FInfoUnfreeFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_unfree_fragment);
		footerFragment = (FInfoFooterFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_footer_fragment);

		// Mode 20 makes the price input the reward's wealth.
		sellFragment.setMode(20);
		titleFragment.setTitleHint("标题，例：求XX项目负责人联系方式");
		unfreeFragment.setContentHint("悬赏内容，例：项目概况及想要了解的信息");
		unfreeFragment.setCallback(new PostRewardUploadCallback(this));

		confirmButton.setOnClickListener(new PostRewardSubmitListener(this));

		presenter = new PostrewardBaseHolder(this, this);
		presenter.readIntent(getIntent());
		presenter.loadInfo();

		readIntentExtras();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The fragments' views are complete only after super.onStart().
		if (!detailLoaded) {
			detailLoaded = true;
			loadDetail();
		}
		if (!draftLoaded && getIntent().hasExtra("_draftId")) {
			draftLoaded = true;
			draftId = getIntent().getStringExtra("_draftId");
			loadDraft(draftId);
		}
	}

	public void loadDraft(String draftId2) {
		Draft draft = new DraftDao(activity).query(draftId2);
		titleFragment.setTitle(draft.title);
		unfreeFragment.setContent(draft.freecontent);
		unfreeFragment.setImages(draft.freefiles);
		sellFragment.setPrice(draft.price);
		sellFragment.setSortType(draft.sortAndType);
		footerFragment.setLocationText(draft.location);
		footerFragment.setValidityText(draft.periodOfVadility);
		setAnonymous(draft.isanonymous);
	}

	/**
	 * The message is used only in the toast. Setting saved lets finish() close without prompting.
	 */
	public void saveDraft(String message) {
		saved = true;
		ToastLong(message + " 已为您保存至草稿箱中");

		Draft draft = new Draft(freeFlag, content, title, location, locationId,
				priceText, sortText, files);
		DraftDao dao = new DraftDao(activity);
		if (draftId != null) {
			draft._id = Integer.parseInt(draftId);
			dao.modify(draft);
		} else
			dao.save(draft);
	}

	/**
	 * A failed delete is only logged.
	 */
	public void deleteDraft() {
		try {
			new DraftDao(activity).delete(draftId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes without the draft prompt that finish() may show.
	 */
	public void superFinish() {
		super.finish();
	}

	@Override
	public void finish() {
		if (!saved && (titleFragment.submitted || unfreeFragment.submitted)) {
			View view = LayoutInflater.from(activity.getApplicationContext())
					.inflate(R.layout.alertdialog_amount, null);
			confirmDialog = new Dialog(activity, R.style.CustomDialog);
			confirmDialog.setContentView(view);
			confirmDialog.show();

			TextView contentView = (TextView) view.findViewById(R.id.tv_content);
			Button yesButton = (Button) view.findViewById(R.id.bt_green_take_amount);
			Button noButton = (Button) view.findViewById(R.id.bt_wark);
			TextView closeView = (TextView) view.findViewById(R.id.tv_delete);
			contentView.setText("尚未发布，是否保存为草稿？");
			yesButton.setText("是");
			noButton.setText("否");

			yesButton.setOnClickListener(new PostRewardCancelListener(this));
			noButton.setOnClickListener(new PostRewardDismissFinishListener(this));
			closeView.setOnClickListener(new PostRewardDismissListener(this));
		} else {
			super.finish();
		}
	}
}
