/*
 * Looks up the toolbar, swipe layout and grid of an OptionalCarActivity by resource id and stores
 * each one in the matching field. ButterKnife puts the quoted field name in the error it raises
 * when a required view is missing. unbind clears the same three fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class OptionalCarActivity$$ViewBinder<T extends OptionalCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so none of them is used after
   * the layout is gone.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.swipeLayout = null;
    target.rvOptional = null;
  }
}
