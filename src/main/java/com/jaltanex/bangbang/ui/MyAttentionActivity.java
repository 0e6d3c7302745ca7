/*
 * Shows the paged list of users that the logged-in account follows. Both uid and ownerUid are
 * taken from ConstantsPool.accountName when the activity is constructed. onCreate hides the
 * empty-state layout, decodes a default avatar bitmap, builds a concrete FansAdapter, requests the
 * first page and attaches the adapter. Each load shows the progress view and runs on the adapter's
 * three-thread executor, and onDestroy shuts that executor down. Loads requested after shutdown
 * are skipped. Rows reuse the fans item layout, and the follow button is shown or hidden without a
 * login check.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltanex.bangbang.widget.MyDialog;
import com.jaltanex.bangbang.widget.MyXListViewFooter;
import com.jaltanex.resources.R;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import com.jaltanex.bangbang.entity.Fans;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.widget.RoundAngleImageView;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.tsz.afinal.FinalBitmap;

/**
 * @Description: 我的关注列表
 */
public class MyAttentionActivity extends BaseActivity {

	Activity activity;
	FansAdapter adapter;	
	private CustomActionBarHelper actionBarHelper;
	XListView attentionList;
	MyXListViewFooter footer;
	Bitmap defaultAvatar;
	LinearLayout noAttentionLayout;
	MyDialog dialog;
	@ViewInject(id = R.id.progress)
	View progressView;

	/**
	 * Field initializers read accountName once, at construction, so a later change to it does not
	 * reach this screen.
	 */
	String uid = ConstantsPool.accountName ;
	String ownerUid = ConstantsPool.accountName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("我的关注");
		setContentView(R.layout.activity_bang_my_attention_list);
		attentionList = (XListView) findViewById(R.id.list_my_attention);
		noAttentionLayout = (LinearLayout) findViewById(R.id.ll_no_attention);
		// The empty-state layout starts hidden. Nothing in onCreate shows it.
		noAttentionLayout.setVisibility(View.GONE);
        // This must be set before the adapter is built, because the FansAdapter constructor reads
        // activity.activity.
        activity = this;	
        dialog = new MyDialog(activity);
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(new MyAttentionCloseListener(this));
		Resources res = getResources();
		// Decoded once and shared by every row as the image-loading placeholder.
		defaultAvatar = BitmapFactory.decodeResource(res,
					R.drawable.icon_login_male_default);
        
		adapter = new MyAttentionLoadAdapter(this);		
		
