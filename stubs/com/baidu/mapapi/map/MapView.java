/*
 * Stand-in for the Baidu Map SDK (not served by any registry): the map view. A plain empty
 * FrameLayout that holds a BaiduMap; a finger drag moves the map's centre and every touch is
 * passed to the map's touch listener. Layouts declare it by its full class name.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mBaiduMap = new BaiduMap(this);
    private boolean mShowZoomControls = true;
    private float mLastX;
    private float mLastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    public void showZoomControls(boolean show) {
        mShowZoomControls = show;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            mBaiduMap.moveBy(event.getX() - mLastX, event.getY() - mLastY);
        }
        mLastX = event.getX();
        mLastY = event.getY();
        if (mBaiduMap.getTouchListener() != null) {
            mBaiduMap.getTouchListener().onTouch(event);
        }
        return true;
    }
}
