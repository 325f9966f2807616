/*
 * Stand-in for the JsBridge library com.github.lzyzsd.jsbridge (not served by any registry): a
 * WebView that keeps the handlers registered for the page. No JS runs under the host, so a test
 * plays the page: getHandler(name) returns the handler registered under that name (or, for a null
 * name, the default handler) and the test calls its handler(data, callback).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private BridgeHandler mDefaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    /** For the host (a test) playing the page. */
    public BridgeHandler getHandler(String handlerName) {
        if (handlerName == null) {
            return mDefaultHandler;
        }
        return mHandlers.get(handlerName);
    }
}
