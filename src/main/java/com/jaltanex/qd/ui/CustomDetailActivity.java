/*
 * Shows an item's detail through radio buttons that act as tabs and swap fragments in the
 * R.id.main container. One button shows the intro fragment, and another loads a contacts page
 * built from the item id. A third shares a short text about the item, and the fourth is hidden.
 * The intro fragment is built once in onCreate and reused each time its tab is chosen again.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;
import com.jaltanex.qd.ui.fragment.detail.Fragment2ProjectIntro;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.ShareHelper;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class CustomDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	public CustomActionBarHelper actionBarHelper;
	Context context = this;
	@ViewInject(id = R.id.rb_a)
	RadioButton rb_a;
	@ViewInject(id = R.id.rb_b)
	RadioButton rb_b;
	@ViewInject(id = R.id.rb_c)
	RadioButton rb_c;
	@ViewInject(id = R.id.rb_d)
	public RadioButton rb_d;

	public Fragment1Intro fragment1Intro;
	String title;

	String newsId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);
		// The "newsid" extra is used both by the intro fragment and in the contacts URL.
		newsId = getIntent().getStringExtra("newsid");
		title = getIntent().getStringExtra("title");
		fragment1Intro = Fragment1Intro.newInstance(newsId, "vip");
		rb_c.setVisibility(View.GONE);
		rb_a.setOnCheckedChangeListener(this);
		rb_b.setOnCheckedChangeListener(this);
		rb_d.setOnCheckedChangeListener(this);
		rb_d.setClickable(false);
		getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment1Intro).commit();

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Called on unchecking as well, so each case acts only when isChecked is true.
		switch (buttonView.getId()) {
		case R.id.rb_a:
			if (isChecked) {
				getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment1Intro).commit();
			}
			break;
		case R.id.rb_b:
			// Without login only a notice is shown; the contacts page still loads below.
			if (!this.isLoggin() && isChecked) {
				AppMsg.makeText((Activity) context, "请登录以去除联系人查看限制", AppMsg.STYLE_INFO).show();
			}
			if (isChecked) {
				StringBuffer sb = new StringBuffer();
				sb.append("http://crs.projects.example/lxr.aspx?xmid=");
				sb.append(newsId);
				Logger.debug(this, sb.toString());
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.main, Fragment2ProjectIntro.newInstance(sb.toString(), null)).commit();
			}
			break;
		case R.id.rb_d:
			if (isChecked) {
				// Unchecked at once, so this button works as a share action rather than a tab that
				// stays selected.
				rb_d.setChecked(false);
				String txt = "\"" + Fragment1Intro.currentDetail.getTitle() + "\"";
				// Keeps the quoted title short: a 20-character title gives a 22-character string,
				// cut to the opening quote plus 12 characters, then three dots and a closing
				// quote.
				if (txt.length() > 13) {
					txt = txt.substring(0, 13) + "...\"";
				}
				ShareHelper.shareText(this, new StringBuffer().append("示例网有").append(txt).append("的关键联系人信息, ")
						.append("您也可以在").append(getString(R.string.downloadurl)).append("  下载“")
						.append(getString(R.string.app_name)).append("”app，方便获取海量工程信息。").toString());
			}
			break;
		default:
			break;
		}
	}

}
