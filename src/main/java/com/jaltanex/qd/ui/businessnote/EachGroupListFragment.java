/*
 * Shows the business notes of one group in a list and lets a long press delete a note.
 * onCreateView builds the views, the adapter and a shared confirm dialog, then loads local items
 * when offline or page 1 of the group when online. A delete passes from GroupItemLongClickListener
 * through DeleteClickListener, which arms this dialog through showDeleteConfirm, to
 * ConfirmDeleteListener and DeleteItemTask. That task's success message 100 reaches
 * RefreshHandler, which redraws the list. The helpers read the builder, the adapter and the
 * handler directly, so these must exist before any click.
 */
package com.jaltanex.qd.ui.businessnote;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.BusinessItemDetailAdapter;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.util.network.NetworkUtil;

/**
 * 某条分组的业务笔记
 */
public class EachGroupListFragment extends BaseFragment {
	BusinessItemDetailAdapter adapter;
	protected int groupId;
	public ListView listView;
	public ProgressBar progressBar;
	public TextView tipView;
	/**
	 * Created in onCreateView and reused for every delete; it is null until then, so
	 * showDeleteConfirm works only after the view is built.
	 */
	AlertDialog.Builder dialogBuilder = null;
	Handler handler = new RefreshHandler(this);
	public static EachGroupListFragment newInstance(int groupId) {
		EachGroupListFragment fragment = new EachGroupListFragment();
		Bundle args = new Bundle();
		args.putInt("group_id", groupId);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * 设置确认框的确定按钮，点击后删除该条笔记
	 */
	void showDeleteConfirm(BusinessNoteItem item){
		// Each call replaces the positive button's listener, so the shared dialog deletes
		// whichever note was armed last.
		dialogBuilder.setPositiveButton("确定", new ConfirmDeleteListener(this, item));
	}
	
	public void showList() {
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
	}
	public void showProgress() {
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		tipView.setVisibility(View.GONE);
	}
	public void showEmptyTip() {
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		tipView.setVisibility(View.VISIBLE);
	}
	public void showNoNetwork(){
		listView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		tipView.setVisibility(View.VISIBLE);
		tipView.setText("没有开启网络");
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		listView.setOnScrollListener(new ScrollListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, groupId keeps its default of 0, and that 0 is passed to the adapter.
		if (getArguments() != null) {
			groupId = getArguments().getInt("group_id");			
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_business_list, null);
		listView = (ListView) rootView.findViewById(R.id.list);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
		tipView = (TextView) rootView.findViewById(R.id.tip);
		adapter = new BusinessItemDetailAdapter(getActivity(),this, listView,groupId);
		listView.setAdapter(adapter);
		dialogBuilder = new AlertDialog.Builder(getActivity());
		dialogBuilder.setTitle("操作");
		dialogBuilder.setMessage("您确定要删除此业务笔记？");
		dialogBuilder.setNegativeButton("取消", new DismissClickListener(this));
		listView.setOnItemLongClickListener(new GroupItemLongClickListener(this));
		// Offline, the list is filled by adapter.loadItems and the progress bar is hidden; the
		// no-network tip shows only when that leaves the adapter empty.
		if(!NetworkUtil.isNetworkAvailable(getActivity())){
			adapter.loadItems();
			progressBar.setVisibility(View.GONE);

			if(adapter.isEmpty()){
				showNoNetwork();
			}
		}else{
			adapter.loadItemsAsync(groupId,1);
		}
		return rootView;
	}
	@Override
	public void onStart() {
		super.onStart();
	}

	
}
