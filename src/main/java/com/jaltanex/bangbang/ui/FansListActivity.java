/*
 * Shows a paged list of the fans of the user whose id arrives as the int extra "targetUid". The
 * title reads as "my fans" when that id equals the logged-in uid. onCreate builds a concrete
 * FansAdapter, starts the first load through refreshFans, and then attaches the adapter to the
 * XListView. The adapter submits each load to its own three-thread executor, and onDestroy shuts
 * that executor down. getView binds each row from the adapter's fans list: name, position text, a
 * sex-based default avatar, a remote avatar image and a follow button.
 */
package com.jaltanex.bangbang.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;
import com.jaltanex.qd.widget.CustomActionBarHelper;
import com.jaltanex.qd.widget.xlistview.XListView;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
 * @ClassName: FansListActivity 
 * @Description: 粉丝列表
 */
public class FansListActivity extends BaseActivity {

	Activity activity;
	FansAdapter adapter;	
	private CustomActionBarHelper actionBarHelper;
	XListView fansList;
	TextView noTipView;
	String currentUid = null;
	String targetUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bang_fans_list);

		// getIntExtra falls back to 0, so a missing extra gives the string "0", and an id of 42
		// gives "42". This string is compared with the logged-in uid as text.
		targetUid = getIntent().getIntExtra("targetUid", 0) + "";
		currentUid = LoginChecker.getUid();
		if (targetUid.equals(LoginChecker.getUid())) {
			setTitle("我的粉丝");
		} else {
			setTitle("TA的粉丝");
		}
		
		fansList = (XListView) findViewById(R.id.list_fans);
		noTipView = (TextView) findViewById(R.id.tv_fans_no_tip);
		
		// This must run before the adapter is built, because the FansAdapter constructor reads
		// activity.activity to get the inflater's context.
		activity = this;	
		actionBarHelper = new CustomActionBarHelper(activity);
		actionBarHelper.setLeftAsBackMode(new FansListCloseListener(this));
        
		// The concrete subclass supplies onLoadStart and onLoadEnd, which FansAdapter leaves
		// abstract.
		adapter = new FansListLoadAdapter(this);		
		
		fansList.setXListViewListener(new FansListScrollListener(this));
		// Only load-more at the list bottom is enabled; pull-to-refresh is off.
		fansList.setPullRefreshEnable(false);
		fansList.setPullLoadEnable(true);
		
		// The first page is requested before the adapter is attached. The request runs on the
		// executor thread, so onCreate does not block on it.
		adapter.refreshFans(targetUid, currentUid);
		fansList.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		// After shutdown the executor accepts no new tasks, but tasks already submitted still run.
		adapter.executor.shutdown();
		super.onDestroy();
	}
	

	/**
	 * Holds the loaded fans, the current page number and a loading flag. The flag is set to true
	 * when a refresh starts.
	 */
	public abstract static class FansAdapter extends BaseAdapter {

	    final FansListActivity activity;
	    ArrayList<Fans> fans;
	    /**
	     * This is reset to 1 by refreshFans and set to 1 by the constructor.
	     */
	    int page;
	    boolean loading;
	    public ExecutorService executor;
	    @SuppressLint({"HandlerLeak"})
	    Handler handler;
	    private LayoutInflater inflater;

	    final void loadFans(String targetUid, String currentUid) {
	        // Each call queues one FansLoadTask carrying this adapter and both uids. Up to three
	        // tasks can run at once.
	        executor.execute(new FansLoadTask(this, targetUid, currentUid));
	    }

	    final void refreshFans(String targetUid, String currentUid) {
	        loading = true;
	        page = 1;
	        loadFans(targetUid, currentUid);
	    }

	    public Fans getFans(int i) {
	        return fans.get(i);
	    }

	    public abstract void onLoadStart();

	    public abstract void onLoadEnd();

	    public boolean hasMore() {
	        // Treats a non-empty list whose size is a multiple of 10 as possibly having another
	        // page. For example, 20 items gives true, 23 gives false and 0 gives false.
	        return fans.size() % 10 == 0 && fans.size() != 0;
	    }

	    public int getCount() {
	        return fans.size();
	    }

	    public Object getItem(int i) {
	        return getFans(i);
	    }

	    public long getItemId(int i) {
	        // The row id is simply the position in the list.
	        return i;
	    }

	    public View getView(int i, View view, ViewGroup viewgroup) {
	        FansViewHolder holder;
	        Fans item;
	        // A row view is inflated only when none is recycled. A recycled view brings back its
	        // FansViewHolder through the view tag.
	        if (view == null) {
	            holder = new FansViewHolder(this);
	            view = inflater.inflate(R.layout.item_bang_fans, null);
	            holder.avatarImage = (RoundAngleImageView) view.findViewById(R.id.iv_fans_pic);
	            holder.nameText = (TextView) view.findViewById(R.id.tv_fans_name);
	            holder.infoText = (TextView) view.findViewById(R.id.tv_fans_position);
	            holder.attentionButton = (Button) view.findViewById(R.id.bt_fans_attention);
	            view.setTag(holder);
	        } else {
	            holder = (FansViewHolder) view.getTag();
	        }
	        CommonActivityInterceptor.setInjectAvatar(holder, getFans(i).getUser_id());
	        item = fans.get(i);
	        // A null name or position leaves that TextView unchanged, so a recycled row keeps the
	        // text it was last given.
	        if (item.getUser_name() != null) {
	            holder.nameText.setText(item.getUser_name().trim());
	        }
	        if (item.getZhiwei() != null) {
	            holder.infoText.setText(item.getZhiwei().trim());
	        }
	        // When logged in, a non-visitor row shows the button (0 is VISIBLE). Its background is
	        // the unfollow style if isattention is above 0, and the follow style otherwise. A
	        // visitor row hides the button (4 is INVISIBLE). When logged out, the button is only
	        // disabled and its visibility is left as it was.
	        if (CommonActivityInterceptor.isLoggin()) {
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
	        } else {
	            holder.attentionButton.setEnabled(false);
	        }
	        // User_sex 0 selects the female default background; any other value selects the male
	        // one.
	        holder.avatarImage.setBackgroundResource(getFans(i).getUser_sex() == 0 ? R.drawable.icon_bang_female_default
	                : R.drawable.icon_bang_male_default);
	        ImageCacheProvider.getImageCache(activity.activity).display(holder.avatarImage, AvatarUrls.urlFor(getFans(i).getUser_id()));
	        // A new listener is attached on every bind, so it always holds the item and holder for
	        // the current position.
	        holder.attentionButton.setOnClickListener(new FansFollowClickListener(this, item, holder));
	        return view;
	    }

	    FansAdapter(FansListActivity fansListActivity) {
	        super();
	        page = 1;
	        loading = false;
	        // This pool is shared by every load the adapter starts and is shut down in onDestroy.
	        executor = Executors.newFixedThreadPool(3);
	        handler = new FansListHandler(this);
	        activity = fansListActivity;
	        inflater = LayoutInflater.from(fansListActivity.activity.getApplicationContext());
	        fans = new ArrayList();
	        // The FinalBitmap instance returned here is not kept.
	        FinalBitmap.create(fansListActivity.activity);
	    }
	}
}
