/*
 * Binds seven views of a WithdrawMoneyActivity to its fields by resource id. The code-request and
 * withdraw buttons also get ButterKnife debouncing click listeners that forward to the target's
 * single onClick, which tells the two apart by view id. unbind clears every field, but the click
 * listeners stay attached to their views.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class WithdrawMoneyActivity$$ViewBinder<T extends WithdrawMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    target.etWithdrawMoney = finder.castView(view, R.id.et_withdraw_money, "field 'etWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.et_withdraw_account, "field 'etWithdrawAccount'");
    target.etWithdrawAccount = finder.castView(view, R.id.et_withdraw_account, "field 'etWithdrawAccount'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.tv_get_yzm, "field 'tvGetYzm' and method 'onClick'");
    target.tvGetYzm = finder.castView(view, R.id.tv_get_yzm, "field 'tvGetYzm'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been dispatched, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The withdraw button shares onClick with the code button; the target switches on
    // R.id.tv_withdraw.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the two click listeners still hold the target until the
   * views go away.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTotalMoney = null;
    target.etWithdrawMoney = null;
    target.etWithdrawAccount = null;
    target.etYzm = null;
    target.tvGetYzm = null;
    target.tvWithdraw = null;
  }
}
