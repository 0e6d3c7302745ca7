/*
 * Lets a user write a reply to an info item. The reply has a free part and a paid part, each held
 * in its own fragment with text and images. A "_draftId" extra makes onStart load that draft once.
 * saveDraft either updates that draft or stores a new one through DraftDao. finish is overridden:
 * unless saved is set, it asks whether to save a draft when either fragment reports submitted.
 * collectContent must run before saveDraft, because saveDraft reads only the fields it fills.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.Draft;
import com.jaltanex.bangbang.fragment.FInfoFreeFragment;
import com.jaltanex.bangbang.fragment.FInfoUnfreeFragment;
import com.jaltanex.bangbang.utils.DraftDao;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class InfoReplyActivity extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	private FInfoFreeFragment freeFragment;
	private FInfoUnfreeFragment unfreeFragment;
	protected String infoId;
	protected String replyText;
	/**
	 * category and location are read from the intent but are not used further in the shown code.
	 */
	private String category,location;
	String rewardTitle,freeContent,payContent;
	Activity activity = this;
	
	CheckBox anonymousBox;
	@ViewInject(id=R.id.tv_award_title)
	TextView titleView;
	Button publishButton;
	ViewGroup rewardContainer;
	Dialog dialog;
	
	Map<String, File> freeFiles,payFiles;
	private String draftId = null;
	public boolean saved = false;
	/**
	 * Both flags start false. started keeps onStart from loading the draft more than once.
	 */
	boolean started,draftLoaded = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_info_reply);
		rewardContainer = (ViewGroup) findViewById(R.id.fl_answer_reward);
		actionBarHelper = new CustomActionBarHelper(this);
		actionBarHelper.setLeftAsBackMode(null);
		
		infoId = getIntent().getStringExtra("infoid");
		rewardTitle = getIntent().getStringExtra("titleforReward");
		category = getIntent().getStringExtra("leibie");
		location = getIntent().getStringExtra("location");
		anonymousBox = (CheckBox) findViewById(R.id.cb_isanonymous);
		
		freeFragment = (FInfoFreeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_free_reply);
		unfreeFragment = (FInfoUnfreeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_unfree_reply);
		
		publishButton = (Button) findViewById(R.id.bt_confirm_publish);
		titleView.setText("回答:" + rewardTitle);
		publishButton.setOnClickListener(new InfoReplySubmitClickListener(this));
		anonymousBox.setOnCheckedChangeListener(new InfoReplyCheckedChangeListener(this));		
		
	}

	
	
	/**
	 * 设置匿名
	 */
	private void setAnonymous(String str) {
		// Only "1" and "0" change the box; any other string leaves it as it was. str must be
		// non-null.
		if (str.equals("1")) {
			anonymousBox.setChecked(true);
		} else if (str.equals("0")) {
			anonymousBox.setChecked(false);
		}
	}
	/**
	 * 加载草稿箱
	 *加载 infoId
	 *title
	 *匿名
	 *免费藐视
	 *付费描述
	 *免费图片
	 *付费图片
	 */
	private void loadDraft(String id) {
		// This is set before the query, so it is true even if loading then fails.
		draftLoaded = true;
		Draft draft = new DraftDao(this).query(id);
		if(draft.title!=null) {titleView.setText("回答："+draft.title);    }
		// The draft's infoid replaces the one taken from the intent.
		infoId = draft.infoid;
		freeFragment.setContent(draft.freecontent);
		unfreeFragment.setContent(draft.paycontent);
		// The flag is stored as "1" or "0", matching the encoding in saveDraft.
		setAnonymous(draft.getIsanonymous());
		freeFragment.setImages(draft.freefiles);
		unfreeFragment.setImages(draft.payfiles);
	}
	
	
	/**
	 * 保存为草稿
	 * 
	 */
	final void saveDraft() {
		// This is set first, so the next finish() closes directly without the save dialog.
		saved = true;
		ToastShort("已为您保存至草稿箱中");
		// The content and files come from the last collectContent call and stay null if it never
		// ran.
		Draft draft = new Draft(infoId,rewardTitle,anonymousBox.isChecked()?"1":"0",freeContent,payContent,freeFiles,payFiles);
		draft.setTitle(rewardTitle);
		
		DraftDao draftDao = new DraftDao(this);
		// When the screen was opened from a draft, that row is updated using draftId parsed as an
		// int. A non-numeric id throws NumberFormatException. Otherwise a new draft is saved.
		if(draftId != null){
			//重新编辑草稿
			draft._id = Integer.parseInt(draftId);
			draftDao.modify(draft);
		}else{
			draftDao.save(draft);
		}
	}
	
	/**
	 * 结束当前activity
	 * 
	 */
	public void finishActivity(){
		// Calls the base finish directly, skipping the save prompt in the overridden finish().
		super.finish();
	}
	
	
	public  void deleteDraft(){
		try {
			// draftId is null unless the screen was opened from a draft. Any exception is caught
			// and printed.
			new DraftDao(activity).delete(draftId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 收集文本和图片信息
	 * 
	 */
	public void collectContent(){
		freeContent = freeFragment.getContent();
		payContent = unfreeFragment.getContent();
		// The casts require the fragments to return HashMap instances; any other Map type throws
		// ClassCastException.
		freeFiles = (HashMap<String, File>) freeFragment.getImages();
		payFiles = (HashMap<String, File>) unfreeFragment.getImages();
	}
	
	/**
	 * 退出点击事件
	 * 
	 */
	@Override
	public void finish() {
		
		// Once saved is true, the screen closes without asking again.
		if(saved){
			//退出已经保存
			finishNoOverridingTransition();
		}else{
			//判断是否作修改
			if(unfreeFragment.submitted || freeFragment.submitted){
				// The prompt reuses the alertdialog_amount layout, relabelling its buttons and
				// text for the draft question.
				LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
				View vv = inflater.inflate(R.layout.alertdialog_amount, null);
				
				dialog = new Dialog(activity, R.style.CustomDialog);
				dialog.setContentView(vv);
				dialog.show();
                                
				TextView hint = (TextView)vv.findViewById(R.id.tv_content);
				Button save = (Button)vv.findViewById(R.id.bt_green_take_amount);
				Button give = (Button)vv.findViewById(R.id.bt_wark);
				TextView delete = (TextView)vv.findViewById(R.id.tv_delete);
				hint.setText("尚未发布，是否保存为草稿？");
				save.setText("是");
				give.setText("否");
				// "Yes", "no" and the delete text each get their own listener bound to this
				// activity.
				save.setOnClickListener(new InfoReplyExitConfirmListener(this));
				give.setOnClickListener(new InfoReplyDismissListener(this));
				delete.setOnClickListener(new InfoReplyDismissOnlyListener(this));
			}else{
				finishNoOverridingTransition();
			}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("FreePickTag", this.getClass().getName()+"   invoked !");
		// Results go to both fragments, paid first and then free.
		unfreeFragment.onActivityResult(requestCode, resultCode, data);
		freeFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// onStart runs again whenever the activity returns to the foreground. The guard stops the
		// draft from being reloaded over the user's edits.
		if(started)
			return;
		started = true;
		
		if(getIntent().hasExtra("_draftId")){
			draftId = getIntent().getStringExtra("_draftId");
			loadDraft(draftId);
		}
	}

}
