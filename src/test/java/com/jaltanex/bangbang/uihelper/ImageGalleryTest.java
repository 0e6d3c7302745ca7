/*
 * Adds a reward post with one attached picture through the API, opens that post's detail screen
 * and waits for its thumbnail to load. Clicking the thumbnail starts the fullscreen picture
 * activity with the picture's URL, a numbered JPEG under the image200 path, and that activity in
 * turn must load a drawable.
 */
package com.jaltanex.bangbang.uihelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.FullscreenPictureActivity;
import com.jaltanex.resources.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Thumbnails of a post's images on its detail screen, and the full-size picture behind each. */
public class ImageGalleryTest extends ServerTestCase {

    @Test
    public void aRewardImageShowsAsAThumbAndOpensFullScreen() throws Exception {
        Bang.signIn("illustrator");
        // One map entry means one upload, which is why exactly one thumbnail is expected.
        Map<String, File> free = new HashMap<>();
        free.put("1", Bang.picture());
        String infoid = BangBangApi.addRewardInfo(null, null, "求现场照片鉴定", "0", "北京", "10", "见附图，请鉴定", "2030-1-1",
                "建筑", "0", free).getInfoid();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_reward_information.class)
                .putExtra("infoid", infoid).putExtra("role", 61683).putExtra("sortAndType", "全部").putExtra("location", "北京");
        Activity_reward_information screen = Robolectric.buildActivity(Activity_reward_information.class, intent).setup().get();
        ViewGroup thumbs = (ViewGroup) screen.findViewById(R.id.ll_images_block);
        // Waiting on the first child's drawable as well as the count means the image load has
        // finished before the count is checked and the thumb is clicked.
        waitFor(() -> thumbs.getChildCount() > 0 && ((ImageView) thumbs.getChildAt(0)).getDrawable() != null);
        assertEquals(1, thumbs.getChildCount());

        thumbs.getChildAt(0).performClick();
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullscreenPictureActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("url").matches("http://img\\.example/image200/\\d+\\.jpg"));
        FullscreenPictureActivity picture = Robolectric.buildActivity(FullscreenPictureActivity.class, full).setup().get();
        ImageView pic = (ImageView) picture.findViewById(R.id.pic);
        // Nothing else is asserted: waitFor throws an AssertionError if the full picture has no
        // drawable within 30 seconds.
        waitFor(() -> pic.getDrawable() != null);
    }
}
