/*
 * RecyclerView adapter base: onCreateViewHolder inflates mLayoutId into an adapter.ViewHolder and
 * sets its click and long-click listeners once. onBindViewHolder passes the holder and the item at
 * that position to convert. A click reads the holder's adapter position at the moment of the
 * click, not the position it was bound at, and takes the item from mDatas with it.
 */
package com.eldatia.marrylove.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldatia.marrylove.adapter.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list, one row layout for all items. Subclasses fill a row in
 * convert; a click on a row goes to the OnItemClickListener with the row's item and position.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    /**
     * Null until setOnItemClickListener is called; while null, clicks do nothing and long clicks
     * are reported as not handled.
     */
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, mLayoutId);
        setListener(parent, viewHolder);
        return viewHolder;
    }

    /**
     * Current adapter position of the row the holder shows.
     */
    public int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    /**
     * Listeners are set once per holder, at creation, so rebinding the holder to another item
     * keeps the same listeners, which read the position afresh on each click.
     */
    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(viewHolder);
                    // NO_POSITION (-1) means the row is being removed or the data changed since
                    // the last layout; mDatas.get(-1) would throw, so the click is dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(viewHolder);
                    // Returning false lets the long press go on as not handled.
                    if (position == RecyclerView.NO_POSITION) return false;
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
