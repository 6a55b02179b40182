package com.lanrania.abhishekgoud.sun;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one page of the college's web site; each Web* screen names its page.
 */
public abstract class WebScreen extends Activity {

    /**
     * The page's path under Utility.server.
     */
    abstract String page();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = (WebView) findViewById(R.id.webView);
        // Links stay inside this screen rather than opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Utility.server + page());
    }
}
