/*
 * Stand-in for the Umeng social SDK com.umeng.socialize (not served by any registry): an image to
 * share, kept as a drawable resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
