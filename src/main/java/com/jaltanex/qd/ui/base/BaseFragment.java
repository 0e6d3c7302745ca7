/*
 * Base fragment that delegates avatar injection to CommonActivityInterceptor and tags each pause
 * and resume with its concrete class name for the f calls.
 */
package com.jaltanex.qd.ui.base;

import android.support.v4.app.Fragment;

import com.c.a.f;

public class BaseFragment extends Fragment{
	
	public static void injectAvatar(Object fragment,int target_uid) {
		CommonActivityInterceptor.setInjectAvatar(fragment, target_uid);
	}
	
	public void injectAvatar(int target_uid) {
		CommonActivityInterceptor.setInjectAvatar(this, target_uid);
	}
	
	/**
	 * Casts the host activity; a host that is not a CommonActivityInterceptor throws
	 * ClassCastException, and a detached fragment yields null.
	 */
	public CommonActivityInterceptor getInterceptor(){
		return (CommonActivityInterceptor) getActivity();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		f.b("子界面:"+this.getClass().getName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		f.a("子界面:"+this.getClass().getName());
	}
}
