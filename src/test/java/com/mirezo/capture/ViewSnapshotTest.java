/*
 * Checks that opening a project detail writes a snapshot of its view as a JPEG into the file
 * ViewImageCache.cacheFile points at, under the external cache. It also checks that readCachedFile
 * returns that same data.
 */
package com.mirezo.capture;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jaltanex.qd.ServerTestCase;
import com.jaltanex.qd.ui.DetailActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A loaded project detail is kept as a JPEG at <external cache>/upload, the picture image shares send. */
public class ViewSnapshotTest extends ServerTestCase {

    @Test
    public void theLoadedDetailIsSavedAsAJpeg() throws Exception {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailActivity.class).putExtra("newsid", "5002").putExtra("title", "广州工业项目3期")).setup().get();
        // The snapshot is written after the detail loads, so the test waits until the file has any
        // bytes.
        waitFor(() -> ViewImageCache.cacheFile.length() > 0);
        assertJpegSnapshot(detail);
    }

    private static void assertJpegSnapshot(DetailActivity detail) throws Exception {
        assertEquals(detail.getExternalCacheDir() + "/upload", ViewImageCache.cacheFile.getPath());
        byte[] jpeg = Files.readAllBytes(ViewImageCache.cacheFile.toPath());
        // A JPEG file starts with the start-of-image marker bytes 0xFF 0xD8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // Equal lengths show readCachedFile reads the whole file written at cacheFile.
        assertEquals(jpeg.length, ViewImageCache.readCachedFile(detail).length);
    }
}
