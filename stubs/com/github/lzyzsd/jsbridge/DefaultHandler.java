/*
 * Stand-in for the JsBridge library com.github.lzyzsd.jsbridge (not served by any registry): the
 * handler for messages sent without a handler name. It does nothing; callers subclass it.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
