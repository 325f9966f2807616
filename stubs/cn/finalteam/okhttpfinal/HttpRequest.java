/*
 * Builds one form body from the parallel name and value lists and calls onStart on the caller's
 * thread. From okhttp3's callback thread, it then posts either onSuccess or onFailure to the main
 * looper, each followed by onFinish. A String type argument receives the body unparsed, and a
 * reply that fastjson parses to null counts as a parse failure.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal, not served by any registry):
 * posts RequestParams as an x-www-form-urlencoded form with okhttp3 and hands the reply, parsed
 * with fastjson into the callback's type argument, to the callback on the main thread.
 */
public class HttpRequest {
    /** Timeout or no connection (callers show "请求超时了，请检查您的网络"). */
    private static final int ERROR_NETWORK = 1003;
    /** The server answered with an HTTP status other than 2xx. */
    private static final int ERROR_RESPONSE = 1004;
    /** The reply could not be parsed into the callback's type. */
    private static final int ERROR_PARSE = 1005;

    // Constants.REQ_TIMEOUT
    private static final int TIMEOUT = 10;

    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build();

    public static <T> void post(String url, RequestParams params, final BaseHttpRequestCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.mNames.size(); i++) {
            form.add(params.mNames.get(i), params.mValues.get(i));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();

        callback.onStart();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, ERROR_NETWORK, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    deliverFailure(callback, ERROR_RESPONSE, "HTTP " + response.code());
                    return;
                }
                final T result;
                try {
                    result = parse(body, callback.getResponseType());
                } catch (RuntimeException e) {
                    deliverFailure(callback, ERROR_PARSE, "数据解析失败: " + e.getMessage());
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        if (type == String.class) {
            return (T) body;
        }
        T result = JSON.parseObject(body, type);
        if (result == null) {
            throw new IllegalStateException("empty reply");
        }
        return result;
    }

    private static void deliverFailure(final BaseHttpRequestCallback<?> callback, final int errorCode,
                                       final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errorCode, msg);
                callback.onFinish();
            }
        });
    }
}
