/*
 * Looks up four views of a WeddingActivity by resource id, casts each to its field type and stores
 * it in the matching field of the target. The description string passed with each id goes into
 * ButterKnife's error if that view is missing from the layout. unbind clears the same four fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class WeddingActivity$$ViewBinder<T extends WeddingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.wedding_rv, "field 'weddingRv'");
    target.weddingRv = finder.castView(view, R.id.wedding_rv, "field 'weddingRv'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  /**
   * Only the field references are cleared, so any use of these views after unbinding needs another
   * bind call first.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.weddingRv = null;
    target.swipeLayout = null;
  }
}
