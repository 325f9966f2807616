/*
 * Copies four views from the source into the matching MessageActivity fields: each id is looked up
 * as a required view and cast to the field's type, and unbind sets the same four fields back to
 * null.
 */
package com.eldatia.marrylove.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class MessageActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the source layout makes binding fail at that
   * field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.pb_more, "field 'pbMore'");
    target.pbMore = finder.castView(view, R.id.pb_more, "field 'pbMore'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvMessage = null;
    target.swipeLayout = null;
    target.pbMore = null;
  }
}
