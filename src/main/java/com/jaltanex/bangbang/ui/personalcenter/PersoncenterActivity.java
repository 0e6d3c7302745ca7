/*
 * Personal-centre hub screen: it shows the user name passed in, starts background tasks for unread
 * and notice counts, and turns taps on its rows into navigation. A single onClick handles every
 * row. Some rows open another screen, the list rows open PersonCenterInfoListActivity with a
 * LIST_SORT string, and two pairs of rows collapse and expand an inline section. Several taps also
 * start ClearBadgeTask with a fixed integer code. Rows respond only after onCreate registers this
 * activity as their listener.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.launch.ToastHelper;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.CollectionsActivity;
import com.jaltanex.qd.ui.WebActivity;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.ui.security.AfterRegisteringActivity;
import com.jaltanex.qd.ui.usercenter.HistoryActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

public class PersoncenterActivity extends BaseActivity implements
        View.OnClickListener {

    CustomActionBarHelper actionBar;

    /**
     * Fields marked ViewInject are bound from these layout ids through the afinal annotation.
     * onCreate uses them only after setting the layout.
     */
    @ViewInject(id = R.id.rl_personal_center_bb_info)
    RelativeLayout bbInfoLayout;
    @ViewInject(id = R.id.rl_personal_center_gc_info)
    RelativeLayout gcInfoLayout;
    @ViewInject(id = R.id.rl_bb_returns)
    RelativeLayout bbReturnsLayout;
    @ViewInject(id = R.id.rl_project_returns)
    RelativeLayout projectReturnsLayout;
    @ViewInject(id = R.id.rl_pc_mysell)
    RelativeLayout mySellLayout;
    @ViewInject(id = R.id.rl_personal_center_system_info)
    RelativeLayout systemInfoLayout;
    @ViewInject(id = R.id.rl_personal_info)
    RelativeLayout personalInfoLayout;
    @ViewInject(id = R.id.rl_mycollect)
    RelativeLayout myCollectLayout;
    @ViewInject(id = R.id.rl_myScan)
    RelativeLayout myScanLayout;
    @ViewInject(id = R.id.rl_my_reward)
    RelativeLayout myRewardLayout;

    @ViewInject(id = R.id.iv_bb_red)
    ImageView bbRedImage;

    @ViewInject(id = R.id.rl_my_answer)
    RelativeLayout myAnswerLayout;
    @ViewInject(id = R.id.rl_my_attention)
    RelativeLayout myAttentionLayout;
    @ViewInject(id = R.id.rl_mydrafts)
    RelativeLayout myDraftsLayout;
    @ViewInject(id = R.id.rl_my_buy)
    RelativeLayout myBuyLayout;
    @ViewInject(id = R.id.rl_my_bangbang_collect)
    RelativeLayout myBangbangCollectLayout;

    @ViewInject(id = R.id.tv_person_name)
    TextView personNameText;
    /**
     * Read from the "username" intent extra in onCreate and shown in personNameText. Nothing else
     * in this class reads it.
     */
    private String username;

    @ViewInject(id = R.id.rl_personal_center_safety_info)
    RelativeLayout safetyInfoLayout;

    @ViewInject(id = R.id.iv_info_tips5)
    ImageView infoTips5Image;
    @ViewInject(id = R.id.info_tips1)
    ImageView infoTips1Image;
    @ViewInject(id = R.id.info_tips2)
    ImageView infoTips2Image;
    @ViewInject(id = R.id.info_tips3)
    ImageView infoTips3Image;
    @ViewInject(id = R.id.info_tips4)
    ImageView infoTips4Image;

    @ViewInject(id = R.id.rl_personal_center_fortune_center)
    ViewGroup fortuneCenterLayout;


    /**
     * Alias of this, passed where a plain Activity reference is wanted, such as the toast helper
     * and the fortune-centre launch.
     */
    Activity activity = this;

    /**
     * Starts two independent tasks, one for unread counts and one for notice statistics, and hands
     * each of them this activity. It is called at the end of onCreate, after every listener is
     * set.
     */
    public void loadData() {
        UnreadCountTask unreadTask = new UnreadCountTask(this);
        unreadTask.execute();

        // 数量统计
        NoticeStatisticsTask task = new NoticeStatisticsTask(this);
        task.execute();
    }

    /**
     * Starts a new ClearBadgeTask carrying count. Here count is a fixed code chosen by the tapped
     * row (0, 100, 110, 120, 130 or 140), not a computed total. Each tap starts its own task.
     */
    public void loadCount(int count) {
        ClearBadgeTask task = new ClearBadgeTask(this, count);
        task.execute();
    }

    @Override
    public void onClick(View v) {
        // i and b are shared by the cases that build an intent, but each case creates fresh
        // objects, so no extras carry over between taps.
        Intent i;
        Bundle b;
        switch (v.getId()) {
            case R.id.rl_personal_info:
                i = new Intent();
                i.setClass(PersoncenterActivity.this, PersoninfoActivity.class);
                startActivity(i);
                break;
            // The gc and bb sections work as expand/collapse pairs. Tapping the header hides it
            // and shows the included list, and the matching "returns" row reverses this. The
            // included lists are looked up by id on each tap instead of being injected.
            case R.id.rl_personal_center_gc_info:
                gcInfoLayout.setVisibility(View.GONE);
                findViewById(R.id.in_project_list).setVisibility(View.VISIBLE);
                break;
            // Expanding the bb section also passes a key string to ToastHelper.showToast and
            // starts ClearBadgeTask with code 100.
            case R.id.rl_personal_center_bb_info:
                ToastHelper.showToast(activity, "usercenter____bangbang_centre_expand_options");
                bbInfoLayout.setVisibility(View.GONE);
                findViewById(R.id.in_bb_list).setVisibility(View.VISIBLE);
                this.loadCount(100);
                break;
            case R.id.rl_personal_center_safety_info:
                startActivity(new Intent(this, AfterRegisteringActivity.class)
                        .putExtra("isReg", 0));
                break;
            case R.id.rl_personal_center_fortune_center:
                // Opens WebActivity for a result with request code 200. The value of
                // ConstantsPool.accountName at the moment of the tap is appended as the uid query
                // value.
                activity.startActivityForResult(
                        new Intent(activity, WebActivity.class)
                                .putExtra(
                                        "url",
                                        "http://www.portal.example/new320/moneycenter.aspx?uid="
                                                + ConstantsPool.accountName),
                        200);
                break;
            // The list rows differ only in their LIST_SORT value and badge code: system 0, sale
            // 110, reward 120, answer 130, attention 140. The buy, collect and drafts rows start
            // no badge task. The badge task starts straight after startActivity returns, because
            // that call only queues the new screen.
            case R.id.rl_personal_center_system_info:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "system");
                i.putExtras(b);
                startActivity(i);
                this.loadCount(0);
                break;
            // Collapses the bb list back to its header, reversing the rl_personal_center_bb_info
            // case.
            case R.id.rl_bb_returns:
                bbInfoLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.in_bb_list).setVisibility(View.GONE);
                break;
            case R.id.rl_pc_mysell:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "sale");
                i.putExtras(b);
                startActivity(i);
                this.loadCount(110);
                break;
            case R.id.rl_my_reward:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "reward");
                i.putExtras(b);
                startActivity(i);
                this.loadCount(120);
                break;
            case R.id.rl_my_answer:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "answer");
                i.putExtras(b);
                startActivity(i);
                this.loadCount(130);
                break;
            case R.id.rl_my_attention:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "attention");
                i.putExtras(b);
                startActivity(i);
                this.loadCount(140);
                break;
            case R.id.rl_my_buy:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "buy");
                i.putExtras(b);
                startActivity(i);
                break;
            case R.id.rl_my_bangbang_collect:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "collect");
                i.putExtras(b);
                startActivity(i);
                break;
            case R.id.rl_mydrafts:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        PersonCenterInfoListActivity.class);
                b = new Bundle();
                b.putString("LIST_SORT", "drafts");
                i.putExtras(b);
                startActivity(i);
                break;
            // Reverses the rl_personal_center_gc_info case.
            case R.id.rl_project_returns:
                gcInfoLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.in_project_list).setVisibility(View.GONE);
                break;
            // Opens CollectionsActivity. This is a different screen from the
            // rl_my_bangbang_collect row, which opens the "collect" list.
            case R.id.rl_mycollect:
                i = new Intent();
                i.setClass(PersoncenterActivity.this,
                        CollectionsActivity.class);
                startActivity(i);
                break;
            case R.id.rl_myScan:
                i = new Intent();
                i.setClass(PersoncenterActivity.this, HistoryActivity.class);
                startActivity(i);
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_person_center_main);

    	Intent intent = getIntent();
    	// If the extra is absent, getStringExtra returns null and that null goes straight into
    	// personNameText.
    	username=intent.getStringExtra("username");

        actionBar = new CustomActionBarHelper(this);
        actionBar.setLeftAsBackMode(null);


        // Every clickable row is routed to onClick above. A row left out of this list never
        // reaches its case.
        bbInfoLayout.setOnClickListener(this);
        gcInfoLayout.setOnClickListener(this);
        bbReturnsLayout.setOnClickListener(this);
        projectReturnsLayout.setOnClickListener(this);
        mySellLayout.setOnClickListener(this);
        systemInfoLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);
        myScanLayout.setOnClickListener(this);
        myRewardLayout.setOnClickListener(this);
        myAnswerLayout.setOnClickListener(this);
        myAttentionLayout.setOnClickListener(this);
        myDraftsLayout.setOnClickListener(this);
        myBuyLayout.setOnClickListener(this);
        myBangbangCollectLayout.setOnClickListener(this);
        safetyInfoLayout.setOnClickListener(this);
        fortuneCenterLayout.setOnClickListener(this);

        personNameText.setText(username);
        // Counts are requested last, once the screen is fully wired.
        this.loadData();
    }

}
