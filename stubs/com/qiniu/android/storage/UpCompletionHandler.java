package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Stand-in for the Qiniu Android SDK (com.qiniu.android, whose served build uploads to fixed
 * public addresses): called on the main thread when an upload ends; response is null on failure.
 */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
