/*
 * Scroll listener that calls onBottom() each time a RecyclerView with a LinearLayoutManager comes
 * to rest showing its last item. It does nothing here, so callers subclass it and override
 * onBottom().
 */
package com.eldatia.marrylove.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView scroll listener that calls onBottom() when scrolling stops with the last item
 * shown.
 */
public class OnRcvScrollListener extends RecyclerView.OnScrollListener implements OnBottomListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only checks when scrolling has stopped, so a fling past the end fires once rather than
        // on every frame. Other layout managers are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager) {
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            // The child-count test keeps an empty list from firing. With no items,
            // findLastVisibleItemPosition gives -1 and totalItemCount - 1 is also -1, so the
            // position test alone would pass.
            if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
                onBottom();
            }
        }
    }

    /**
     * Does nothing by default. Each stop at the bottom calls it again, including repeated stops
     * there.
     */
    @Override
    public void onBottom() {
    }
}
