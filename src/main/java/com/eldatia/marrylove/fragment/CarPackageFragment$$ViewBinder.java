/*
 * Connects the two view fields of CarPackageFragment to views in its layout. bind looks up each id
 * in source, where a missing view is treated as an error, and casts it to the field's type. unbind
 * sets both fields back to null.
 */
package com.eldatia.marrylove.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class CarPackageFragment$$ViewBinder<T extends com.eldatia.marrylove.fragment.CarPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvOptional = null;
    target.swipeLayout = null;
  }
}