		attentionList.setXListViewListener(new MyAttentionScrollListener(this));
		attentionList.setPullRefreshEnable(false);
		attentionList.setPullLoadEnable(true);
		adapter.refreshFans(uid, ownerUid);
		attentionList.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		// adapter stays null if onCreate stopped before building it, so shutdown is called only
		// when one exists.
		if (adapter != null) {
			adapter.executor.shutdown();
		}
		super.onDestroy();
	}
	

	public abstract static class FansAdapter extends BaseAdapter {

	    final MyAttentionActivity activity;
	    ArrayList<Fans> fans;
	    int page;
	    boolean loading;
	    public ExecutorService executor;
	    Handler handler;
	    private LayoutInflater inflater;

	    final void loadFans(String uid, String ownerUid) {
	        // After onDestroy has shut the executor down, requests return here instead of calling
	        // execute, which would throw RejectedExecutionException.
	        if (executor.isShutdown()) {
	            return;
	        }
	        // 0 is VISIBLE. progressView comes from the @ViewInject field and must already be set.
	        activity.progressView.setVisibility(0);
	        executor.execute(new MyAttentionFansLoadRunnable(this, uid, ownerUid));
	    }

	    final void refreshFans(String uid, String ownerUid) {
	        loading = true;
	        // Resetting to page 1 and setting loading marks this as a fresh first-page request.
	        page = 1;
	        loadFans(uid, ownerUid);
	    }

	    public Fans getFans(int i) {
	        return fans.get(i);
	    }

	    public abstract void onLoadStart();

	    public abstract void onLoadEnd();

	    public boolean hasMore() {
	        // A non-empty list whose size is a multiple of 10 counts as possibly having another
	        // page. For example, 30 gives true, 7 gives false and 0 gives false.
	        return fans.size() % 10 == 0 && fans.size() != 0;
	    }

	    public int getCount() {
	        return fans.size();
	    }

	    public Object getItem(int i) {
	        return getFans(i);
	    }

	    public long getItemId(int i) {
	        return i;
	    }

	    public View getView(int i, View view, ViewGroup viewgroup) {
	        MyAttentionFansViewHolder holder;
	        Fans item;
	        // A row view is inflated only when none is recycled; otherwise its
	        // MyAttentionFansViewHolder comes from the view tag.
	        if (view == null) {
	            holder = new MyAttentionFansViewHolder(this);
	            view = inflater.inflate(R.layout.item_bang_fans, null);
	            holder.avatar = (RoundAngleImageView) view.findViewById(R.id.iv_fans_pic);
	            holder.nameView = (TextView) view.findViewById(R.id.tv_fans_name);
	            holder.infoView = (TextView) view.findViewById(R.id.tv_fans_position);
	            holder.attentionButton = (Button) view.findViewById(R.id.bt_fans_attention);
	            view.setTag(holder);
	        } else {
	            holder = (MyAttentionFansViewHolder) view.getTag();
	        }
	        CommonActivityInterceptor.setInjectAvatar(holder, getFans(i).getUser_id());
	        item = fans.get(i);
	        // A null field leaves that TextView as it was, so a recycled row keeps its earlier
	        // text.
	        if (item.getUser_name() != null) {
	            holder.nameView.setText(item.getUser_name().trim());
	        }
	        if (item.getZhiwei() != null) {
	            holder.infoView.setText(item.getZhiwei().trim());
	        }
	        // Visitor 0 shows the button (0 is VISIBLE), with the unfollow style when isattention
	        // is above 0. Any other visitor value hides it (4 is INVISIBLE).
	        if (item.getIsvisitor() == 0) {
	            holder.attentionButton.setVisibility(0);
	            if (item.getIsattention() > 0) {
	                holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_unattention);
	            } else {
	                holder.attentionButton.setBackgroundResource(R.drawable.bt_bang_attention);
	            }
	        } else {
	            holder.attentionButton.setVisibility(4);
	        }
	        // User_sex 0 selects the female default background; any other value selects the male
	        // one.
	        holder.avatar.setBackgroundResource(getFans(i).getUser_sex() == 0 ? R.drawable.icon_bang_female_default
	                : R.drawable.icon_bang_male_default);
	        // defaultAvatar is passed for both default slots of displayWithPlaceholders.
	        ImageCacheProvider.getImageCache(activity.activity).displayWithPlaceholders(holder.avatar, AvatarUrls.urlFor(getFans(i).getUser_id()), activity.defaultAvatar, activity.defaultAvatar);
	        // A fresh listener on each bind keeps the click bound to the current item and holder.
	        holder.attentionButton.setOnClickListener(new MyAttentionFollowClickListener(this, item, holder));
	        return view;
	    }

	    FansAdapter(MyAttentionActivity myAttentionActivity) {
	        super();
	        page = 1;
	        loading = false;
	        // Every load this adapter starts shares this three-thread pool.
	        executor = Executors.newFixedThreadPool(3);
	        handler = new MyAttentionFansHandler(this);
	        activity = myAttentionActivity;
	        inflater = LayoutInflater.from(myAttentionActivity.activity.getApplicationContext());
	        fans = new ArrayList();
	        // The FinalBitmap instance created here is not kept.
	        FinalBitmap.create(myAttentionActivity.activity);
	    }
	}
}
