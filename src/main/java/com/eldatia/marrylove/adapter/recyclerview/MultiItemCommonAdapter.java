/*
 * Adapter base for rows of several layouts: getItemViewType asks mMultiItemTypeSupport for a view
 * type from the position and item. onCreateViewHolder maps that type to a layout id and builds the
 * holder with the same click listeners as CommonAdapter.
 */
package com.eldatia.marrylove.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.eldatia.marrylove.adapter.ViewHolder;

import java.util.List;

/**
 * CommonAdapter whose row layout is chosen per item through MultiItemTypeSupport.
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The -1 layout id is not inflated here, because this class's onCreateViewHolder takes the
        // layout from mMultiItemTypeSupport instead.
        super(context, datas, -1);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        ViewHolder holder = ViewHolder.get(mContext, parent, layoutId);
        setListener(parent, holder);
        return holder;
    }
}
