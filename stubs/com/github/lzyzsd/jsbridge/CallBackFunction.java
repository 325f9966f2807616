/*
 * Stand-in for the JsBridge library com.github.lzyzsd.jsbridge (not served by any registry): the
 * reply channel a bridge handler may answer the page through.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
