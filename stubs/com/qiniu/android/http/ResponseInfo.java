package com.qiniu.android.http;

/**
 * Stand-in for the Qiniu Android SDK (com.qiniu.android, whose served build uploads to fixed
 * public addresses): the outcome of one upload, the HTTP status (-1 when no answer came) and the
 * error text.
 */
public final class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status: " + statusCode + ", error: " + error + "}";
    }
}
