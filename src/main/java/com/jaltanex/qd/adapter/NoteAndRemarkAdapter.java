/*
 * Shows a list of notes with their remark text and date, and starts background work or an edit
 * screen for one note. saveNote and removeNoteById each start a new thread running a task that
 * receives this adapter, a NoteDeleteTask with the note and a NoteListLoader with the id
 * respectively; editNote opens AddNoteActivity with the note. No method here fills notes.
 */
package com.jaltanex.qd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.NoteEntity;
import com.jaltanex.qd.ui.AddNoteActivity;
import com.jaltanex.qd.ui.fragment.detail.Fragment3BusinessNote;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注列表适配器
 * 
 */
public class NoteAndRemarkAdapter extends BaseAdapter {

	List<NoteEntity> notes = new ArrayList<NoteEntity>();
	Context context;
	Handler handler = new NoteHandler(this);
	Fragment3BusinessNote fragment;

	public NoteAndRemarkAdapter(Context ctx, Fragment3BusinessNote parent) {
		this.fragment = parent;
		this.context = ctx;
	}

	public NoteEntity getNote(int position) {
		return notes.get(position);
	}

	/**
	 * 在后台线程中处理该备注
	 * 
	 * @param note
	 */
	public void saveNote(NoteEntity note) {
		// Starts a NoteDeleteTask with the given note on its own thread.
		NoteDeleteTask networkThread = new NoteDeleteTask(this, note);
		new Thread(networkThread).start();
	}

	/**
	 * 在后台线程中按id处理备注
	 * 
	 * @param id
	 */
	public void removeNoteById(String id) {
		// Starts a NoteListLoader with the given id on its own thread.
		NoteListLoader networkThread = new NoteListLoader(this, id);
		new Thread(networkThread).start();
	}

	/**
	 * 编辑备注
	 * 
	 * @param entry
	 */
	public void editNote(NoteEntity entry) {
		// The whole note goes in the "editableNote" extra, so AddNoteActivity receives a copy
		// rather than this list's object.
		context.startActivity(new Intent(context, AddNoteActivity.class).putExtra(
				"editableNote", entry));
	}

	@Override
	public int getCount() {
		return notes.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getNote(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {

		View lpView = LayoutInflater.from(context).inflate(
				R.layout.item_mynote, null);
		// 备注内容
		TextView tvContent = (TextView) lpView
				.findViewById(R.id.tv_mainContent);
		// 时间戳
		TextView tvDate = (TextView) lpView.findViewById(R.id.tv_date);
		tvContent.setText(getNote(position).getBeizhu());
		tvDate.setText(getNote(position).getAddDate());
		return lpView;
	}

}
