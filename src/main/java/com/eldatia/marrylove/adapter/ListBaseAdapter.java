/*
 * Keeps a list of items behind an Android BaseAdapter and answers count, item and id lookups from
 * it, leaving getView to subclasses. Subclasses read the public fields directly: the list, a
 * context for inflating rows, and a current item. The refresh overloads either replace the list or
 * append to it, then call notifyDataSetChanged so the attached view redraws. setList replaces the
 * list without notifying.
 */
package com.eldatia.marrylove.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends BaseAdapter {
	public List<T> mList;
	public T mCurrent;
	public Context mCtx;

	public ListBaseAdapter() {

	}

	public ListBaseAdapter(Context mCtx) {
		this.mCtx = mCtx;
	}

	public ListBaseAdapter(List<T> mList) {
		this.mList = mList;
	}

	public ListBaseAdapter(Context mCtx, List<T> mList) {
		this.mList = mList;
		this.mCtx = mCtx;
	}

	public ListBaseAdapter(Context mCtx, List<T> mList, T mCurrent) {
		this.mList = mList;
		this.mCtx = mCtx;
		this.mCurrent = mCurrent;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so a list view can be bound before any data arrives.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public T getItem(int position) {
		// Negative positions are clamped to 0. The result is null when the list is null or empty.
		if (position < 0) {
			position = 0;
		}
		return mList != null && mList.size() > 0 ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void refresh(List<T> datas) {
		mList = datas;
		notifyDataSetChanged();
	}

	/***
	 * 刷新数据
	 * 
	 * @param datas
	 *            数据
	 * @param supperClassPage
	 *            父类需要加载的页
	 * @return
	 */
	public int refresh(List<T> datas, int supperClassPage) {
		if (datas == null) {
			datas = new ArrayList<T>();
		}
		// A page above 1 with an existing list is treated as a next page. If that page is empty,
		// the page number is stepped back so the caller's counter returns to the last page that
		// had data: page 3 with no rows returns 2 and leaves the list untouched. Page 1, or no
		// list yet, replaces the list.
		if (supperClassPage > 1 && mList != null) {
			if (datas.size() == 0) {
				supperClassPage--;
			} else {
				mList.addAll(datas);
				notifyDataSetChanged();
			}
		} else {
			mList = datas;
			notifyDataSetChanged();
		}
		return supperClassPage;
	}

	/***
	 * 刷新数据
	 * 
	 * @param datas
	 *            数据
	 * @param path
	 *            标示符
	 */
	public void refresh(List<T> datas, long path) {
		if (datas == null) {
			datas = new ArrayList<T>();
		}
		// A nonzero path appends to the existing list. Zero, or no list yet, replaces it, so a
		// null datas on replace leaves an empty list rather than null.
		if (path != 0 && mList != null) {
			mList.addAll(datas);
		} else {
			mList = datas;
		}
		notifyDataSetChanged();
	}

	/**
	 * Null input is ignored without a redraw. A missing list is created before appending.
	 */
	public void refreshAdd(List<T> datas) {
		if (datas != null) {
			if (mList == null) {
				mList = new ArrayList<T>();
			}
			mList.addAll(datas);
			notifyDataSetChanged();
		}
	}

	public List<T> getList() {
		return mList;
	}

	public void setList(List<T> mList) {
		this.mList = mList;
	}

	public T getCurrent() {
		return mCurrent;
	}

	/**
	 * Redraws every row after the current item changes.
	 */
	public void setCurrent(T mCurrent) {
		this.mCurrent = mCurrent;
		notifyDataSetChanged();
	}

}
