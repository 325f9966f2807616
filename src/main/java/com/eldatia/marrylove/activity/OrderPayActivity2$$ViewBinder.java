/*
 * Connects OrderPayActivity2's view fields to the inflated layout and sends taps on three controls
 * to the activity's onClick. bind looks up each id in source, casts it to the field's type and
 * stores it on the target. unbind clears the same eleven fields, so the activity no longer holds
 * the views. bind must run before any of these fields is read.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class OrderPayActivity2$$ViewBinder<T extends OrderPayActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent, so a
    // layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_all, "field 'tvPayAll' and method 'onClick'");
    target.tvPayAll = finder.castView(view, R.id.tv_pay_all, "field 'tvPayAll'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap on a pay button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_part, "field 'tvPayPart' and method 'onClick'");
    target.tvPayPart = finder.castView(view, R.id.tv_pay_part, "field 'tvPayPart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_blance, "field 'tvBlance'");
    target.tvBlance = finder.castView(view, R.id.tv_blance, "field 'tvBlance'");
    view = finder.findRequiredView(source, R.id.cb_use_blance, "field 'cbUseBlance'");
    target.cbUseBlance = finder.castView(view, R.id.cb_use_blance, "field 'cbUseBlance'");
    // The whole row carries the listener, not the checkbox inside it; the checkbox only displays
    // the state that onClick toggles.
    view = finder.findRequiredView(source, R.id.use_balance_rl, "field 'useBalanceRl' and method 'onClick'");
    target.useBalanceRl = finder.castView(view, R.id.use_balance_rl, "field 'useBalanceRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvOrderNo = null;
    target.tvOrderName = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvPayAll = null;
    target.tvPayPart = null;
    target.tvTip = null;
    target.tvBlance = null;
    target.cbUseBlance = null;
    target.useBalanceRl = null;
  }
}
