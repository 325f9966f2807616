/*
 * Puts the toolbar, list, refresh layout and select button of CarTypeActivity2's layout into the
 * activity's fields and clears them again. bind finds each view by id in source, casts it and
 * stores it, and fails with the quoted field name if the view is absent. unbind sets all four
 * fields to null.
 */
package com.eldatia.marrylove.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class CarTypeActivity2$$ViewBinder<T extends com.eldatia.marrylove.activity.CarTypeActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until bind runs again.
    target.toolbar = null;
    target.rvOptional = null;
    target.swipeLayout = null;
    target.tvSelect = null;
  }
}
