/*
 * Handles clicks on the main menu buttons of a V3UserGuideCentreFragment, once setClickListeners
 * has registered it on them. Every click brings the content back above the sliding menu, resets
 * the action bar's right side and re-enables the menu. It then swaps in the fragment chosen by the
 * button id and passes a label to openUrl. The search button first checks
 * ConstantsPool.accountName and shows a login prompt instead when it is null.
 */
package com.jaltanex.qd.ui.feed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.SearchSelectorActivity;
import com.jaltanex.bangbang.ui.bangentry.SightSeeingFragment;
import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.fragment.AdvancedFilterFragment;
import com.jaltanex.qd.ui.fragment.EngineerListFragment;
import com.jaltanex.qd.ui.fragment.LabelFiltersFragment;
import com.jaltanex.qd.ui.fragment.WebFragment;
import com.jaltanex.qd.util.LocationHelper;

class MainMenuClickListener implements View.OnClickListener {

    /**
     * One listener instance serves all buttons; onClick tells them apart by view id.
     */
    public void setClickListeners(View... btns) {
        for (int i = 0; i < btns.length; i++) {
            btns[i].setOnClickListener(this);
        }
    }

    /**
     * Returns true when ConstantsPool.accountName is null, after showing a dialog whose buttons
     * use LoginClickListener and CancelLoginClickListener; otherwise returns false without a
     * dialog.
     */
    public boolean isNotLoggedIn() {
        if (ConstantsPool.accountName == null) {
            new AlertDialog.Builder(fragment.mainActivity).setTitle("您还没有登录")
                    .setPositiveButton("登录", new LoginClickListener(this))
                    .setNegativeButton("取消", new CancelLoginClickListener(this)).show();
        }
        return ConstantsPool.accountName == null;
    }

    @Override
    public void onClick(View v) {
        // These three calls run for every id, including ids that match no case.
        fragment.mainActivity.getSlidingMenu().showAbove();
        fragment.mainActivity.getActionBarHelper().setRightAsUserCenterMode(null);
        fragment.enableSlidingMenu();
        switch (v.getId()) {
            case R.id.bt_v3_all_projects:
                fragment.switchFragment(EngineerListFragment.newInstance("全国"));
                fragment.openUrl("全国工程信息");
                break;
            case R.id.bt_v3_local_projects:
                // Both the list and the label use LocationHelper.currentCity.
                fragment.switchFragment(EngineerListFragment.newInstance(LocationHelper.currentCity));
                fragment.openUrl(LocationHelper.currentCity);
                ToastHelper.showToast(fragment.getActivity(), "pressed_local");
                break;
            case R.id.bt_v3_custom_subscript:
                fragment.openUrl("订阅");
                fragment.switchFragment(LabelFiltersFragment.newInstance());
                break;
            case R.id.bt_v3_retrieve_by_type:
                fragment.openUrl("分类检索");
                fragment.switchFragment(AdvancedFilterFragment.newInstance());
                ToastHelper.showToast(fragment.getActivity(), "pressed_types_search");
                break;
            case R.id.bt_v3_bangbang:
                // Turns off the sliding menu enabled above, so the three screens of this kind end
                // with it disabled.
                fragment.disableSlidingMenu();
                fragment.openUrl("业务帮帮");
                fragment.switchFragment(SightSeeingFragment.newInstance());
                break;
            case R.id.bt_v3_sale:
                fragment.disableSlidingMenu();
                fragment.openUrl("出  售");
                fragment.switchFragment(SightSeeingFragment.newInstance(20));
                ToastHelper.showToast(fragment.getActivity(), "press_sale_out_list");
                break;
            case R.id.bt_v3_reward:
                fragment.disableSlidingMenu();
                fragment.openUrl("悬  赏");
                fragment.switchFragment(SightSeeingFragment.newInstance(10));
                ToastHelper.showToast(fragment.getActivity(), "press_reward_list");
                break;
            case R.id.bt_v3_busi_show:
                fragment.openUrl("商展云");
                fragment.switchFragment(WebFragment.newInstance("http://crs.portal.example/Qqun.aspx?uid="));
                ToastHelper.showToast(fragment.getActivity(), "to_see_business_showbiz");
                break;
            // 先检查是否登录, 若未登录则提示登录, 已登录则跳到选择搜索对象页面
            case R.id.bt_v3_search:
                // The selector is started, with extra from set to 10, only when an account name is
                // set.
                if (!isNotLoggedIn()) {
                    fragment.getActivity().startActivity(
                            new Intent(fragment.getActivity(), SearchSelectorActivity.class).putExtra("from",
                                    10));
                }
                break;
        }
    }

    /**
     * Owning fragment; supplies the main activity, fragment switching and the activity used for
     * intents.
     */
    final V3UserGuideCentreFragment fragment;

    MainMenuClickListener(V3UserGuideCentreFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
