/*
 * Wires the fragment's three @Bind fields to its views: bind finds each required view id in the
 * source through the Finder, casts it to the field's type and stores it on the target. unbind sets
 * the same fields back to null.
 */
package com.eldatia.marrylove.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class OrderListFragment2$$ViewBinder<T extends OrderListFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.pb_more, "field 'pbMore'");
    target.pbMore = finder.castView(view, R.id.pb_more, "field 'pbMore'");
  }

  /**
   * Clears the three fields that bind set, so the fragment keeps no view references after its view
   * is gone.
   */
  @Override public void unbind(T target) {
    target.rvOptional = null;
    target.swipeLayout = null;
    target.pbMore = null;
  }
}
