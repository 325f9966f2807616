/*
 * RecyclerView row holder: get inflates the row layout into a new holder. getView looks each child
 * up by id the first time it is asked for and afterwards serves it from mViews. Every set* helper
 * goes through getView, so each call is the caller's promise that the id names a view of that
 * type. A wrong type fails with ClassCastException where the result is assigned, and an id not in
 * the row gives a null view that the setter then dereferences.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * RecyclerView row holder of recyclerview.CommonAdapter: finds the row's views by id once and
 * sets their text, images, colours and visibility.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * A stored null reads the same as no entry, so an id that is not in the row is searched again
     * on each call.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
    }

    public void setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Glide loads the url asynchronously into the view, using the context the holder was built
        // with.
        Glide.with(mContext).load(url).into(view);
    }

    /**
     * For a de.hdodenhof CircleImageView, which cannot show Glide's fade-in drawable.
     */
    public void setCircleImageViewByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).dontAnimate().into(view);
    }

    /**
     * 显示或隐藏（GONE）
     */
    public void setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示或隐藏（INVISIBLE，保留位置）
     */
    public void setVisibleOrInVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }
}
