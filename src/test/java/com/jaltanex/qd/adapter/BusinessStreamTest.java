/*
 * Posts twelve topic messages and three plain ones through UserApi, the last plain one with a
 * three-byte image, then opens the business-circle stream. The feed shows ten rows, newest first.
 * The first row's image opens the fullscreen picture, and a topic row's clickable span starts the
 * stream for that topic. That topic stream shows ten rows, then all twelve via its footer, each
 * holding the topic.
 */
package com.jaltanex.qd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.entity.BusinessStreamEntity;
import com.jaltanex.qd.ui.BusinessFriendsCircleInfoStreamActivity;
import com.jaltanex.qd.ui.FullscreenPictureActivity;
import com.jaltanex.resources.R;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The business-circle stream: the feed, a #topic# link, its own paging, and a picture. */
public class BusinessStreamTest extends ServerTestCase {

    /**
     * Builds the multipart parameters for one post and fails the test unless the server answers
     * with result "1".
     */
    private static void post(String uid, String message, byte[] image) {
        AjaxParams params = new AjaxParams();
        params.put("uid", uid);
        params.put("message", message);
        if (image != null) {
            params.put("Image", new java.io.ByteArrayInputStream(image), "p.png");
        }
        assertEquals("1", UserApi.insertSyq(params).getResult());
    }

    /**
     * The adapter count is the given rows plus one footer view, which is what the wait compares.
     */
    private static ListView shown(BusinessFriendsCircleInfoStreamActivity screen, int rows) {
        ListView list = (ListView) screen.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == rows + 1);
        return list;
    }

    @Test
    public void aTopicLinkOpensItsOwnStreamWhichPagesThatTopic() {
        String uid = LoggedIn.as("stream1");
        for (int i = 0; i < 12; i++) {
            post(uid, "求#合作#伙伴" + i, null);
        }
        for (int i = 0; i < 3; i++) {
            // Only the third plain post, the newest of all fifteen, carries an image, which is why
            // the first row has one.
            post(uid, "出售钢材" + i, i == 2 ? new byte[] {1, 2, 3} : null);
        }
        BusinessFriendsCircleInfoStreamActivity feed = Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessFriendsCircleInfoStreamActivity.class)).setup().get();
        ListView list = shown(feed, 10);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("出售钢材2", ((TextView) first.findViewById(R.id.tv_content_of_stream)).getText().toString());
        first.findViewById(R.id.iv_image_a).performClick();
        Intent picture = shadowOf(feed).getNextStartedActivity();
        assertEquals(FullscreenPictureActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("url").startsWith("http://img.example/syq/"));

        // Newest first, rows 0 to 2 are the three plain posts, so row 3 is the last topic post and
        // has exactly one link.
        TextView text = (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.tv_content_of_stream);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);
        Intent topic = shadowOf(feed).getNextStartedActivity();
        assertEquals("合作", topic.getStringExtra("topic"));

        BusinessFriendsCircleInfoStreamActivity topicView = Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class, topic)
                .setup().get();
        ListView topicList = shown(topicView, 10);
        // Position 10 is the footer after a full page of ten; its button loads the next page.
        topicList.getAdapter().getView(10, null, topicList).findViewById(R.id.bt_list_foot_view).performClick();
        // Twelve, not fifteen, shows the topic stream leaves out the three plain posts.
        shown(topicView, 12);
        for (int i = 0; i < 12; i++) {
            assertTrue(((BusinessStreamEntity) topicList.getAdapter().getItem(i)).message.contains("#合作#"));
        }
    }
}
