/*
 * List adapter that shows each topic's name on the publish screen. loadTopics starts a thread
 * running TopicListLoader, which posts its outcome to this adapter's handler. TopicListHandler
 * then replaces the topics list and refreshes the views. The list starts empty, so nothing is
 * shown until a load succeeds.
 */
package com.jaltanex.qd.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.TopicListEntity;

import java.util.ArrayList;
import java.util.List;

class TopicListAdapter extends BaseAdapter {

	public TopicListAdapter(PublishInfoStreamActivity activity, Context context) {
		topics = new ArrayList<>();
		handler = new TopicListHandler(this);
		this.activity = activity;
		this.context = context;
	}

	public TopicListEntity getTopic(int position) {
		return (TopicListEntity) topics.get(position);
	}

	public void loadTopics() {
		// Each call starts a new thread; only the handler replaces the topics field, never the
		// loader itself.
		TopicListLoader loader = new TopicListLoader(this);
		(new Thread(loader)).start();
	}

	public int getCount() {
		return topics.size();
	}

	public Object getItem(int position) {
		return getTopic(position);
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int pos, View view, ViewGroup viewgroup) {
		View _v = LayoutInflater.from(context
				.getApplicationContext()).inflate(
				R.layout.item_topics, null);
		TextView tv = (TextView) _v.findViewById(R.id.tv_topic);
		tv.setText(topics.get(pos)
				.name);
		return _v;
	}

	final PublishInfoStreamActivity activity;
	Context context;
	List<TopicListEntity> topics;
	Handler handler;
}
