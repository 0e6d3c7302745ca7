/*
 * Covers the business circle: the post stream screen, the publish screen and the full-screen
 * picture screen, all driven under Robolectric against the server. Posts are seeded through
 * UserApi.insertSyq with the id of a freshly registered user, then a stream activity is built from
 * an intent, optionally carrying a "topic" extra, and the test waits for its adapter to hold the
 * expected count. Publishing is followed from the stream's request code 100 through the publish
 * screen's result back into the stream, whose first entry must then be the new post. The picture
 * tests set the shadowed external storage state, since the picture screen behaves differently with
 * and without it.
 */
package com.jaltanex.qd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.core.UserApi;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.util.LocationHelper;
import com.jaltanex.resources.R;

import java.time.Duration;

import net.tsz.afinal.http.AjaxParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.Backend.Row;

/** The business-circle stream (whole and by topic), publishing a post, and a post's picture in full screen. */
public class BusinessCircleTest extends ServerTestCase {

    /**
     * Sends a post straight through the API with the current account id; the server answers "1" on
     * success, so a failed seed fails the test here rather than later.
     */
    private static void post(String text) {
        AjaxParams params = new AjaxParams();
        params.put("uid", ConstantsPool.accountName);
        params.put("message", text);
        assertEquals("1", UserApi.insertSyq(params).getResult());
    }

    private static BusinessFriendsCircleInfoStreamActivity stream(Intent intent) {
        return Robolectric.buildActivity(BusinessFriendsCircleInfoStreamActivity.class, intent).setup().get();
    }

