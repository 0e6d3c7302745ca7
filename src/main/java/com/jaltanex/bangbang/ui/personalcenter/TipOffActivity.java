/*
 * Report screen for an item. The user picks one of four reason buttons, which styles that button
 * as selected and stores its label. Submit then starts a TipOffSubmitTask for this activity. The
 * item id and origin come from the "infoid" and "from" extras. The other block is hidden, so only
 * the four fixed reasons can be chosen.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class TipOffActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(id = R.id.cb_porn)
	Button pornButton;
	@ViewInject(id = R.id.cb_illegal)
	Button illegalButton;
	@ViewInject(id = R.id.cb_advertise)
	Button advertiseButton;

	@ViewInject(id = R.id.bt_submit)
	Button submitButton;

	String infoId;
	String from;
	/**
	 * Null until a reason button is tapped. Each tap overwrites it with that button's fixed label,
	 * so the last tap wins.
	 */
	String reason;// 根据用户选择填充属性

	Context context = this;

	@ViewInject(id = R.id.other_block)
	ViewGroup otherBlock;

	@ViewInject(id = R.id.cb_userless)
	Button userlessButton;
	
	@ViewInject(id=R.id.tv_tip_for_toff)
	TextView tipTitleText;
	@ViewInject(id=R.id.tv_tip_content)
	TextView tipContentText;

	private CustomActionBarHelper actionBar;

	/**
	 * Captured from pornButton in onCreate before any selection, so it holds the layout's
	 * unselected colour. selectReason gives this colour to every unselected button, which relies
	 * on all four buttons sharing it.
	 */
	private ColorStateList defaultTextColors;

	private void submitTipOff() {
		TipOffSubmitTask task = new TipOffSubmitTask(this);
		task.execute();
	}

	/**
	 * Callers must pass every other reason button, or an earlier pick keeps its pressed
	 * background. The selected button gets white text; the others get their default text colour.
	 */
	private void selectReason(Button selectButton, Button... buttons) {
		selectButton.setBackgroundResource(R.drawable.ic_bang_sex_check_press);
		selectButton.setTextColor(getResources().getColor(R.color.white));
		for (Button button : buttons) {
			button.setBackgroundResource(R.drawable.ic_bang_sex_check_nomal);
			button.setTextColor(defaultTextColors);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_porn:
			selectReason(pornButton, advertiseButton, illegalButton,
					userlessButton);
			reason = "色情";
			break;
		case R.id.cb_illegal:
			selectReason(illegalButton, pornButton, advertiseButton,
					userlessButton);
			reason = "违法";
			break;
		case R.id.cb_advertise:
			selectReason(advertiseButton, pornButton, illegalButton,
					userlessButton);
			reason = "广告";
			break;
		case R.id.cb_userless:
			selectReason(userlessButton, advertiseButton, pornButton,
					illegalButton);
			reason = "无效信息";
			break;
		case R.id.bt_submit:
			// Submits whatever reason and ids are current at that moment. Repeated taps start
			// separate tasks.
			this.submitTipOff();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tip_off);
		infoId = this.getIntent().getStringExtra("infoid");
		from = this.getIntent().getStringExtra("from");
		
		tipTitleText.setText("请选择举报原因");
		tipContentText.setText("谢谢您！示例网坚持反对色情、暴力、欺诈信息，我们会认真处理您的举报，维护绿色、健康的网络环境。");
		
		otherBlock.setVisibility(View.GONE);

		actionBar = new CustomActionBarHelper((Activity) context);
		actionBar.setLeftAsBackMode(null);

		defaultTextColors = pornButton.getTextColors();

		// The submit button goes through the same onClick as the reason buttons.
		advertiseButton.setOnClickListener(this);
		illegalButton.setOnClickListener(this);
		pornButton.setOnClickListener(this);
		userlessButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
}
