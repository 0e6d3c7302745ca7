/*
 * Shows the detail of one personal-center message. onCreate reads the message id, the "Sort" key,
 * the type and the read state from the intent. It then picks the action-bar title from the sort
 * key and starts one of three tasks, each given this activity.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;

import net.tsz.afinal.annotation.view.ViewInject;

//点击个人中心的未读、已读消息之后，进行的详细信息的查看
public class PersonCenterSystemDetailInfo extends BaseActivity {
	CustomActionBarHelper actionBarHelper;
	@ViewInject(id = R.id.tv_pc_system_notice_item_title)
	TextView titleView;
	@ViewInject(id = R.id.tv_pc_system_notice_item_content)
	TextView contentView;
	@ViewInject(id = R.id.tv_pc_system_notice_item_time)
	TextView timeView;
	
	@ViewInject(id = R.id.fl_detail)
	ViewGroup detailContainer;

    private String sortKey; //用于区分消息类型
	int noticeId;
	int readState;
	int noticeType;
	
	Activity activity = this;
	//绑定布局主体部分，按消息类型设置标题并加载内容
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_bang_pc_system_item_info);

		Intent infoIntent = getIntent();
		// Missing extras fall back to id 0, type 1 and read state 0.
		noticeId = infoIntent.getIntExtra("id", 0);
		sortKey = infoIntent.getStringExtra("Sort");
		noticeType = infoIntent.getIntExtra("type", 1);
		readState = infoIntent.getIntExtra("yiduweidu", 0);

		actionBarHelper = new CustomActionBarHelper(
				PersonCenterSystemDetailInfo.this);
        actionBarHelper.setLeftAsBackMode(null);
        // Read type, and set title accordingly
        actionBarHelper.setTitle("系统通知");
		// "notice" starts the load task, "warning" the delete task and "report" the read task. Any
		// other key starts no task.
		if (sortKey.equals("notice")) {
            actionBarHelper.setTitle("系统通知");
			new SystemDetailLoadTask(PersonCenterSystemDetailInfo.this).execute();
		} else if (sortKey.equals("warning")) {
            actionBarHelper.setTitle("系统提醒");
			new SystemDetailDeleteTask(PersonCenterSystemDetailInfo.this).execute();
		} else if (sortKey.equals("report")) {
    		actionBarHelper.setTitle("投诉举报");
			new SystemDetailReadTask(PersonCenterSystemDetailInfo.this).execute();
		}

	}
}
