/*
 * Fortune payment screen with a back handler and two buttons, both of which open WebActivity: one
 * shows the fortune transaction log and the other the purchase page. All of the wiring happens
 * once, in onCreate.
 */
package com.jaltanex.qd.ui.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class PayForFortuneActivity extends BaseActivity {
	Activity activity = this;
	CustomActionBarHelper actionBarHelper;
	@ViewInject(id = R.id.bt_e_fortune)
	Button fortuneButton;

	@ViewInject(id = R.id.bt_y_alipay)
	Button alipayButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_for_fortune);
        actionBarHelper=new CustomActionBarHelper(activity);
        actionBarHelper.setLeftAsBackMode(new PayCloseClickListener(this));
        // Both buttons are annotated fields and are not looked up by id in this method.
        fortuneButton.setOnClickListener(new FortuneFlowClickListener(this));
        alipayButton.setOnClickListener(new BuyFortuneClickListener(this));
	}
}
