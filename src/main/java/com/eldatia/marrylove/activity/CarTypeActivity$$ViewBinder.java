/*
 * Binds CarTypeActivity's views for ButterKnife. bind looks up each required view by its R.id in
 * source, casts it and stores it in the matching package-visible field of the target. unbind nulls
 * the same five fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class CarTypeActivity$$ViewBinder<T extends CarTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent from source, so
   * every one of these five ids must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.pl_list, "field 'plList'");
    target.plList = finder.castView(view, R.id.pl_list, "field 'plList'");
    view = finder.findRequiredView(source, R.id.tv_cancel_select, "field 'tvCancelSelect'");
    target.tvCancelSelect = finder.castView(view, R.id.tv_cancel_select, "field 'tvCancelSelect'");
    view = finder.findRequiredView(source, R.id.ll_null_result, "field 'llNullResult'");
    target.llNullResult = finder.castView(view, R.id.ll_null_result, "field 'llNullResult'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvSelect = null;
    target.plList = null;
    target.tvCancelSelect = null;
    target.llNullResult = null;
  }
}
