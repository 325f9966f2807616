/*
 * Draws five star paths, filled or outlined, and sets a whole-star rating from where a touch is
 * lifted. The star count, size and colour are fixed here, and the layout attributes go only to
 * View, unlike the library, where these can be set.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the SimpleRatingBar library (com.iarcuschin.simpleratingbar, not served by any
 * registry): five stars; a tap on the n-th star sets the rating to n, and getRating() reads it.
 */
public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private float mRating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarSize = 30 * context.getResources().getDisplayMetrics().density;
        mFillPaint.setColor(Color.parseColor("#FFC107"));
        mBorderPaint.setColor(Color.parseColor("#FFC107"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mStarSize / 20);
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        mRating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mStarSize * NUMBER_OF_STARS), widthMeasureSpec),
                resolveSize((int) mStarSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float starWidth = (float) getWidth() / NUMBER_OF_STARS;
            setRating(Math.min(NUMBER_OF_STARS, (int) (event.getX() / starWidth) + 1));
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = (float) getWidth() / NUMBER_OF_STARS;
        float radius = Math.min(starWidth, getHeight()) / 2 * 0.9f;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float cx = starWidth * i + starWidth / 2;
            float cy = getHeight() / 2f;
            mStarPath.reset();
            for (int p = 0; p < 10; p++) {
                // Points alternate between the outer and the inner radius, starting at the top.
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mStarPath.moveTo(x, y);
                } else {
                    mStarPath.lineTo(x, y);
                }
            }
            mStarPath.close();
            canvas.drawPath(mStarPath, i < mRating ? mFillPaint : mBorderPaint);
        }
    }
}
