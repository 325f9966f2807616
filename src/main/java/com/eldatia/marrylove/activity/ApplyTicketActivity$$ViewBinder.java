/*
 * Wires the invoice-request screen's views into an ApplyTicketActivity. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target. It also
 * sends clicks on the submit view to the target's onClick through a debouncing listener. unbind
 * clears the same eight fields so the activity stops holding the views. Every lookup is required,
 * so bind must run after the layout containing all these ids has been inflated, or ButterKnife
 * throws.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class ApplyTicketActivity$$ViewBinder<T extends ApplyTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tvTicketPrice'");
    target.tvTicketPrice = finder.castView(view, R.id.tv_ticket_price, "field 'tvTicketPrice'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone'");
    target.etUserPhone = finder.castView(view, R.id.et_user_phone, "field 'etUserPhone'");
    view = finder.findRequiredView(source, R.id.et_company_addr, "field 'etCompanyAddr'");
    target.etCompanyAddr = finder.castView(view, R.id.et_company_addr, "field 'etCompanyAddr'");
    view = finder.findRequiredView(source, R.id.et_company_addr_detail, "field 'etCompanyAddrDetail'");
    target.etCompanyAddrDetail = finder.castView(view, R.id.et_company_addr_detail, "field 'etCompanyAddrDetail'");
    // The found view is reused for the click listener, so the description names both the field and
    // the method for any failure message.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // on submit sends the invoice request once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls exactly the fields bind set, and leaves the click listener on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etCompanyName = null;
    target.tvTicketPrice = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etCompanyAddr = null;
    target.etCompanyAddrDetail = null;
    target.tvSubmit = null;
  }
}
