package com.eldatia.marrylove.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Side menu laid over the screen's content: setMenuView puts the menu view at the left or right
 * edge of the activity's content, show() shows it and dismiss() hides it again.
 */
public class XCSlideView extends RelativeLayout {

    public enum Positon {
        LEFT, RIGHT
    }

    private Positon mPositon = Positon.LEFT;
    private View mMenuView;
    private boolean mIsShow;

    public XCSlideView(Context context) {
        super(context);
    }

    public XCSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static XCSlideView create(Activity activity, Positon positon) {
        XCSlideView slideView = new XCSlideView(activity);
        slideView.mPositon = positon;
        return slideView;
    }

    /**
     * Adds the menu view, hidden, on top of the activity's content view.
     */
    public void setMenuView(Activity activity, View menuView) {
        mMenuView = menuView;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(mPositon == Positon.LEFT ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        addView(menuView, params);
        setVisibility(GONE);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenuWidth(int width) {
        ViewGroup.LayoutParams params = mMenuView.getLayoutParams();
        params.width = width;
        mMenuView.setLayoutParams(params);
    }

    public void show() {
        mIsShow = true;
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void dismiss() {
        mIsShow = false;
        setVisibility(GONE);
    }

    public boolean isShow() {
        return mIsShow;
    }
}
