/*
 * Connects each view of the WriteInformationActivity2 layout to its field and sends clicks to the
 * activity's onClick, then clears those fields again. bind looks up every id with
 * findRequiredView, casts it to the field's type and attaches a DebouncingOnClickListener to eight
 * of them. unbind nulls the same eighteen fields. ButterKnife.bind in the activity's onCreate
 * leads to bind, so the fields are usable only after that call.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class WriteInformationActivity2$$ViewBinder<T extends WriteInformationActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so a layout lacking any of these
   * ids fails at binding time rather than leaving a null field. The string argument only names the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's declared type (toolbar must be a Toolbar)
    // and reports the field name on a mismatch.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The view is kept in the local before casting, so the click listener goes on the same object
    // the field holds.
    view = finder.findRequiredView(source, R.id.tv_use_date, "field 'tvUseDate' and method 'onClick'");
    target.tvUseDate = finder.castView(view, R.id.tv_use_date, "field 'tvUseDate'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-loop pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener forwards to the single target.onClick, which tells the views apart by
        // getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime' and method 'onClick'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_address, "field 'tvUseAddress' and method 'onClick'");
    target.tvUseAddress = finder.castView(view, R.id.tv_use_address, "field 'tvUseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tvRoute, etMessage, tvPrice and the balance views get no listener. Only ids in the
    // activity's @OnClick list are wired.
    view = finder.findRequiredView(source, R.id.tv_route, "field 'tvRoute'");
    target.tvRoute = finder.castView(view, R.id.tv_route, "field 'tvRoute'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_route_info, "field 'tvRouteInfo' and method 'onClick'");
    target.tvRouteInfo = finder.castView(view, R.id.tv_route_info, "field 'tvRouteInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // isDiscountCb is wired as well, but the activity's switch has no case for its id, so a tap on
    // it changes nothing there.
    view = finder.findRequiredView(source, R.id.is_discount_cb, "field 'isDiscountCb' and method 'onClick'");
    target.isDiscountCb = finder.castView(view, R.id.is_discount_cb, "field 'isDiscountCb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_use_rl, "field 'isUseRl' and method 'onClick'");
    target.isUseRl = finder.castView(view, R.id.is_use_rl, "field 'isUseRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lingqu, "field 'lingqu' and method 'onClick'");
    target.lingqu = finder.castView(view, R.id.lingqu, "field 'lingqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blance_tv, "field 'blanceTv'");
    target.blanceTv = finder.castView(view, R.id.blance_tv, "field 'blanceTv'");
    view = finder.findRequiredView(source, R.id.use_blance_cb, "field 'useBlanceCb'");
    target.useBlanceCb = finder.castView(view, R.id.use_blance_cb, "field 'useBlanceCb'");
    view = finder.findRequiredView(source, R.id.use_balance_rl, "field 'useBalanceRl'");
    target.useBalanceRl = finder.castView(view, R.id.use_balance_rl, "field 'useBalanceRl'");
    view = finder.findRequiredView(source, R.id.prime_price_tv, "field 'primePriceTv'");
    target.primePriceTv = finder.castView(view, R.id.prime_price_tv, "field 'primePriceTv'");
  }

  /**
   * Releases the view references so the activity no longer holds the view tree. Listeners are not
   * removed, and reading any of these fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvUseDate = null;
    target.tvUseTime = null;
    target.tvUseAddress = null;
    target.tvRoute = null;
    target.etMessage = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.tvRouteInfo = null;
    target.isDiscountCb = null;
    target.isUseRl = null;
    target.lingqu = null;
    target.blanceTv = null;
    target.useBlanceCb = null;
    target.useBalanceRl = null;
    target.primePriceTv = null;
  }
}
