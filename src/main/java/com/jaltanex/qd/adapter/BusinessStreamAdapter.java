/*
 * Shows business circle stream posts, each row with poster, time, place, offered and needed text,
 * a thumbnail and message text whose topics become clickable links. New data is fetched on a plain
 * new thread: fetchStream runs a keyword search and remembers the keyword, refreshStream reloads
 * by message id; both tasks receive the adapter and work on entries, which clearEntries empties.
 */
package com.jaltanex.qd.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.resources.R;
import com.jaltanex.qd.entity.BusinessStreamEntity;
import com.jaltanex.qd.util.network.ImageCache;
import com.jaltanex.qd.util.network.ImageCacheProvider;
import com.jaltanex.qd.topiclink.TopicLinkParser;
import com.jaltanex.qd.widget.FooterViewPageCounterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务圈-商务流适配器
 * 
 */
public class BusinessStreamAdapter extends BaseAdapter {

	List<BusinessStreamEntity> entries = new ArrayList<BusinessStreamEntity>();
	Activity activity;
	/**
	 * Overwritten with the current row's message on each getView call, so it holds the last
	 * rendered row's text, not a per-row value.
	 */
	String message = "没有井号";
	Handler handler = new BusinessStreamHandler(this);
	FooterViewPageCounterHelper footerHelper;
	ListView listView;
	// 话题视图的关键字，翻页时继续搜索该话题
	String keyword;

	public BusinessStreamAdapter(Activity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
		footerHelper = new FooterViewPageCounterHelper(activity);
	}

	public BusinessStreamEntity getEntry(int location) {
		return entries.get(location);
	}

	public void clearEntries() {
		entries.clear();
	}

	public void fetchStream(String word, int msgId) {
		// Stored before the thread starts so later page requests can repeat the same search.
		keyword = word;
		BusinessStreamSearchTask searchThread = new BusinessStreamSearchTask(
				this, msgId, word);
		// Each call starts a separate thread; two overlapping calls run their tasks concurrently
		// against the same adapter.
		new Thread(searchThread).start();
	}

	public void refreshStream(int msgId) {
		BusinessStreamLoadTask reloadThread = new BusinessStreamLoadTask(this,
				msgId);
		new Thread(reloadThread).start();
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getEntry(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		View lpView = LayoutInflater.from(activity).inflate(
				R.layout.item_business_circle_stream, null);
		// 内容
		TextView tvContent = (TextView) lpView
				.findViewById(R.id.tv_content_of_stream);
		// Needed so the clickable spans built below respond to taps instead of acting as plain
		// text.
		tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		ImageView ivHead = (ImageView) lpView.findViewById(R.id.head);
		TextView tvUserName = (TextView) lpView.findViewById(R.id.tv_username);
		TextView tvTime = (TextView) lpView.findViewById(R.id.tv_time);
		TextView tvLocation = (TextView) lpView.findViewById(R.id.tv_location);
		TextView tvNeed = (TextView) lpView.findViewById(R.id.tv_need);
		TextView tvProvide = (TextView) lpView.findViewById(R.id.tv_provide);

		this.message = getEntry(position).message;

		// Sex 0 gives the female default head and 1 the male; any other value leaves the image
		// from the layout.
		if (getEntry(position).User_Sex == 0) {
			ivHead.setImageResource(R.drawable.icon_login_female_default);
		} else if (getEntry(position).User_Sex == 1) {
			ivHead.setImageResource(R.drawable.icon_login_male_default);
		}

		new SpannableString(message);
		// 解析消息中的话题并生成可点击的文本
		TopicLinkParser parser = new TopicLinkParser(activity);
		parser.setText(message);
		tvContent.setText(parser.buildLinkedText());

		final ImageView ivThumb = (ImageView) lpView
				.findViewById(R.id.iv_image_a);
		ivThumb.setOnClickListener(new BusinessStreamClickListener(this, position));
		ImageCache imageLoader = ImageCacheProvider.getImageCache(activity);
		imageLoader.display(ivThumb, getEntry(position).img_url);

		try {
			tvUserName.setText(getEntry(position).User_Name);
			tvTime.setText(getEntry(position).add_time);
			tvLocation.setText(getEntry(position).address);
			tvProvide.setText(getEntry(position).gtext);
			// TextUtils.isEmpty treats null and "" alike, so a missing need or offer text hides
			// its view instead of showing a blank line.
			if (!TextUtils.isEmpty(getEntry(position).xtext)) {
				tvNeed.setText(getEntry(position).xtext);
			} else {
				tvNeed.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(getEntry(position).gtext)) {
				tvProvide.setText(getEntry(position).gtext);
			} else {
				tvProvide.setVisibility(View.GONE);
			}

		} catch (Exception ex) {
			// Any exception while filling the text fields is printed and the partly filled row is
			// still returned.
			ex.printStackTrace();
		}

		return lpView;
	}
}
