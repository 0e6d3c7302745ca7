/*
 * Mirrors WebView load progress (0 to 100) into the map fragment's progress bar and hides the bar
 * once loading completes.
 */
package com.jaltanex.qd.ui.fragment.detail;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MapChromeClient extends WebChromeClient
{

    MapChromeClient(Fragment4Map fragment4map)
    {
        super();
        fragment = fragment4map;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        fragment.progressBar.setProgress(newProgress);
        // Only exactly 100 hides the bar, using GONE (8); MapWebViewClient makes it visible again
        // on the next page start.
        if(newProgress == 100)
            fragment.progressBar.setVisibility(8);
        super.onProgressChanged(view, newProgress);
    }

    final Fragment4Map fragment;
}
