/*
 * Stand-in for the image selector library io.github.lijunguan.imgselector (not served by any
 * registry). startSelect starts a plain ACTION_GET_CONTENT intent for images with request code
 * REQUEST_SELECT_IMAGE (0x1024 = 4132, the code the callers test); the host (a test) answers it
 * with RESULT_OK and the picked file paths as a String ArrayList extra under SELECTED_RESULT
 * ("selected_result", the key the callers read).
 */
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static final int REQUEST_SELECT_IMAGE = 0x1024;
    public static final String SELECTED_RESULT = "selected_result";

    private static final ImageSelector sInstance = new ImageSelector();

    private int mSelectModel;
    private int mMaxCount;
    private int mGridColumns;
    private boolean mShowCamera;
    private int mToolbarColor;

    public static ImageSelector getInstance() {
        return sInstance;
    }

    public ImageSelector setSelectModel(int selectModel) {
        mSelectModel = selectModel;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int gridColumns) {
        mGridColumns = gridColumns;
        return this;
    }

    public ImageSelector setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
        return this;
    }

    public ImageSelector setToolbarColor(int toolbarColor) {
        mToolbarColor = toolbarColor;
        return this;
    }

    public void startSelect(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
