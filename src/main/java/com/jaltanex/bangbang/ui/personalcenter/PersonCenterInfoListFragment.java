/*
 * Shows one personal-center list, chosen by a type string passed to newInstance and stored in the
 * fragment arguments under "list_sort". onCreateView inflates the list and builds the adapter for
 * that type. Each adapter shares the same XListView and loading container. The new adapter is
 * stored as currentAdapter so that its first refresh can be started through Refreshable. Drafts
 * are handled apart: pull refresh and load are off, the loading container is hidden, and
 * DraftAdapter reloads on every onStart. Pull events go to PersonCenterListListener, which is
 * built with this fragment.
 */
package com.jaltanex.bangbang.ui.personalcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.bangbang.adapter.DraftAdapter;
import com.jaltanex.bangbang.adapter.MyAnswerListAdapter;
import com.jaltanex.bangbang.adapter.MyAttentionListAdapter;
import com.jaltanex.bangbang.adapter.MyBuyListAdapter;
import com.jaltanex.bangbang.adapter.MyRewardListAdapter;
import com.jaltanex.bangbang.adapter.MySaleListAdapter;
import com.jaltanex.bangbang.entity.MyAnswer;
import com.jaltanex.bangbang.entity.MyFollow;
import com.jaltanex.bangbang.entity.MyPhurchase;
import com.jaltanex.bangbang.entity.MySaleSimple;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.base.BaseFragment;
import com.jaltanex.qd.widget.xlistview.XListView;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.ArrayList;
import java.util.List;

public class PersonCenterInfoListFragment extends BaseFragment {

	XListView listView;
	MySaleListAdapter saleAdapter;
	MyBuyListAdapter buyAdapter;
	MyRewardListAdapter rewardAdapter;
	private DraftAdapter draftAdapter;

	MyAnswerListAdapter answerAdapter;
	MyAttentionListAdapter attentionAdapter;
	/**
	 * The adapter for every type except drafts, seen through Refreshable. For drafts it is never
	 * set, which is why the initial refresh skips that type.
	 */
	Refreshable currentAdapter;

	/**
	 * saleList backs the sale, reward and collect adapters alike.
	 */
	List<MySaleSimple> saleList = new ArrayList<MySaleSimple>();
	List<MyAnswer> answerList = new ArrayList<MyAnswer>();
	List<MyFollow> attentionList = new ArrayList<MyFollow>();
	List<MyPhurchase> buyList = new ArrayList<MyPhurchase>();

	/**
	 * Each instance keeps its own field. It holds the container from the most
	 * recently created view.
	 */
	private ViewGroup loadingContainer;

	/**
	 * 列表的分类:sale reward answer attention drafts buy collect
	 */
	String listType;

	boolean moreDataLoading = false;
	boolean firstLoad = true;

    public static PersonCenterInfoListFragment newInstance(String listType){
        PersonCenterInfoListFragment f = new PersonCenterInfoListFragment();
        // Supply listType sort as an argument.
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putString("list_sort", listType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system keeps arguments when it re-creates a fragment, so listType is restored from
        // them and not only from newInstance.
        if (getArguments() != null) {
        	listType = getArguments().getString("list_sort");
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	Log.e("进入类型", listType);
		View view = inflater.inflate(R.layout.listview_person_center, container, false);

		listView = (XListView) view.findViewById(R.id.info_list);
		loadingContainer = (ViewGroup) view.findViewById(R.id.fl_list_pb);

		// Both are enabled for every type here, and the drafts branch turns them off again.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(listViewListener);

		if(listType.equals("sale")){
			// The same adapter class as collect, differing only in the fifth argument: 10 here and
			// 20 there.
			saleAdapter = new MySaleListAdapter(getActivity(),saleList,1,listView,10,loadingContainer);
			currentAdapter=saleAdapter;
			listView.setAdapter(saleAdapter);
		}else if(listType.equals("reward")){
			rewardAdapter = new MyRewardListAdapter(getActivity(),saleList,1,listView,loadingContainer);
			currentAdapter=rewardAdapter;
			listView.setAdapter(rewardAdapter);
		}else if(listType.equals("answer")){
			answerAdapter = new MyAnswerListAdapter(getActivity(),answerList,1,listView,loadingContainer);
			currentAdapter=answerAdapter;
			listView.setAdapter(answerAdapter);
		}else if(listType.equals("attention")){
			attentionAdapter = new MyAttentionListAdapter(getActivity(),attentionList,1,listView,loadingContainer);
			currentAdapter=attentionAdapter;
			listView.setAdapter(attentionAdapter);
		}else if(listType.equals("buy")){
			buyAdapter=new MyBuyListAdapter(getActivity(), buyList, 1, listView, loadingContainer);
			currentAdapter=buyAdapter;
			listView.setAdapter(buyAdapter);
		}else if(listType.equals("drafts")){
			// DraftAdapter is not given the loading container, so the container is hidden here
			// instead.
			loadingContainer.setVisibility(View.GONE);
			draftAdapter=new DraftAdapter(getActivity(), listView);
			listView.setAdapter(draftAdapter);
			listView.setPullRefreshEnable(false);
			listView.setPullLoadEnable(false);
		}else if(listType.equals("collect")){
			saleAdapter = new MySaleListAdapter(getActivity(),saleList,1,listView,20,loadingContainer);
			currentAdapter=saleAdapter;
			listView.setAdapter(saleAdapter);
		}
		// Drafts are loaded in onStart, so the first refresh here is only for the other types.
		if(!listType.equals("drafts")){
			currentAdapter.refresh();
		}
			return view;
	}

    /**
     * 设置顶部上拉下拉刷新的监听事件
     */
	private XListView.IXListViewListener listViewListener = new PersonCenterListListener(this);

	//每次进入页面刷新草稿箱
	@Override
	public void onStart() {
		super.onStart();
		// onStart runs after onCreateView each time the fragment becomes visible, so draftAdapter
		// exists here and the drafts reload on every visit.
		if(listType.equals("drafts")){
			draftAdapter.loadDrafts();
		}
	}

}
