/*
 * ScrollView that passes every scroll change to at most one ScrollViewListener. A new call to
 * setScrollViewListener replaces the old listener, and null turns reporting off.
 */
package com.eldatia.marrylove.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a ScrollViewListener.
 */
public class FlexiScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public FlexiScrollView(Context context) {
        super(context);
    }

    public FlexiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * super runs first, so the view's own scroll position is updated before the listener hears the
     * new and old offsets. With no listener set the change goes unreported.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
