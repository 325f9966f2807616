package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library, not served by any
 * registry): the texts shown at the refreshing end.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
