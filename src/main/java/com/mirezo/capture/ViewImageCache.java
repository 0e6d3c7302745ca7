/*
 * Captures a View's current drawing as a JPEG, stores it in one file named "upload" in the app's
 * external cache directory, and reads that file back as bytes. saveViewImage gets the bytes from
 * captureViewAsJpeg at quality 100 and writes them to that path. readCachedFile reads the same
 * path into memory. Both methods reassign the static cacheFile, so it holds whichever path was
 * resolved last.
 */
package com.mirezo.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewImageCache {
    public static File cacheFile;

    public static File saveViewImage(View itemView) throws IOException {
        // The path is fixed, so each capture replaces the one before it and only one image is kept
        // at a time.
        cacheFile = new File(itemView.getContext().getExternalCacheDir() + "/upload");

        if (cacheFile.exists()) {
            cacheFile.delete();
        }

        byte[] bytes = ViewImageCache.captureViewAsJpeg(itemView, 100);

        FileOutputStream outputStream = new FileOutputStream(cacheFile);

        try {
            outputStream.write(bytes);
        } finally {
            // The stream is closed even if the write throws, and the exception still reaches the
            // caller.
            outputStream.close();
        }


        return cacheFile;
    }


    /**
     * Returns the whole file as a byte array, or null when the file is missing or a read fails;
     * such errors are printed, not thrown.
     */
    public static byte[] readCachedFile(Context context) {
        byte[] buffer = null;

        try {
            cacheFile = new File(context.getExternalCacheDir() + "/upload");

            FileInputStream fis = new FileInputStream(cacheFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;

            new ByteArrayInputStream(b);

            try {
                // Copies the file in chunks of up to 1024 bytes until read reports -1 at end of
                // file.
                while ((n = fis.read(b)) != -1) {
                    bos.write(b, 0, n);
                }
            } finally {
                fis.close();
            }
            bos.close();

            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }




    public static byte[] captureViewAsJpeg(View view, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Turning on and rebuilding the drawing cache lets getDrawingCache return a bitmap of the
        // view as it is drawn now; Bitmap.compress takes a quality from 0 to 100.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);

        Bitmap cache = view.getDrawingCache();

        cache.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);

        return byteArrayOutputStream.toByteArray();
    }
}
