/*
 * Feeds a list of Content entries into rows that show each entry's name, and a letter header above
 * the first row of each run of equal letters. A row's header depends on the row before it, so the
 * list must keep entries with the same letter next to each other, or that letter's header appears
 * again. getPositionForSection scans the same list to find where a letter starts. The other
 * SectionIndexer methods return fixed values.
 */
package com.jaltanex.bangbang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.widget.pinyinsupport.Content;

import java.util.List;

/**
 * 城市服务列表
 * 
 */
public class CityNameAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	private List<Content> contents = null;

	public CityNameAdapter(Context context, List<Content> contents) {
		this.context = context;
		this.contents = contents;

	}

	public Content getContent(int position) {
		return contents.get(position);
	}

	@Override
	public int getCount() {
		return this.contents.size();
	}

	@Override
	public Object getItem(int position) {
		return getContent(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TwoTextViewHolder holder;
		// Rows are recycled: a row is inflated only when none is offered, and its two TextViews
		// are cached in a holder on the tag so later binds skip findViewById.
		if (convertView == null) {
			holder = new TwoTextViewHolder();
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(
					R.layout.item_selected_city, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.detailView = (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else {
			holder = (TwoTextViewHolder) convertView.getTag();
		}
		Content content = contents.get(position);

		// The first row always shows its letter. Each later row shows it only when it differs from
		// the row above, so letters A, A, B give headers on rows 0 and 2. Both branches set
		// visibility because a recycled row may still carry the previous row's state.
		if (position == 0) {
			holder.detailView.setVisibility(View.VISIBLE);
			holder.detailView.setText(content.getLetter());
		} else {
			String lastCatalog = contents.get(position - 1).getLetter();
			if (content.getLetter().equals(lastCatalog)) {
				holder.detailView.setVisibility(View.GONE);
			} else {
				holder.detailView.setVisibility(View.VISIBLE);
				holder.detailView.setText(content.getLetter());
			}
		}
		holder.titleView.setText(this.contents.get(position).getName());
		return convertView;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// A section index of 33 jumps straight to position 0.
		if (sectionIndex == 33) {
			return 0;
		}
		// Compares the uppercased first character of each letter with the section index as a char
		// code. It returns the match's index plus one, and -1 when nothing matches.
		for (int i = 0; i < this.getCount(); i++) {
			String sortStr = this.contents.get(i).getLetter();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int arg0) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
