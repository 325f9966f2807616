/*
 * Puts the three widgets of CarDispatchActivity's layout into the activity's fields and clears
 * them again. bind finds each view by id in source, casts it and stores it, and fails with the
 * quoted field name if the view is absent. unbind sets the same three fields to null.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class CarDispatchActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.CarDispatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_car_list, "field 'rvCarList'");
    target.rvCarList = finder.castView(view, R.id.rv_car_list, "field 'rvCarList'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
    target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until bind runs again.
    target.toolbar = null;
    target.rvCarList = null;
    target.rlNodata = null;
  }
}
