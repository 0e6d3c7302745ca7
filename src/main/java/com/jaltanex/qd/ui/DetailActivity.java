/*
 * Shows one project's detail screen, keyed by the "newsid" extra, with four radio tabs that each
 * replace the fragment in R.id.main. onCreate reads the extras, decides from a stored preference
 * whether to badge the action button, builds the detail and mobile URLs, requests a short form of
 * the detail URL, shows the intro fragment first and registers the app id with a WXAPI instance.
 * buildShareText reads the title from Fragment1Intro.currentDetail, so the intro data must be
 * loaded before sharing. A rightward swipe of more than 100 px closes the screen, and the thread
 * pool is shut down in onDestroy.
 */
package com.jaltanex.qd.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.jaltanex.bangbang.ui.bangentry.SightSeeingActivity;
import com.jaltanex.resources.R;
import com.jaltanex.qd.core.CrApplication;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.launch.FavoriteMenu;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.fragment.detail.Fragment1Intro;
import com.jaltanex.qd.ui.fragment.TipForRemarkFragment;
import com.jaltanex.qd.ui.fragment.detail.Fragment2ProjectIntro;
import com.jaltanex.qd.ui.fragment.detail.Fragment3BusinessNote;
import com.jaltanex.qd.ui.fragment.detail.Fragment4Map;
import com.jaltanex.qd.util.GuideOverlay;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.PreferenceStore;
import com.jaltanex.qd.util.network.HttpClientHolder;
import com.jaltanex.qd.widget.BadgeView;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.ShareDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxParams;

