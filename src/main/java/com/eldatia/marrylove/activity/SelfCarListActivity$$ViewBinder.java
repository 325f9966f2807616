/*
 * Assigns SelfCarListActivity's toolbar and plList fields from the views with those ids under the
 * source, casting each one to its field's type. unbind nulls both fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class SelfCarListActivity$$ViewBinder<T extends SelfCarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pl_list, "field 'plList'");
    target.plList = finder.castView(view, R.id.pl_list, "field 'plList'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.plList = null;
  }
}