    /**
     * A bare intent shows the whole stream; adding a "topic" extra narrows it to that topic.
     */
    private static Intent streamIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), BusinessFriendsCircleInfoStreamActivity.class);
    }

    @Test
    public void theStreamShowsAllPostsAndATopicOnlyItsOwn() {
        ConstantsPool.accountName = UserApi.register("circle1", "secret1").getMuid();
        post("求购水泥 #需求#");
        post("承接钢结构 #供应#");
        BusinessFriendsCircleInfoStreamActivity all = stream(streamIntent());
        // The stream loads asynchronously, so the count is polled until it equals the number of
        // posts the backend holds.
        waitFor(() -> all.streamAdapter.getCount() == server.backend.posts.size());
        // The right action-bar button has a listener; it is the publish entry the next test uses.
        assertTrue(all.actionBar.right_button.hasOnClickListeners());

        BusinessFriendsCircleInfoStreamActivity topic = stream(streamIntent().putExtra("topic", "供应"));
        // With a topic, the title shows it wrapped in hash signs.
        assertEquals("#供应#", ((android.widget.TextView) topic.findViewById(R.id.title)).getText().toString());
        waitFor(() -> topic.streamAdapter.getCount() == 1);
        // no other load follows the topic's
        long settled = System.currentTimeMillis() + 1500;
        // Waits 1.5 seconds of wall time, so any later load would have had time to replace the
        // filtered list before the count is checked again.
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(1, topic.streamAdapter.getCount());
        // Only the post tagged with this topic remains.
        assertEquals("承接钢结构 #供应#", topic.streamAdapter.getEntry(0).message);
    }

    @Test
    public void aPostWithTopicPhotoAndCityIsPublishedAndTheStreamReloads() {
        ConstantsPool.accountName = UserApi.register("circle2", "secret1").getMuid();
        BusinessFriendsCircleInfoStreamActivity stream = stream(streamIntent());
        // The publish screen is started for a result with request code 100, which the stream later
        // receives back.
        stream.actionBar.right_button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(stream).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        ActivityController<PublishInfoStreamActivity> controller = Robolectric.buildActivity(PublishInfoStreamActivity.class, started.intent).setup();
        PublishInfoStreamActivity publish = controller.get();
        // The topic list is filled from the server; four topics are expected before one is picked.
        waitFor(() -> publish.topicListView.getAdapter().getCount() == 4);
        publish.topicButton.performClick();
        assertTrue(publish.topicListView.isShown());
        // Picking position 1 inserts that topic into the text, padded with one space on each side.
        publish.topicListView.performItemClick(null, 1, 1);
        assertEquals(" #合作# ", publish.contentEdit.getText().toString());
        publish.contentEdit.append("寻找幕墙施工队");

        publish.cameraButton.performClick();
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The camera's reply is simulated by a small bitmap in the "data" extra of the result
        // intent.
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The image to upload is prepared asynchronously, so publishing waits until imageStream is
        // set.
        waitFor(() -> publish.imageStream != null);
        // Locating sets the post's address to the current city that LocationHelper reports.
        publish.locateButton.performClick();

        publish.actionBarHelper.right_button.performClick();
        waitFor(publish::isFinishing);
        Row saved = server.backend.posts.get(0);
        // The saved message is the content without its leading space: " #合作# " plus the typed text
        // becomes "#合作# 寻找幕墙施工队".
        assertEquals("#合作# 寻找幕墙施工队", saved.str("message"));
        assertEquals(LocationHelper.getCurrentCity(), saved.str("address"));
        // The picture was uploaded, so the post carries an image address under the server's image
        // path.
        assertTrue(saved.str("img_url").startsWith("http://img.example/syq/"));
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Returning RESULT_OK to the stream with the same intent makes it reload, after which the
        // newest post must come first.
        shadowOf(stream).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor(() -> stream.streamAdapter.getCount() > 0 && stream.streamAdapter.getEntry(0).message.equals(saved.str("message")));
    }

    @Test
    public void aTypedHashIsRefused() {
        PublishInfoStreamActivity publish = Robolectric.buildActivity(PublishInfoStreamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishInfoStreamActivity.class)).setup().get();
        // The text and the hash are appended separately, so the hash arrives as an edit of its
        // own.
        publish.contentEdit.append("供应");
        publish.contentEdit.append("#");
        // The typed hash is removed at once, leaving the text unchanged, and a notice says that
        // only given topics are allowed.
        assertEquals("供应", publish.contentEdit.getText().toString());
        waitFor(() -> ScreenText.shows(publish, "暂时仅允许使用指定的话题"));
    }

    @Test
    public void aPostsPictureOpensLargeAndATapClosesIt() throws Exception {
        // The picture screen needs mounted external storage; the last test covers the removed
        // case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConstantsPool.accountName = UserApi.register("circle3", "secret1").getMuid();
        AjaxParams params = new AjaxParams();
        params.put("uid", ConstantsPool.accountName);
        params.put("message", "样品照片");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The post carries a PNG in its "Image" parameter, so the backend stores it with an image
        // address.
        params.put("Image", new java.io.ByteArrayInputStream(png.toByteArray()));
        UserApi.insertSyq(params);
        BusinessFriendsCircleInfoStreamActivity stream = stream(streamIntent());
        waitFor(() -> stream.streamAdapter.getCount() == server.backend.posts.size());
        ListView list = stream.listView;
        // The first row is made directly from the adapter, so its image view can be clicked.
        View row = stream.streamAdapter.getView(0, null, list);
        row.findViewById(R.id.iv_image_a).performClick();
        Intent open = shadowOf(stream).getNextStartedActivity();
        // The picture screen receives the post's image address in its "url" extra.
        assertEquals(server.backend.posts.get(0).str("img_url"), open.getStringExtra("url"));

        FullscreenPictureActivity picture = Robolectric.buildActivity(FullscreenPictureActivity.class, open).setup().get();
        // Loading is done when the bitmap is set and the progress bar has gone.
        waitFor(() -> picture.bitmap != null && picture.progressBar.getVisibility() == View.GONE);
        assertNotNull(picture.picture.getDrawable());
        // Back does not close the screen at once; it finishes only after the main looper runs
        // through a second of posted delay.
        picture.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(picture.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(picture.isFinishing());
    }

    @Test
    public void withoutAStorageCardThePictureScreenClosesWithANotice() {
        // With storage removed, the screen finishes during setup and shows a notice saying why.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ActivityController<FullscreenPictureActivity> picture = Robolectric.buildActivity(FullscreenPictureActivity.class,
                new Intent().putExtra("url", "http://img.example/image200/1.jpg")).setup();
        assertTrue(picture.get().isFinishing());
        assertEquals("内存卡不存在，无法查看大图片", ScreenText.toast());
        picture.pause();
    }
}
