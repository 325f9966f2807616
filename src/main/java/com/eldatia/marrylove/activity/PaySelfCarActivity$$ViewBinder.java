/*
 * Binds seven views of the self-drive payment screen into PaySelfCarActivity's fields and clears
 * them again. bind finds each view by its resource ID under source, then casts and stores it. The
 * quoted field names only feed the error text that ButterKnife raises when a required view is
 * absent. unbind reverses every assignment.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class PaySelfCarActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.PaySelfCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for all seven lookups, because each view is stored into its
    // field before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
  }

  /**
   * Nulls exactly the seven fields that bind set, so the target stops holding the views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvOrderNo = null;
    target.tvOrderName = null;
    target.tvAddress = null;
    target.tvUseTime = null;
    target.tvOrderPrice = null;
    target.tvPay = null;
  }
}
