/*
 * Profile overview screen with edit entry points. It loads the avatar and user details when
 * created. Each edit link opens a form prefilled from the public string fields and started for a
 * result. When any form returns RESULT_OK, the avatar view is cleared and the user details are
 * loaded again.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.annotation.view.ViewInject;

public class PersoninfoActivity extends BaseActivity implements
		View.OnClickListener {
	CustomActionBarHelper actionBar;
	@ViewInject(id = R.id.tv_edit_basic_info)
	TextView basicInfoEdit;
	@ViewInject(id = R.id.tv_edit_job_info)
	TextView jobInfoEdit;
	@ViewInject(id = R.id.tv_edit_supply_info)
	TextView supplyInfoEdit;

	@ViewInject(id=R.id.tv_basic_info_name)
	TextView nameText;
	@ViewInject(id=R.id.tv_basic_info_sex)
	TextView sexText;
	@ViewInject(id=R.id.tv_basic_info_birthday)
	TextView birthdayText;
	@ViewInject(id=R.id.tv_basic_info_email)
	TextView emailText;
	@ViewInject(id=R.id.tv_basic_info_QQ)
	TextView qqText;
	
	@ViewInject(id=R.id.tv_job_info_duty)
	TextView dutyText;
	@ViewInject(id=R.id.tv_job_info_department)
	TextView departmentText;
	@ViewInject(id=R.id.tv_job_info_company)
	TextView companyText;
	@ViewInject(id=R.id.tv_job_info_place)
	TextView placeText;
	
	@ViewInject(id=R.id.tv_supply_info_supply_product)
	TextView supplyProductText;
	@ViewInject(id=R.id.tv_supply_info_supply_detail)
	TextView supplyDetailText;
	@ViewInject(id=R.id.tv_supply_info_product_need)
	TextView productNeedText;
	@ViewInject(id=R.id.tv_supply_info_need_detail)
	TextView needDetailText;

	@ViewInject(id = R.id.iv_basic_head)
	ImageView headImage;
	
	/**
	 * Cached profile values. onClick copies them into the edit forms' extras, and this class only
	 * reads them.
	 */
	public String uname,sex,birthday,email,qq;
	public String position,jobSection,jobCompany,jobPlace;
	public String supplyCompany,supplyDetail,productDetail,needDetail;
	Activity activity=this;

	@ViewInject(id=R.id.tv_edit_supply_no_info)
	TextView noInfoEdit;

	/**
	 * Called only from onCreate. A successful return from an edit form does not call it again.
	 */
	final void loadHeadImage() {
		com.jaltanex.bangbang.avatar.AppInitializer.showAvatar(headImage);
	}

	/**
	 * Each call starts a new LoadUserInfoTask for this activity, so overlapping calls run separate
	 * tasks.
	 */
	public void loadUserInfo(){
		LoadUserInfoTask task=new LoadUserInfoTask(this);
		task.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so a successful return from any of the forms (300, 400, 500
		// or 600) triggers the same reload. A cancelled form leaves the screen unchanged.
		if(resultCode==RESULT_OK){
			headImage.setImageBitmap(null);
			loadUserInfo();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Exceptions while building or starting an intent are printed and dropped, and a failed
		// tap leaves the user on this screen.
		try {
			switch (v.getId()) {
			case R.id.tv_edit_basic_info:
				Intent basicInfoIntent=new Intent(activity,PersonCenterBasicInfoActivity.class);
				basicInfoIntent.putExtra("uname", uname);
				basicInfoIntent.putExtra("sex", sex);
				Log.e("PersoninfoActivity", sex);
				basicInfoIntent.putExtra("birthday", birthday);
				basicInfoIntent.putExtra("email", email);
				basicInfoIntent.putExtra("qq", qq);
				startActivityForResult(basicInfoIntent,300);
				break;
			case R.id.tv_edit_job_info:
				Intent jobInfoIntent=new Intent(activity,PersonCenterPositionActivity.class);
				jobInfoIntent.putExtra("position", position);
				jobInfoIntent.putExtra("section", jobSection);
				jobInfoIntent.putExtra("company", jobCompany);
				jobInfoIntent.putExtra("place", jobPlace);
				startActivityForResult(jobInfoIntent,400);
				break;
			case R.id.tv_edit_supply_info:
				// These extra keys must stay in step with the ones PersoncenterSupplyInfoActivity
				// reads in its onCreate.
				Intent supplyInfoIntent=new Intent(activity,PersoncenterSupplyInfoActivity.class);
				supplyInfoIntent.putExtra("cpgy", supplyCompany);
				supplyInfoIntent.putExtra("gyxq", supplyDetail);
				supplyInfoIntent.putExtra("cpxq", productDetail);
				supplyInfoIntent.putExtra("xqxq", needDetail);
				startActivityForResult(supplyInfoIntent,500);
				break;
			case R.id.tv_edit_supply_no_info:
				// Opens the same form with the same extras as the supply-info link. Only the
				// request code differs, and onActivityResult treats both alike.
				supplyInfoIntent=new Intent(activity,PersoncenterSupplyInfoActivity.class);
				supplyInfoIntent.putExtra("cpgy", supplyCompany);
				supplyInfoIntent.putExtra("gyxq", supplyDetail);
				supplyInfoIntent.putExtra("cpxq", productDetail);
				supplyInfoIntent.putExtra("xqxq", needDetail);
				startActivityForResult(supplyInfoIntent,600);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_man_all_info);
		actionBar=new CustomActionBarHelper(this);
		actionBar.setLeftAsBackMode(null);
		// Only these four edit links are routed to onClick.
		basicInfoEdit.setOnClickListener(this);
		jobInfoEdit.setOnClickListener(this);
		supplyInfoEdit.setOnClickListener(this);
		noInfoEdit.setOnClickListener(this);
		loadHeadImage();
		loadUserInfo();
	}
}
