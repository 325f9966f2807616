package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library, not served by any
 * registry): a view holding the real scrolling view (getRefreshableView()) whose refresh can be
 * started from either end. setRefreshing() does what a pull down from the top does, and
 * setRefreshingFromEnd() what a pull up from the bottom does: each shows its loading text and
 * calls the OnRefreshListener, if the mode allows that end. onRefreshComplete() hides the text.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private T mRefreshableView;
    private TextView mHeaderView;
    private TextView mFooterView;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private CharSequence mLastUpdatedLabel;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderView = createLoadingView(context);
        mFooterView = createLoadingView(context);
        addLoadingViews(mHeaderView, mFooterView);
    }

    protected abstract T createRefreshableView(Context context);

    /** Puts the loading texts above and below the refreshable view. */
    protected void addLoadingViews(TextView headerView, TextView footerView) {
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setVisibility(GONE);
        return view;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mLastUpdatedLabel = label;
                updateLoadingText();
            }
        };
    }

    /** As a pull down from the top: refreshes from the start. */
    public final void setRefreshing() {
        startRefresh(Mode.PULL_FROM_START);
    }

    /** As a pull up from the bottom: loads more from the end. */
    public final void setRefreshingFromEnd() {
        startRefresh(Mode.PULL_FROM_END);
    }

    public final boolean isRefreshing() {
        return mHeaderView.getVisibility() == VISIBLE || mFooterView.getVisibility() == VISIBLE;
    }

    public final void onRefreshComplete() {
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
    }

    private void startRefresh(Mode from) {
        if (mMode != Mode.BOTH && mMode != from) {
            return;
        }
        mCurrentMode = from;
        updateLoadingText();
        if (from == Mode.PULL_FROM_START) {
            mHeaderView.setVisibility(VISIBLE);
        } else {
            mFooterView.setVisibility(VISIBLE);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void updateLoadingText() {
        String text = mCurrentMode == Mode.PULL_FROM_START ? "正在刷新..." : "正在加载...";
        if (mLastUpdatedLabel != null) {
            text = text + "\n" + mLastUpdatedLabel;
        }
        mHeaderView.setText(text);
        mFooterView.setText(text);
    }
}
