package com.eldatia.marrylove.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a child view of a ListView row by id, caching the views found in the row's tag.
 */
public class NewViewHolder {

    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
