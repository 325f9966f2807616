/*
 * Finds the toolbar, the EmptyRecyclerView and the swipe layout of an OptionalCarActivity2 by
 * resource id and assigns them to its fields. findRequiredView fails with the quoted field name
 * when the layout lacks one of the ids, and castView checks the field type. unbind nulls the same
 * three fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class OptionalCarActivity2$$ViewBinder<T extends OptionalCarActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  /**
   * Clears every reference set in bind, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvOptional = null;
    target.swipeLayout = null;
  }
}
