/*
 * Stand-in for the PhotoPicker library me.iwf.photopicker (not served by any registry): the intent
 * that starts picking photos. Here it is a plain ACTION_GET_CONTENT intent for images, which the
 * host (a test) answers: the picked file paths go back as a String ArrayList extra under
 * KEY_SELECTED_PHOTOS ("SELECTED_PHOTOS"), the key the callers read.
 */
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

public class PhotoPickerIntent extends Intent {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_COLUMN = "column";

    public PhotoPickerIntent(Context context) {
        super(Intent.ACTION_GET_CONTENT);
        setType("image/*");
    }

    public void setPhotoCount(int photoCount) {
        putExtra(EXTRA_MAX_COUNT, photoCount);
    }

    public void setColumn(int columnsNumber) {
        putExtra(EXTRA_COLUMN, columnsNumber);
    }
}
