/*
 * Edit screen for supply and demand details. It copies four string extras into four text fields
 * and puts a commit action in the action bar, handled by SupplyInfoSaveListener.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.tencent.mm.sdk.platformtools.Log;

import net.tsz.afinal.annotation.view.ViewInject;

public class PersoncenterSupplyInfoActivity extends BaseActivity{
	CustomActionBarHelper actionBar;
	@ViewInject(id=R.id.pc_edit_supply_product_supply)
	EditText supplyProductEdit;
	@ViewInject(id=R.id.pc_edit_supply_supply_detail)
	EditText supplyDetailEdit;
	@ViewInject(id=R.id.pc_edit_supply_product_need)
	EditText needProductEdit;
	@ViewInject(id=R.id.pc_edit_supply_need_detail)
	EditText needDetailEdit;

	/**
	 * Filled only from intent extras in onCreate. The keys match the ones PersoninfoActivity
	 * writes.
	 */
	String supplyCompany,supplyDetail,productDetail,needDetail;//info传过来的
	
	Activity activity=this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part_bang_supply_info_edit);
		Intent intent=getIntent();
		supplyCompany=intent.getStringExtra("cpgy");
		supplyDetail=intent.getStringExtra("gyxq");
		Log.e("gyxq", supplyDetail);
		productDetail=intent.getStringExtra("cpxq");
		Log.e("cpxq", productDetail);
		needDetail=intent.getStringExtra("xqxq");

		actionBar=new CustomActionBarHelper(this);
		actionBar.setLeftAsBackMode(null);
		// SupplyInfoSaveListener receives this activity and runs when the commit action is tapped.
		actionBar.setRightAsCommit(new SupplyInfoSaveListener(this));
		
		// Mapping: cpgy goes to supplyProductEdit, gyxq to supplyDetailEdit, cpxq to
		// needProductEdit, and xqxq to needDetailEdit.
		supplyProductEdit.setText(supplyCompany);
		supplyDetailEdit.setText(supplyDetail);
		needProductEdit.setText(productDetail);
		needDetailEdit.setText(needDetail);
	}
}
