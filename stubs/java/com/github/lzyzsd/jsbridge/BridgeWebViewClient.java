// Stand-in for the jsbridge library (com.github.lzyzsd.jsbridge): the client the bridge's pages
// load through.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * Overrides nothing here, unlike the library's client, which intercepts bridge URLs and injects
 * the bridge script once a page loads.
 */
public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
