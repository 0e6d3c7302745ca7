/*
 * A form for selling information, with a title, free and paid content with images, category,
 * price, location, validity date and anonymity, spread over four fragments and this activity's
 * views. onCreate sets defaults and listeners and hands the intent to SellInfoPresenter. The first
 * onStart then fills fields from a "data" Detail and from the draft named by "_draftId".
 * collectFields copies the views into the public String and file-map fields that saveDraft reads,
 * so it has to run before a save. finish() asks whether to save a draft when there are edits and
 * nothing is saved, while finishActivity closes without asking.
 */
package com.jaltanex.bangbang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.fragment.FInfoFreeFragment;
import com.jaltanex.bangbang.fragment.FInfoSellFragment;
import com.jaltanex.bangbang.fragment.FInfoTitleFragment;
import com.jaltanex.bangbang.fragment.FInfoUnfreeFragment;
import com.jaltanex.bangbang.ui.presenter.InfoPresenter;
import com.jaltanex.bangbang.ui.presenter.impl.SellInfoPresenter;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.Detail;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class SellInfoActivity extends BaseActivity {

	private InfoPresenter presenter;

	public FInfoSellFragment sellFragment;
	public FInfoTitleFragment titleFragment;
	public FInfoFreeFragment freeFragment;
	public FInfoUnfreeFragment unfreeFragment;

	/**
	 * Snapshot of the form, written by collectFields and read by saveDraft to build a Draft.
	 */
	public String title, isAnonymous, location, price, validity,
			freeContent, payContent;

	Map<String, File> freeFiles;
	Map<String, File> payFiles;

	public Dialog dialog;
	public String notes;

	@ViewInject(id = R.id.cb_checkAnonymous)
	public CheckBox anonymousCheckBox;
	@ViewInject(id = R.id.bt_select_location)
	public Button locationButton;
	@ViewInject(id = R.id.bt_Period_of_validity)
	public Button validityButton;
	@ViewInject(id = R.id.tv_tip_Period_of_validity)
	TextView validityTip;
	@ViewInject(id = R.id.bt_confirm)
	public Button confirmButton;
	@ViewInject(id = R.id.tv_checkAnonymous)
	TextView anonymousLabel;
	@ViewInject(id = R.id.select_location_block)
	ViewGroup locationBlock;

	CustomActionBarHelper actionBarHelper;
	
	/**
	 * A non-null draftId makes saveDraft update that draft instead of saving a new one, and it
	 * must parse as an int.
	 */
	public String draftId, sortAndType = null;
	/**
	 * Set by saveDraft; once true, finish closes without asking.
	 */
	public boolean saved = false;

	Activity activity = this;

	/**
	 * The defaults 0 and "" stay when readIntentExtras finds no "proj.id" or "proj.title" extra.
	 */
	int projectId = 0;
	String projectTitle = "";

	private void readIntentExtras() {
		// int proj.id
		if (getIntent().hasExtra("proj.id"))
			projectId = getIntent().getIntExtra("proj.id", 0);
		// String proj.title
		if (getIntent().hasExtra("proj.title"))
			projectTitle = getIntent().getStringExtra("proj.title");
	}

	/**
	 * Only "1" and "0" change the box, matching the values collectFields writes; any other value
	 * leaves it as it is.
	 */
	public void setAnonymous(String anon) {
		if (anon.equals("1")) {
			anonymousCheckBox.setChecked(true);
		} else if (anon.equals("0")) {
			anonymousCheckBox.setChecked(false);
		}
	}

	public void collectFields() {
		isAnonymous = anonymousCheckBox.isChecked() ? "1" : "0";
		location = locationButton.getText().toString().trim();
		sortAndType = sellFragment.getSortType();
		price = sellFragment.getPrice();
		validity = validityButton.getText().toString().trim();
		title = titleFragment.getTitle();

		freeContent = freeFragment.getContent();
		payContent = unfreeFragment.getContent();

		freeFiles = freeFragment.getImages();
		payFiles = unfreeFragment.getImages();
	}

	/**
	 * Built during construction with this activity, before onCreate wires it to the anonymity
	 * label.
	 */
	public View.OnClickListener anonymousListener = new SellInfoCheckToggleListener(this);

	/**
	 * When a "data" detail is passed, its category and location fill the form and the location
	 * picker is hidden. This runs on the first onStart only.
	 */
	private void loadDetail() {
		if (getIntent().hasExtra("data")) {
			Detail info = (Detail) getIntent().getSerializableExtra("data");
			// 设置类别
			sellFragment.setSortType(info.getLeibie());
			// 设置信息地点
			locationButton.setText(info.getQuyu_san_name());
			sellFragment.resetCoinTip();
			locationBlock.setVisibility(View.GONE);
			
			unfreeFragment.setContentHint(getString(R.string._bangbang_detail_hint));
		}
	}

	/**
	 * Taken when the activity is constructed; showDatePicker opens at its year, month and day.
	 */
	Calendar calendar = Calendar.getInstance();

	public void showDatePicker() {
		DatePickerDialog dialog = new DatePickerDialog(this,
				new ValidityDateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * onStart also runs when returning from the date, city or image screens. This flag loads the
	 * detail and the draft only once, so later edits are not overwritten.
	 */
	boolean draftLoaded = false;
	View.OnClickListener confirmListener = new SellPublishClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through finish() and its draft prompt. Other keys go on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.debug("FreePickTag", getClass().getName() + "   invoked !");

		// Every result goes to the unfree, free and sell fragments in that order. This activity
		// itself handles only request 400 with RESULT_OK, using the "city" extra as the location
		// text.
		unfreeFragment.onActivityResult(requestCode, resultCode, data);
		freeFragment.onActivityResult(requestCode, resultCode, data);
		sellFragment.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == 400) {
			locationButton.setText(data.getStringExtra("city"));
		}
	}

	CompoundButton.OnCheckedChangeListener anonymousCheckListener = new AnonymousCheckColorListener(this);
	View.OnClickListener locationListener = new OpenCityClickListener(this);

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_sell_info);

		actionBarHelper = new CustomActionBarHelper(this);

		// 默认期限为30天
		Date date = new Date(System.currentTimeMillis());
		// The default validity is 30 days after today, with Calendar rolling the month and year
		// over, shown as yyyy-MM-dd.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, 30);
		validityButton.setText(sdf.format(cal.getTime()));
		locationButton.setText("信息地点");

		validityTip.setOnClickListener(new SellInfoUpdateClickListener(this));
		validityButton
				.setOnClickListener(new SellInfoActionClickListener(this));

		actionBarHelper.setLeftAsBackMode(new SellInfoFinishListener(this));
		actionBarHelper.setRightAsHelp();

		// The fragments come from the inflated layout by id, so they exist before the calls below
		// configure them.
		sellFragment = (FInfoSellFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_sell_fragment);

		titleFragment = (FInfoTitleFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_title_fragment);

		freeFragment = (FInfoFreeFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_free_fragment);

		unfreeFragment = (FInfoUnfreeFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info_unfree_fragment);

		sellFragment.setMode(10);
		titleFragment.setTitleHint("标题，例：本人有XX项目负责人联系方式");
		freeFragment.setContentHint("免费内容,例：最新项目概况，最准确负责人的联系方式，不准确不收费~");
		unfreeFragment.setContentHint("付费内容，例：项目概况简介及相关负责人联系方式介绍");

		confirmButton.setOnClickListener(confirmListener);
		anonymousLabel.setOnClickListener(anonymousListener);
		locationButton.setOnClickListener(locationListener);

		// The presenter gets the intent and loads its info before the project extras are read.
		presenter = new SellInfoPresenter(this);
		presenter.readIntent(getIntent());
		presenter.loadInfo();

		readIntentExtras();
	}

	public void saveDraft(String title) {
		// saved is set first so a later finish() closes without the draft prompt. The parameter
		// only prefixes the toast, while this.title, from the last collectFields, goes into the
		// Draft.
		saved = true;
		ToastLong(title + " 已为您保存至草稿箱中");

		Draft draft = new Draft(isAnonymous, freeContent, payContent,
				this.title, location, validity, sortAndType, price, freeFiles,
				payFiles);

		DraftDao dao = new DraftDao(activity);
		if (draftId != null) {
			draft._id = Integer.parseInt(draftId);
			dao.modify(draft);
		} else
			dao.save(draft);
	}

	/**
	 * A failed delete is only printed.
	 */
	public void deleteDraft() {
		try {
			DraftDao dao = new DraftDao(activity);
			dao.delete(draftId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!draftLoaded) {
			draftLoaded = true;
			// The detail is applied before the draft, so a draft's category and location override
			// the detail's.
			loadDetail();
			if (getIntent().hasExtra("_draftId")) {
				draftId = getIntent().getStringExtra("_draftId");
				loadDraft(draftId);
			}
		}
	}

	/**
	 * Writes the draft's fields back into the fragments, the location button and the anonymity
	 * box.
	 */
	public void loadDraft(String draftId2) {

		DraftDao dao = new DraftDao(SellInfoActivity.this);
		Draft draft = dao.query(draftId2);

		freeFragment.setContent(draft.freecontent);

		sellFragment.setPrice(draft.price);
		sellFragment.setSortType(draft.sortAndType);

		titleFragment.setTitle(draft.title);
		unfreeFragment.setContent(draft.paycontent);
		
		unfreeFragment.setImages(draft.payfiles);

		locationButton.setText(draft.location);

		setAnonymous(draft.isanonymous);
		
		freeFragment.setImages(draft.freefiles);
	}

	public void finishActivity() {
		// Closes through super.finish() directly, skipping the draft prompt in finish().
		super.finish();
	}

	@Override
	public void finish() {
		
		if (!saved) {

			// The prompt appears only when one of the three fragments has submitted set; otherwise
			// the activity closes at once.
			if (unfreeFragment.submitted || titleFragment.submitted
					|| freeFragment.submitted) {

				LayoutInflater inflater = LayoutInflater
						.from(activity.getApplicationContext()); // 引入窗口配置文件

				View view = inflater.inflate(R.layout.alertdialog_amount, null);

				// Kept in the public field so the button listeners, which receive this activity,
				// can reach it; finish() then returns without closing the activity.
				dialog = new Dialog(activity, R.style.CustomDialog);
				dialog.setContentView(view);
				dialog.show();

				TextView content = (TextView) view.findViewById(R.id.tv_content);
				Button btn_confirm = (Button) view.findViewById(R.id.bt_green_take_amount);
				Button btn_cancel = (Button) view.findViewById(R.id.bt_wark);
				TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
				content.setText("尚未发布，是否保存为草稿？");
				btn_confirm.setText("是");
				btn_cancel.setText("否");

				btn_confirm.setOnClickListener(new CancelPublishClickListener(this));
				btn_cancel.setOnClickListener(new SellInfoDismissFinishListener(this));
				tvDelete.setOnClickListener(new SellInfoDismissListener(this));

			} else {
				super.finish();
			}

		} else {
			super.finish();
		}
	}

}
