package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the Qiniu Android SDK (com.qiniu.android, whose served build uploads to fixed
 * public addresses): uploads a file's bytes to the stand-in image server with
 * POST http://images.example/upload?key=KEY (no key: the server names it), header
 * "Authorization: UpToken TOKEN". The server answers {"key":..,"hash":..} and then serves the
 * image at http://images.example/KEY. The handler gets the stored key, the status and the reply.
 */
public final class UploadManager {
    private static final String UPLOAD_URL = "http://images.example/upload";

    private final OkHttpClient mClient = new OkHttpClient();

    public void put(File file, final String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        HttpUrl.Builder url = HttpUrl.parse(UPLOAD_URL).newBuilder();
        if (key != null) {
            url.addQueryParameter("key", key);
        }
        Request request = new Request.Builder()
                .url(url.build())
                .header("Authorization", "UpToken " + token)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(completionHandler, key, new ResponseInfo(-1, e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    complete(completionHandler, key, new ResponseInfo(response.code(), body), null);
                    return;
                }
                try {
                    JSONObject reply = new JSONObject(body);
                    complete(completionHandler, key == null ? reply.optString("key", null) : key,
                            new ResponseInfo(response.code(), null), reply);
                } catch (JSONException e) {
                    complete(completionHandler, key, new ResponseInfo(response.code(), e.getMessage()), null);
                }
            }
        });
    }

    private static void complete(final UpCompletionHandler completionHandler, final String key,
                                 final ResponseInfo info, final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(key, info, response);
            }
        });
    }
}
