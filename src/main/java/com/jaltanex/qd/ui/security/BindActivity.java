/*
 * Hosts one account-binding fragment chosen by the "bind" extra. 0 gives BindOldAccountFragment
 * and 1 gives BindNewAccountFragment. Any other value, including the missing-extra default of -1,
 * leaves fragment null and finishes the activity immediately.
 */
package com.jaltanex.qd.ui.security;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

public class BindActivity extends BaseActivity {

    Fragment fragment;
    CustomActionBarHelper actionBarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        bindType = getIntent().getIntExtra("bind", -1);
        actionBarHelper = new CustomActionBarHelper(this);
        actionBarHelper.setLeftAsBackMode(null);

        switch (bindType) {
            case 0:
                fragment = BindOldAccountFragment.newInstance(null, null);
                break;
            case 1:
                fragment = BindNewAccountFragment.newInstance(null, null);
                break;
            default:
                break;
        }

        if (fragment != null) {
            // replace clears whatever R.id.content already holds, so running onCreate again after
            // recreation swaps in a fresh fragment instead of stacking a second one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment).commit();
        } else {
            finish();
        }
    }

    int bindType = -1;
}