public class DetailActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Static, and replaced with a new ShareDialog on every onCreate, so it is bound to the most
	 * recently created detail screen.
	 */
	public static ShareDialog shareDialog;
	/**
	 * True only when the "usebang" preference equals "user_" plus the current account name; when
	 * false, a badge is drawn on actionButton.
	 */
	boolean isOwner;

	PreferenceStore<String> prefs;
	@ViewInject(id = R.id.rb_a)
	RadioButton rbIntro;

	@ViewInject(id = R.id.rb_b)
	RadioButton rbContact;

	@ViewInject(id = R.id.rb_c)
	RadioButton rbMap;

	@ViewInject(id = R.id.rb_e)
	RadioButton rbRemark;

	@ViewInject(id = R.id.rb_d)
	public Button actionButton;

	BadgeView badge;

	public CustomActionBarHelper actionBar;

	public Fragment1Intro introFragment;

	public String newsTitle;
	public String detailUrl;
	public String mobileUrl;

	public int A;
	public int B;

	// 当前项目是否已收藏
	public boolean unusedFlag = false;

	public CrApplication app;
	public IWXAPI wxApi;
	private String wechatAppId;

	public boolean succeed = false;
	Context context = this;
	public String newsId = null;

	boolean fromCollect = false;

	/**
	 * Six-thread pool owned by this screen; onDestroy calls shutdown, which lets queued tasks
	 * finish but rejects new ones.
	 */
	public ExecutorService executor = Executors.newFixedThreadPool(6);

	/**
	 * Placed in the share text after the word "click"; while it is empty, nothing is inserted at
	 * that point.
	 */
	public String shareTag = "";

	public boolean getCollectState() {
		return unusedFlag;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public View.OnClickListener clickListener = new CollectClickListener(this);

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Only a button that becomes checked swaps the fragment; calls with isChecked false fall
		// through and do nothing.
		switch (buttonView.getId()) {
		case R.id.rb_a:
			if (isChecked) {
				actionBar.setTitle("详细信息");

				getSupportFragmentManager().beginTransaction()
						.replace(R.id.main, Fragment1Intro.newInstance(newsId, null))
						.commit();
			}
			break;
		case R.id.rb_c:
			if (isChecked) {
				actionBar.setTitle("地图");
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.main,
								Fragment4Map.newInstance(newsId)).commit();

			}
			break;
		case R.id.rb_b:
			if (isChecked) {
				actionBar.setTitle("联系人");
				// The contacts page gets the project id as Pid and the account as Uid; Uid is left
				// empty when there is no account.
				StringBuffer targetUrl = new StringBuffer("http://app.sample-site.example/lxr6d.aspx?Pid=");
				targetUrl.append(newsId);
				targetUrl.append("&Uid=");
				// StringBuffer.append on a null String appends the text "null", which is why a
				// null account name is skipped.
				if(ConstantsPool.accountName != null)
				targetUrl.append(ConstantsPool.accountName);
				Logger.debug(this, targetUrl.toString());
				
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.main, Fragment2ProjectIntro.newInstance(targetUrl.toString(), null))
				.commit();
			}	
			break;
		case R.id.rb_e:
			// 备注: 未登录时显示登录提示
			if (isChecked) {
				actionBar.setTitle("备注");
				// Logged-in users get the note fragment for this project; everyone else gets
				// TipForRemarkFragment.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.main, isLoggin() ? Fragment3BusinessNote.newInstance(newsId, newsTitle) : new TipForRemarkFragment())
						.commit();
			}
			break;
		default:
			break;

		}

	}

	public void shortenUrl(String largeUrl)

	{

		AjaxParams params = new AjaxParams();
		// Sends the detailUrl field, not the argument, so detailUrl must be set before this call;
		// DetailUrlCallBack handles the response.
		params.put("url", detailUrl);

		HttpClientHolder.getClient().get("http://50r.cn/short_url.json", params,
				new DetailUrlCallBack(this));
	}

	public String buildShareText() {

		StringBuffer content = new StringBuffer();
		// The title is wrapped in quotes and capped at 13 characters plus an ellipsis and a
		// closing quote. For a 16-character title the quoted text is 18 long, so it keeps the
		// quote and the first 12 characters and then adds the ellipsis and quote, 17 characters in
		// all. An 11-character title quotes to exactly 13 and is kept whole.
		String shops = "\"" + Fragment1Intro.currentDetail.getTitle() + "\"";

		if (shops.length() > 13) {
			shops = shops.substring(0, 13) + "...\"";
		}

		content.append("示例网有" + shops
				+ "的关键联系人和海量工程信息，点击" + shareTag + " 可以直接查看。您也可以在"
				+ getString(R.string.downloadurl) + "  " + "下载“"+getString(R.string.app_name)+"”app，方便获取海量工程信息。");

		return content.toString();
	}

	public BusinessNoteItem getBusinessNote() {
		return businessNote;
	}

	float endX = 0;
	float startX = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Returning true for every event keeps this screen receiving the gesture, so ACTION_UP
		// follows ACTION_DOWN.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			System.out.println("按下时X坐标" + startX);
			break;
		case MotionEvent.ACTION_UP:
			endX = event.getX();
			System.out.println("手抬起时X坐标" + endX);
			System.out.println("按下坐标-抬起坐标差：" + (endX - startX));
			// Only a rightward swipe counts: down at 50 and up at 180 gives 130 and finishes,
			// while any leftward movement gives a negative difference.
			if (endX - startX > 100) {
				System.out.println("大于100时结束本界面");
				this.finish();
			}
			break;
		default:
			break;
		}

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A request code of 4000 with RESULT_OK opens SightSeeingActivity; every result, matching
		// or not, is then forwarded to FavoriteMenu.
		if(requestCode == 4000 && resultCode == Activity.RESULT_OK)
		{
			startActivity(new Intent(context, SightSeeingActivity.class));
		}
		FavoriteMenu.dispatchActivityResult(requestCode, resultCode, data);
	}

	public boolean isActive = false;

	BusinessNoteItem businessNote = null;


	Handler handler = new GroupIdHandler(this);

	public Runnable runnable = new GroupIdFetcher(this);

	String prefKey = "usebang";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_detail);

		actionBar = new CustomActionBarHelper(this);
		actionBar.setLeftAsBackMode(null);
		shareDialog = new ShareDialog(context);

		// A missing extra leaves newsId or newsTitle null, and later steps build URLs and
		// fragments from that value.
		try {
			newsId = getIntent().getStringExtra("newsid");
			newsTitle = getIntent().getStringExtra("title");
		} catch (Exception e) {
			e.printStackTrace();
		}

		prefs = new PreferenceStore<String>(context);
		
		// 偏好中记录的用户即当前用户时不显示角标
		isOwner = true;
		// prefs.get is called twice; the null check comes first so that equals is never called on
		// null.
		if(prefs.get(prefKey) == null){
			isOwner = false;
		}else if(prefs.get(prefKey).equals("user_"+ConstantsPool.accountName)){
			isOwner = true;
		}else{
			isOwner = false;
		}
		
		if (!isOwner) {
			// A 16x16 empty badge attached to actionButton serves as a dot marker rather than a
			// count.
			badge = new BadgeView(context, actionButton);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					16, 16);
			
			badge.setHeight(16);
			badge.setLayoutParams(params);
			badge.setText("");
			badge.setBadgeMargin(22, 0);
			badge.setTextSize((float) 8);
			badge.setBackgroundResource(R.drawable.badge_tip_number);
			badge.setBadgePosition(2);
			badge.show();
			
		}
		
		actionButton.setOnClickListener(new DetailSightSeeingListener(this));

		// Both URLs embed newsId as text, so a null id yields the literal "null" in them.
		detailUrl = "http://gc.sample-site.example/show-" + newsId + ".html";
		mobileUrl = "http://6du.sample-site.example/ldphone/GCXXxiangxi.aspx?Newsid="
				+ newsId;


		// Must follow the detailUrl assignment above, because shortenUrl reads that field.
		shortenUrl(detailUrl);

		introFragment = Fragment1Intro.newInstance(newsId, null);

		if (getIntent().hasExtra("from")) {
			// Opening from the collection list sets fromCollect; the "history" source changes
			// nothing.
			if (getIntent().getStringExtra("from").equals("collect")) {
				fromCollect = true;
			} else if (getIntent().getStringExtra("from").equals("history")) {

			}

		}

		actionBar.right_button.setVisibility(View.GONE);

		if (isLoggin()) {

		}

		rbIntro.setOnCheckedChangeListener(this);
		rbContact.setOnCheckedChangeListener(this);
		rbMap.setOnCheckedChangeListener(this);
		rbRemark.setOnCheckedChangeListener(this);

		// The first fragment is committed directly; no radio button is checked here, so
		// onCheckedChanged does not run for it.
		getSupportFragmentManager().beginTransaction()
	.replace(R.id.main, introFragment).commit();

		// GuideOverlay shows the detail guide once, tracked under the key "Detail".
		GuideOverlay.showGuideOnce(context, "Detail",
				GuideOverlay.detailGuideRes);

		
		app = (CrApplication) getApplication();
		wechatAppId = getString(R.string.WeChatAppID);
		wxApi = WXAPIFactory.createWXAPI(context, wechatAppId);
		wxApi.registerApp(wechatAppId);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Shut down before super.onDestroy so that no new work is accepted once the screen is
		// closing.
		executor.shutdown();
		super.onDestroy();
	}

}
