/*
 * RecyclerView with the three usual view constructors and no other behaviour of its own.
 */
package com.eldatia.marrylove.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView of the choice chips in the product popups.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets a layout pass a default style attribute through to RecyclerView.
     */
    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
