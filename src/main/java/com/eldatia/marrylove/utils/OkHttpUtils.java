package com.eldatia.marrylove.utils;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request's JSON object into the body of an api.do call.
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getBody(JSONObject jsonObject) {
        return RequestBody.create(JSON, jsonObject.toJSONString());
    }
}
