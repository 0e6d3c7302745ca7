/*
 * Tests publishing to the business stream with a picked topic, the stream list, and topic links.
 * Each test registers a fresh user and clears the backend's posts so lists show only that test's
 * posts. Posts are either published through the screen or inserted directly with
 * UserApi.insertSyq, using uid and message parameters. Rows are rendered by calling the adapter's
 * getView, and the text read is tv_content_of_stream. A topic inside that text is a ClickableSpan
 * whose click finishes the stream and starts a new one with the topic as an extra.
 */
package com.jaltanex.qd.topiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.BusinessFriendsCircleInfoStreamActivity;
import com.jaltanex.qd.ui.PublishInfoStreamActivity;
import com.jaltanex.resources.R;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** BusinessStream (publish with a topic, the stream, topic search) and TopicLinks (#topic# opens its stream). */
public class BusinessStreamTest extends ServerTestCase {

    @Before
    public void loggedIn() {
        ConstantsPool.accountName = UserApi.register("stream" + System.nanoTime(), "secret7").getMuid();
        // Clearing the posts is what makes exact counts such as two, or one after filtering, hold.
        server.backend.posts.clear();
    }

    /** The posts the stream shows (the list may add a paging footer). */
    private static ListAdapter posts(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static TextView row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row, whatever the list has laid
        // out.
        return (TextView) posts(list).getView(position, null, list).findViewById(R.id.tv_content_of_stream);
    }

    @Test
    public void aPostWithAPickedTopicIsPublishedAndShownInTheStream() {
        PublishInfoStreamActivity publish = Robolectric.buildActivity(PublishInfoStreamActivity.class).setup().get();
        publish.findViewById(R.id.bt_topic).performClick();
        ListView topics = (ListView) publish.findViewById(R.id.topic_list);
        // The topic list loads four entries; the test waits for all of them before picking one.
        waitFor(() -> topics.getAdapter().getCount() == 4);
        // Picking entry 1 prefixes "#合作# " to the content, with a trailing space, as the assertion
        // below shows.
        topics.performItemClick(topics.getChildAt(1), 1, 1);
        EditText content = (EditText) publish.findViewById(R.id.et_content);
        content.append("寻找幕墙分包");
        // The title bar's right button sends the post.
        publish.findViewById(R.id.right_button).performClick();
        waitFor(() -> !server.backend.posts.isEmpty());
        assertEquals("#合作# 寻找幕墙分包", server.backend.posts.get(0).str("message"));

        BusinessFriendsCircleInfoStreamActivity stream = Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class).setup().get();
        ListView list = (ListView) stream.findViewById(R.id.list);
        waitFor(() -> posts(list).getCount() > 0);
        assertEquals("#合作# 寻找幕墙分包", row(list, 0).getText().toString());
    }

    @Test
    public void aTopicInAPostOpensTheStreamOfThatTopic() {
        for (String message : new String[] {"#供应#钢材现货", "#合作#寻找幕墙分包"}) {
            AjaxParams post = new AjaxParams();
            post.put("uid", ConstantsPool.accountName);
            post.put("message", message);
            UserApi.insertSyq(post);
        }
        BusinessFriendsCircleInfoStreamActivity stream = Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class).setup().get();
        ListView list = (ListView) stream.findViewById(R.id.list);
        // Posts were inserted "#供应#" first and "#合作#" second, yet row 0's link opens "合作", so the
        // stream lists the newest post first.
        waitFor(() -> posts(list).getCount() == 2);
        TextView first = row(list, 0);
        ClickableSpan[] links = ((Spanned) first.getText()).getSpans(0, first.getText().length(), ClickableSpan.class);
        // Only the "#...#" topic becomes a span; the rest of the text stays plain.
        assertEquals(1, links.length);
        links[0].onClick(first);
        // The stream finishes itself when a topic is opened instead of staying beneath it.
        assertTrue(stream.isFinishing());
        Intent topic = shadowOf(stream).getNextStartedActivity();
        assertEquals("合作", topic.getStringExtra("topic"));

        // The recorded intent, carrying only the topic extra, starts the filtered stream, which
        // holds one of the two posts.
        BusinessFriendsCircleInfoStreamActivity filtered = Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class, topic).setup().get();
        ListView only = (ListView) filtered.findViewById(R.id.list);
        waitFor(() -> posts(only).getCount() > 0);
        assertEquals(1, posts(only).getCount());
        assertEquals("#合作#寻找幕墙分包", row(only, 0).getText().toString());
    }

    @Test
    public void aTopicThatReadsLikeThePageNumberStillOpensItsStream() {
        AjaxParams post = new AjaxParams();
        post.put("uid", ConstantsPool.accountName);
        post.put("message", "#1#号楼幕墙招标");
        UserApi.insertSyq(post);
        // The topic "1" is only digits, and the filtered stream must still treat it as a topic and
        // return the post that carries it.
        BusinessFriendsCircleInfoStreamActivity filtered = Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class,
                new Intent().putExtra("topic", "1")).setup().get();
        ListView only = (ListView) filtered.findViewById(R.id.list);
        waitFor(() -> posts(only).getCount() > 0);
        assertEquals("#1#号楼幕墙招标", row(only, 0).getText().toString());
    }
}
