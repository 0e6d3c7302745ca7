package com.jaltanex.qd.ui.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.adapter.NoteAndRemarkAdapter;
import com.jaltanex.qd.ui.base.BaseFragment;

/**
 * Tab that lists the remarks of the project newsId (newest first); long-press deletes or edits a
 * remark, the add button opens AddNoteActivity for this project.
 */
public class Fragment3BusinessNote extends BaseFragment {

	String newsId;
	String title;
	ListView listView;
	Button addButton;
	/**
	 * Shown by NoteHandler when the project has no remarks.
	 */
	public View emptyView;
	/**
	 * Loads, deletes and edits the remarks; NoteLongClickListener's actions go here.
	 */
	NoteAndRemarkAdapter noteHandler;

	public static Fragment3BusinessNote newInstance(String newsId, String title) {
		Fragment3BusinessNote fragment = new Fragment3BusinessNote();
		Bundle args = new Bundle();
		args.putString("newsid", newsId);
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	public Fragment3BusinessNote() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			newsId = getArguments().getString("newsid");
			title = getArguments().getString("title");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View _v = inflater.inflate(R.layout.fragment_business_note, container, false);
		listView = (ListView) _v.findViewById(R.id.lv_business_note);
		emptyView = _v.findViewById(R.id.tv_business_note_empty);
		addButton = (Button) _v.findViewById(R.id.bt_add_note);
		noteHandler = new NoteAndRemarkAdapter(getActivity(), this);
		listView.setAdapter(noteHandler);
		listView.setOnItemLongClickListener(new NoteLongClickListener(this));
		addButton.setOnClickListener(new AddNoteClickListener(this));
		return _v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloaded on every start, so a remark added or edited in AddNoteActivity shows on return.
		noteHandler.removeNoteById(newsId);
	}
}
