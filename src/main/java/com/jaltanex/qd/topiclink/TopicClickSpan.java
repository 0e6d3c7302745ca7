/*
 * Clickable span holding one topic string; a click opens BusinessFriendsCircleInfoStreamActivity
 * with that topic and closes the parser's activity.
 */
package com.jaltanex.qd.topiclink;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaltanex.qd.ui.BusinessFriendsCircleInfoStreamActivity;

class TopicClickSpan extends ClickableSpan {

	final TopicLinkParser parser;
	final String topic;

	TopicClickSpan(TopicLinkParser parser, String topic) {
		this.parser = parser;
		this.topic = topic;
	}

	@Override
	public void onClick(View widget) {
		parser.activity.startActivity(new Intent(parser.activity, BusinessFriendsCircleInfoStreamActivity.class).putExtra("topic", topic));
		// Called after startActivity, so the current screen closes once the new one has been
		// launched.
		parser.activity.finish();
		
	}

}
