/*
 * Binds the three views the order list fragment uses, looking each one up by id in the source view
 * and casting it into the matching field of the target, and clears those same fields again on
 * unbind.
 */
package com.eldatia.marrylove.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks the id up in source, and the quoted field name goes into the
   * message ButterKnife raises when no view has that id; castView then casts the found view to the
   * field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.pb_more, "field 'pbMore'");
    target.pbMore = finder.castView(view, R.id.pb_more, "field 'pbMore'");
  }

  /**
   * Sets every bound field back to null so the fragment keeps no views; OrderListFragment reaches
   * this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.rvOptional = null;
    target.swipeLayout = null;
    target.pbMore = null;
  }
}
