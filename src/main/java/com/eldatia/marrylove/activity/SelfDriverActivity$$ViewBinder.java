/*
 * Fills the self-drive screen's six view fields from its layout and clears them again. bind finds
 * each required id in the source, casts the view to the field's type and assigns it, and
 * findRequiredView fails with a message naming the field if an id is missing. unbind sets the same
 * six fields to null.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class SelfDriverActivity$$ViewBinder<T extends SelfDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_join, "field 'llJoin'");
    target.llJoin = finder.castView(view, R.id.ll_join, "field 'llJoin'");
    view = finder.findRequiredView(source, R.id.ll_apply_car, "field 'llApplyCar'");
    target.llApplyCar = finder.castView(view, R.id.ll_apply_car, "field 'llApplyCar'");
    view = finder.findRequiredView(source, R.id.pl_list, "field 'plList'");
    target.plList = finder.castView(view, R.id.pl_list, "field 'plList'");
    view = finder.findRequiredView(source, R.id.tv_self_driver_order, "field 'tvSelfDriverOrder'");
    target.tvSelfDriverOrder = finder.castView(view, R.id.tv_self_driver_order, "field 'tvSelfDriverOrder'");
  }

  /**
   * After this the activity's view fields are null, so no callback may use them.
   */
  @Override public void unbind(T target) {
    target.tvKefu = null;
    target.toolbar = null;
    target.llJoin = null;
    target.llApplyCar = null;
    target.plList = null;
    target.tvSelfDriverOrder = null;
  }
}
