/*
 * Binds BillHistoryListActivity's toolbar, history RecyclerView and SwipeRefreshLayout to the
 * views with matching ids, requiring each one to exist in the layout. unbind nulls the same three
 * fields so the activity no longer holds those view references.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class BillHistoryListActivity$$ViewBinder<T extends BillHistoryListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast to the field's type, so a view of the wrong type in the
   * layout fails here with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_bill_history, "field 'rvBillHistory'");
    target.rvBillHistory = finder.castView(view, R.id.rv_bill_history, "field 'rvBillHistory'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvBillHistory = null;
    target.swipeLayout = null;
  }
}
