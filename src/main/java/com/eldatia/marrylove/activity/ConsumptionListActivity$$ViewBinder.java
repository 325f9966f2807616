/*
 * Binds ConsumptionListActivity's toolbar, record list and refresh layout into its fields by id,
 * and unbind clears the same three; no click handlers are attached here.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class ConsumptionListActivity$$ViewBinder<T extends ConsumptionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a missing id fails the bind; the quoted text names the field in
    // the failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_consumption, "field 'rvConsumption'");
    target.rvConsumption = finder.castView(view, R.id.rv_consumption, "field 'rvConsumption'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvConsumption = null;
    target.swipeLayout = null;
  }
}
