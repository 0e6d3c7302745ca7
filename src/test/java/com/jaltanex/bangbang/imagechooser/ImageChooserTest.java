/*
 * A Robolectric test posts a reward with pictures picked in the image chooser, using a stub
 * content provider in place of the device's media store. The provider's query returns one row per
 * path in the static PICTURES list, so the chooser's grid shows exactly the files the test adds.
 * The test then follows the chosen paths from the chooser to the form's thumbnails and on to the
 * stored reward.
 */
package com.jaltanex.bangbang.imagechooser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jaltanex.bangbang.Bang;
import com.jaltanex.bangbang.entity.SaleOrRewardInfomation;
import com.jaltanex.bangbang.typetokens.BangBangApi;
import com.jaltanex.bangbang.ui.Activity_reward_information;
import com.jaltanex.bangbang.ui.PostrewardActivity;
import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.resources.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The gallery grid a post form opens to add up to three pictures. */
public class ImageChooserTest extends ServerTestCase {

    /** The device's picture store, holding the pictures the camera took. */
    public static class Gallery extends ContentProvider {
        /**
         * The list is static so the test can fill it before Robolectric creates the provider;
         * nothing here clears it between tests.
         */
        static final List<String> PICTURES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Every query, whatever its arguments, yields the single DATA column with one row per
            // path, in list order.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String path : PICTURES) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void threePicturesChosenFromTheGalleryAreShownAndPostedWithTheReward() throws Exception {
        Bang.signIn("photographer");
        ConstantsPool.pendingCount = 100;
        // Four pictures are added, one more than the chooser allows, so the limit gets exercised.
        for (int i = 0; i < 4; i++) {
            Gallery.PICTURES.add(Bang.picture().getAbsolutePath());
        }
        // Registering under MediaStore.AUTHORITY sends the chooser's media queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        PostrewardActivity form = Robolectric.buildActivity(PostrewardActivity.class, new Intent()).setup().get();
        form.findViewById(R.id.bt_picture_resource).performClick();
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageChooserActivity.class.getName(), open.intent.getComponent().getClassName());
        // No pictures have been chosen yet, so FINISH_MOUNT is 0.
        assertEquals(0, open.intent.getIntExtra("FINISH_MOUNT", -1));

        ImageChooserActivity chooser = Robolectric.buildActivity(ImageChooserActivity.class, open.intent).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.grid);
        ListAdapter pictures = grid.getAdapter();
        assertEquals(4, pictures.getCount());
        for (int i = 0; i < 4; i++) {
            // All four are clicked; the fourth is refused with a toast, and the count stays at 3.
            grid.performItemClick(pictures.getView(i, null, grid), i, i);
        }
        assertEquals("最多选取3张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) chooser.findViewById(R.id.select_count)).getText().toString());
        chooser.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent chosen = shadowOf(chooser).getResultIntent();
        assertEquals(3, ((ArrayList<?>) chosen.getSerializableExtra("uri")).size());

        // The chooser's result is passed back by hand, and each of the three paths becomes a
        // thumbnail in image_import_block.
        shadowOf(form).receiveResult(open.intent, Activity.RESULT_OK, chosen);
        ViewGroup thumbs = (ViewGroup) form.findViewById(R.id.image_import_block);
        assertEquals(3, thumbs.getChildCount());

        ((EditText) form.findViewById(R.id.et_title_input)).setText("求鉴定三张现场照片");
        ((EditText) form.findViewById(R.id.et_content_of_charge)).setText("照片见附件，请帮忙鉴定");
        ((EditText) form.findViewById(R.id.et_price)).setText("10");
        ((TextView) form.findViewById(R.id.bt_select_location)).setText("北京市");
        // With title, paid text, price and location set directly on the views, confirming posts
        // the reward and finishes the form, which starts the reward detail carrying the new
        // infoid.
        form.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> form.isFinishing());
        Intent posted = shadowOf(form).getNextStartedActivity();
        assertEquals(Activity_reward_information.class.getName(), posted.getComponent().getClassName());
        // Reading the reward back through the API confirms that the three pictures reached the
        // server.
        SaleOrRewardInfomation reward = BangBangApi.viewReward(posted.getStringExtra("infoid")).getData();
        assertEquals(3, reward.mianfei.size());
    }
}
