/*
 * Draws 27 section letters in equal slices of its height and turns a touch into the slice under
 * the finger. It asks the attached ListView's Indexer adapter where that letter starts and jumps
 * the list there. setListView must be called first, or touches only take focus away from the list.
 */
package com.eldatia.marrylove.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Letter bar beside the city list: touching a letter scrolls the list to the first city of that
 * letter. The list's adapter must be an Indexer (CitySelectorAdapter).
 */
public class SectionBar extends View {
    /**
     * The order here sets both the drawing order and the mapping from touch position to letter.
     */
    private static final String[] SECTIONS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Set by setListView. It stays null until then, and touches do nothing while it is null.
     */
    private ListView mListView;
    private Paint mPaint;

    public SectionBar(Context context) {
        super(context);
        init();
    }

    public SectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp in pixels, so the letters follow the user's font scale.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setListView(ListView listView) {
        mListView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 540 px each slice is 20 px tall.
        float itemHeight = (float) getHeight() / SECTIONS.length;
        for (int i = 0; i < SECTIONS.length; i++) {
            // ascent is negative, so subtracting (descent + ascent) / 2 moves the baseline down by
            // half the text height. This centres each letter in its slice, e.g. about y = 10 + 4
            // for slice 0 of 20 px.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(SECTIONS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Maps y to a slice: at a height of 540, y = 100 gives 100 / 540 * 27 = 5, which is
            // "F".
            int index = (int) (event.getY() / getHeight() * SECTIONS.length);
            // A MOVE can leave the view above or below, giving y below 0 or past the height.
            // Clamping keeps the index within 0..26.
            index = Math.max(0, Math.min(SECTIONS.length - 1, index));
            if (mListView != null && mListView.getAdapter() instanceof Indexer) {
                int position = ((Indexer) mListView.getAdapter()).getStartPositionOfSection(SECTIONS[index]);
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        }
        // Returning true for every event keeps the MOVE events coming after the DOWN, so dragging
        // along the bar keeps scrolling the list.
        return true;
    }
}
