/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * a support FragmentActivity that, after setContentView, fills every @ViewInject field of its
 * class hierarchy with the view of that id; initInjectedView does the same for any object
 * (fragment, view holder) against a given root view.
 */
package net.tsz.afinal;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import java.lang.reflect.Field;

import net.tsz.afinal.annotation.view.ViewInject;

public class FinalActivity extends FragmentActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initInjectedView(this, getWindow().getDecorView());
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initInjectedView(this, getWindow().getDecorView());
	}

	@Override
	public void setContentView(View view, LayoutParams params) {
		super.setContentView(view, params);
		initInjectedView(this, getWindow().getDecorView());
	}

	public static void initInjectedView(Object injectedSource, View sourceView) {
		for (Class<?> c = injectedSource.getClass(); c != null && c != Object.class
				&& !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(injectedSource, sourceView.findViewById(inject.id()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
