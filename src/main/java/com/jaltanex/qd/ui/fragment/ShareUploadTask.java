/*
 * Runnable that downloads a share image from the given URL with a prepared downloader. It runs on
 * its own thread, and the caller sets the downloader's file name beforehand.
 */
package com.jaltanex.qd.ui.fragment;

import com.jaltanex.qd.util.FileDownloader;

class ShareUploadTask implements Runnable {

    final WebFragmentViewClient webFragmentViewClient;
    final FileDownloader uploader;
    final String imgUrl;

    ShareUploadTask(WebFragmentViewClient webFragmentViewClient, FileDownloader uploader, String imgUrl) {
        this.webFragmentViewClient = webFragmentViewClient;
        this.uploader = uploader;
        this.imgUrl = imgUrl;
    }

    @Override
    public void run() {
        // Only the URL is passed; the second argument is null.
        uploader.download(imgUrl, null);
    }

}
