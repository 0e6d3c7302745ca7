/*
 * Base activity that locks portrait, builds a key-swallowing progress dialog and registers a
 * connectivity receiver in onCreate, unregistering it in onDestroy. startActivity and finish add
 * slide animations, and the soft-input helpers post delayed runnables. setInjectAvatar wires
 * annotated View fields to open a user center, and login state comes from
 * ConstantsPool.accountName.
 */
package com.jaltanex.qd.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.c.a.f;
import com.jaltanex.bangbang.contract.ContextProvider;
import com.jaltanex.bangbang.widget.MyDialog;
import com.jaltanex.resources.R;
import com.jaltanex.qd.annotation.FieldAnnotation;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.CommonToast;

import java.lang.reflect.Field;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.core.AsyncTask;

public class CommonActivityInterceptor extends FinalActivity {
	/**
	 * Points at this activity; toasts and the progress dialog use it as their context.
	 */
	public Activity context = this;
	/**
	 * One receiver per activity, registered in onCreate and unregistered in onDestroy.
	 */
	BroadcastReceiver netWorkChecker = new NetworkChangeReceiver(this);

	protected static boolean isExtendedIntercetor(){return true;}
	
	public static boolean isLoggin(){
		// Logged in exactly when accountName is non-null, as BaseSlideActivity sets it from the
		// stored login.
		return ConstantsPool.accountName != null;
	}
	
	/**
	 * 为对象中标注了头像注解的View字段设置点击监听，点击后跳转到目标用户的用户中心
	 * 
	 * @param object
	 * @param targetUid
	 */
	public static void setInjectAvatar(Object object,int targetUid) {
		Context context = null;
		if(object instanceof Activity || object instanceof Fragment){
			if(object instanceof Activity){
				context = (Context) object;
			}
			if(object instanceof Fragment){
				context = ((Fragment) object).getActivity();
			}
		}
		// ContextProvider is checked after Activity and Fragment, so its getContext wins when an
		// object is both; a Fragment not yet attached yields a null context and the exception
		// below.
		if(object instanceof ContextProvider){
			context = ((ContextProvider) object).getContext();
		}
		
		if(context == null){
			throw new RuntimeException("标注了@AvatarClickToCenter的变量所在的类不是Activity也不是Fragment，因此需要使用AbstractContextParent接口获取context对象，请在该注解所在的类上实现AbstractContextParent接口，并实现getContext，只需返回context对象即可。");
		}
		// getDeclaredFields sees only the object's own class, so annotated fields inherited from a
		// superclass are not wired.
		Field[] fields = object.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			FieldAnnotation ioc = fields[i]
					.getAnnotation(FieldAnnotation.class);
			if (ioc != null) {
				// setAccessible lets private fields be read; a field that is still null or not a
				// View throws from the cast or the call, and those exceptions are not caught here.
				fields[i].setAccessible(true);
				try {
					((View) fields[i].get(object))
							.setOnClickListener(new BeamUserCentreClickListener(context, targetUid));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Created in onCreate; showing or dismissing it before that throws NullPointerException.
	 */
	MyDialog progressDialog;
	
	public void ToastLong(String text) {
		CommonToast.createToast(context, text).showLong();
	}

	public void ToastShort(String text) {
		CommonToast.createToast(context, text).showShort();
	}
	
	public void UnLogginTip(){
	}
	
	public void dismissProgressDialog(){
		progressDialog.dismiss();
		progressDialog.cancel();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Overriding the transition right after finish() replaces the default exit animation.
		super.overridePendingTransition(R.anim.slide_bottom_to_top_end,
				R.anim.slide_top_to_bottom_end);
	}
	
	public void finishNoOverridingTransition(){
		// Skips the overridden finish(), so no custom transition is applied.
		super.finish();
	}
	
	// Not getUserId(): that name is taken by Context's own int getUserId() on newer platforms.
	protected String getLoginUserId(){
		return isLoggin()?ConstantsPool.accountName:null;
	}

	public void hideSoftInput(EditText widget){
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, normally the UI thread.
		Handler h = new Handler();
		h.postDelayed(new HideSoftInputRunnable(this, widget), 200);
	}
	
	public boolean isShownSoftInput(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		// isActive reports whether any view is active in the input method, not whether the
		// keyboard is on screen.
		return imm.isActive();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置为竖屏要求
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		progressDialog = new MyDialog(context);
		progressDialog.setOnKeyListener(new ProgressDialogKeyListener(this));
		
		//设置广播接收器
		IntentFilter localIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");  
		registerReceiver(netWorkChecker, localIntentFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(netWorkChecker);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		f.a(context);
		StatService.onPause(context);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		f.b(this);
		StatService.onResume(context);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	public void setInjectAvatar(int target_uid) {
		setInjectAvatar(context, target_uid);
	}
	
	public void showProgressDialog(String message){
		// A null message keeps whatever text the dialog already shows.
		if(message!=null){
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}

	public void showSoftInput(EditText widget){
		Handler h = new Handler();
		h.postDelayed(new ShowSoftInputRunnable(this, widget), 100);
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		super.overridePendingTransition(R.anim.slide_bottom_to_top_start,
				R.anim.slide_top_to_bottom_start);
	}

	public void stopAsync(AsyncTask<?, ?, ?> task){
		// cancel(true) may interrupt a running doInBackground; null or already cancelled tasks are
		// skipped.
		if(task!=null && !task.isCancelled()){
			task.cancel(true);
		}
	}
	
	public void toggleSoftInput(EditText widget){
		InputMethodManager imm = (InputMethodManager)getSystemService (Context. INPUT_METHOD_SERVICE );
		imm.toggleSoftInputFromWindow(widget.getWindowToken(), 1,InputMethodManager. HIDE_NOT_ALWAYS);
	}

}
