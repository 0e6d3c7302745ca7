/*
 * Panel that lists users to follow, page by page, with a follow button on each row and one button
 * that follows every loaded user. reload or fetchPage queues a PageFetchTask on the adapter's
 * thread pool. AdapterHandler then applies the result on the UI thread to the shared attentions
 * list and page counter, and refreshes the rows and the load-more footer. The pool is shut down on
 * detach and recreated on attach.
 */
package com.jaltanex.bangbang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.OneKeyAttention;
import com.jaltanex.bangbang.views.AvatarUrls;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.FinalBitmap;

public class MyXListViewFooter extends LinearLayout {

	private View contentView;
	private LayoutInflater inflater;
	private Button oneKeyButton;
	MyXListView listView;
	MyAdapter adapter;
	OnAttentionListener listener;
	public Bitmap defaultAvatar;

	public MyXListViewFooter(Context context) {
		super(context);
		init(context);
	}

	public MyXListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The context must be a BaseActivity. activity and attentions are set before the adapter is
	 * built, because MyAdapter's constructor reads footer.activity and getCount reads attentions.
	 */
	private void init(Context context) {
		activity = (BaseActivity) context;
		inflater = LayoutInflater.from(activity.getApplicationContext());
		attentions = new ArrayList<OneKeyAttention>();
		contentView = inflater.inflate(R.layout.part_bang_one_key_attention, null);
		addView(contentView);
		oneKeyButton = (Button) contentView.findViewById(R.id.btn_bang_myattention_one_key);
		listView = (MyXListView) contentView.findViewById(R.id.list_my_attention_one_key);
	    oneKeyButton.setOnClickListener(new OneKeyClickListener(this));
		adapter = new AttentionAdapter(this);

		// Starts the first fetch before the list has its adapter; rows appear when AdapterHandler
		// delivers the page.
		adapter.reload();
		listView.setXListViewListener(new LoadListener(this));
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setAdapter(adapter);
		defaultAvatar = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_login_male_default);
	}

	/**
	 * activity, page and attentions are shared with the adapter, the handler, the tasks and the
	 * click listeners; page holds the page number the next fetch requests.
	 */
	BaseActivity activity;
	int page;
	ArrayList<OneKeyAttention> attentions;


	/**
	 * Subclasses decide how the load-more footer and failures are shown; the data, the thread pool
	 * and the handler live here.
	 */
	public static abstract class MyAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		boolean resetting=false;
		final MyXListViewFooter footer;
		/**
		 * Three worker threads run page fetches and single follows; onAttachedToWindow may swap in
		 * a new pool.
		 */
		ExecutorService executor = Executors.newFixedThreadPool(3);
		@SuppressLint("HandlerLeak")
		Handler handler=new AdapterHandler(this);
		private FinalBitmap bitmapLoader;
		MyAdapter(MyXListViewFooter footer){
			this.footer=footer;
			inflater=LayoutInflater.from(footer.activity.getApplicationContext());
			bitmapLoader=FinalBitmap.create(footer.activity.getApplicationContext());
		}
		
		final void reload(){
			footer.page=1;
			resetting=true;
			fetchPage();
		}
		final void fetchPage(){
			// The pool is shut down while the panel is detached; a late reload must not throw.
			if(!executor.isShutdown())
				executor.execute(new PageFetchTask(this));
		}
		public abstract void updateLoadMore();
		public abstract void onLoadFailed();
		
		/**
		 * Returns false when the list is empty, when its size is not a multiple of 5, or when page
		 * exceeds 4. Example: after pages 1 to 4 each return 5 rows, size is 20 but page is 5, so
		 * loading stops; a page of 3 rows gives a size such as 8 and also stops it.
		 */
		public boolean hasMore(){
			if(footer.attentions.size()%5!=0 || footer.attentions.size()==0 || footer.page>4)
				return false;
			else
				return true;
		}
		
		@Override
		public int getCount() {
			return footer.attentions.size();
		}

		@Override
		public Object getItem(int position) {
			return footer.attentions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final OneKeyAttention att = footer.attentions.get(position);
			ItemViewHolder holder;
			if(convertView==null){
				holder=new ItemViewHolder(this);
				convertView=inflater.inflate(R.layout.item_bang_one_key_attention, null);
				holder.picture=(ImageView) convertView.findViewById(R.id.iv_one_key_attention_pic);
				holder.nameText=(TextView) convertView.findViewById(R.id.tv_one_key_attention_name);
				holder.positionText=(TextView) convertView.findViewById(R.id.tv_one_key_attention_position);
				holder.attentionButton=(Button) convertView.findViewById(R.id.bt_attention_by_one_key);
				convertView.setTag(holder);
			}else{
				holder=(ItemViewHolder) convertView.getTag();
			}
			
			// A null value shows empty text.
			holder.nameText.setText(att.getUSER_NAME()!=null ? att.getUSER_NAME().trim() : "");
			holder.positionText.setText(att.getZhiwei()!=null ? att.getZhiwei().trim() : "");
			// The default avatar is passed for both the loading image and the failed image.
			bitmapLoader.display(holder.picture, AvatarUrls.urlFor(att.getUSER_ID()), footer.defaultAvatar, footer.defaultAvatar);
			// The listener is set on every bind, so a recycled row follows the user it now shows,
			// not the one it first held.
			holder.attentionButton.setOnClickListener(new AttentionClickListener(this,att));
			return convertView;
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A shut-down pool cannot take tasks, so a reattached panel gets a new one.
		if(adapter.executor.isShutdown())
			adapter.executor = Executors.newFixedThreadPool(3);
	}

	@Override
	protected void onDetachedFromWindow() {
		adapter.executor.shutdown();
		super.onDetachedFromWindow();
	}

	public void setOnRecieveAttention(OnAttentionListener listener){
		this.listener=listener;
	}
}
