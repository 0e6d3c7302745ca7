package com.jaltanex.bangbang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.bangbang.entity.RemoteSystemNotice;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalActivity;

/**
 * List of system notices with pull-up paging and pull-down refresh. notices is the same list the
 * adapter reads.
 */
public class NoticeFragment extends BaseFragment {
	
	List<RemoteSystemNotice> notices = new ArrayList<RemoteSystemNotice>();
	MySystemNoticeListAdapter adapter;
	
	static XListView listView ;
	static ViewGroup loadingBlock;
	public static NoticeFragment newInstance() {
		
		NoticeFragment fragment = new NoticeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        
        return fragment;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Clearing the shared list empties the adapter's data before the first load.
		notices.clear();
		listView.setAdapter(adapter);
		adapter.refresh();
	
		// 设置 上拉加载使能
        listView.setPullLoadEnable(true);    
        // 设置 下拉刷新使能
        listView.setPullRefreshEnable(true);
		
		listView.setOnItemClickListener(new NoticeItemClickListener(this));
		
		listView.setXListViewListener( new NoticeListViewListener(this));
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_notice, container,
				false);
		listView = (XListView) rootView.findViewById(R.id.lv_system_notice);
		loadingBlock = (ViewGroup) rootView.findViewById(R.id.fl_pb3);
		FinalActivity.initInjectedView(this, rootView);
		
		// Created here because onActivityCreated, which runs after onCreateView, uses it at once.
		// Paging starts at page 1.
		adapter = new MySystemNoticeListAdapter(getActivity(),notices, 1);
		
		return rootView;
	}

	
	@SuppressLint("SimpleDateFormat") public static class MySystemNoticeListAdapter extends BaseAdapter {

		List<RemoteSystemNotice> notices;

		Context context;
		int page;

		public MySystemNoticeListAdapter(Context context, List<RemoteSystemNotice> notices, int page) {
			super();
			this.context = context;
			this.notices = notices;
			this.page = page;
		}
		
		public RemoteSystemNotice getNotice(int position) {

			return notices.get(position);
		}
		
		/**
		 * Pages count from 1. loadNextPage moves on one page, and reload clears the list and goes
		 * back to 1.
		 */
		public void loadNextPage(){
			page++;
			refresh();
		}
		
		public void reload(){
			this.notices.clear();
			this.page = 1;
			refresh();
		}
		
		public void refresh(){
			
			new NoticeLoadTask(this).execute(new String[0]);
			
		}
		

		@Override
		public int getCount() {

			return notices.size();
		}

		@Override
		public Object getItem(int arg0) {

			return getNotice(arg0);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			
			
			RemoteSystemNotice notice = getNotice(position);

			// Holder fields are filled only when a view is inflated. Recycled views use the holder
			// stored in their tag.
			NoticeViewHolder holder = this.new NoticeViewHolder();
			if (view == null) {

				view = LayoutInflater.from(context.getApplicationContext())
						.inflate(R.layout.item_bang_pc_system_info_list, null);
				
				holder.titleView = (TextView) view
						.findViewById(R.id.tv_pc_system_info_title);

				holder.subtitleView = (TextView) view
						.findViewById(R.id.tv_pc_system_info_content);
				

				holder.timeView = (TextView) view
						.findViewById(R.id.tv_pc_system_info_time);

				holder.iconView = (ImageView) view
						.findViewById(R.id.iv_not_read);
				view.setTag(holder);
			} else {

				holder = (NoticeViewHolder) view.getTag();
			}
			
			// A yiduweidu of 0 shows the iv_not_read marker, and any other value hides it.
			if (notice.yiduweidu==0){

				holder.iconView.setVisibility(View.VISIBLE);
			}else{
				holder.iconView.setVisibility(View.GONE);
			}
			
			// addtime comes as "/Date(<millis>)/"
			Date date = new Date(Long.parseLong(notice.addtime.replace("/Date(","").replace(")/", "").trim()));
		
			// Formatted in the device's default time zone, with two spaces between date and time.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
			holder.timeView.setText(dateFormat.format(date));
			holder.titleView.setText(notice.biaoti);
			holder.subtitleView.setText(notice.neirong);
	
			return view;
		}

		private class NoticeViewHolder {

			TextView titleView, subtitleView, timeView;
			ImageView iconView;

		}
	}
	
	
}
