package com.qiniu.android.storage;

/**
 * Stand-in for the Qiniu Android SDK (com.qiniu.android, whose served build uploads to fixed
 * public addresses): upload options. The callers pass none (null).
 */
public final class UploadOptions {
}
