/*
 * Stand-in for the JsBridge library com.github.lzyzsd.jsbridge (not served by any registry): the
 * WebViewClient of a BridgeWebView. No JS runs under the host, so it adds nothing to the plain
 * WebViewClient; subclasses override onPageStarted/onPageFinished and call super.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }
}
