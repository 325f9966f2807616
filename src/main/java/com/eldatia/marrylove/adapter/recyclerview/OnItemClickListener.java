package com.eldatia.marrylove.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callbacks for taps and long presses on a list item, given its parent, view, data and position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
