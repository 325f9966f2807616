/*
 * Binds AuthTwoActivity's toolbar, five text inputs and submit button to the views with matching
 * resource ids, and routes taps on the submit button to the activity's onClick. Each lookup uses
 * findRequiredView, so a layout that lacks one of these ids makes bind fail with the quoted field
 * description instead of leaving that field null. unbind clears the same seven fields.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class AuthTwoActivity$$ViewBinder<T extends AuthTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_addr, "field 'etCompanyAddr'");
    target.etCompanyAddr = finder.castView(view, R.id.et_company_addr, "field 'etCompanyAddr'");
    view = finder.findRequiredView(source, R.id.et_company_addr_detail, "field 'etCompanyAddrDetail'");
    target.etCompanyAddrDetail = finder.castView(view, R.id.et_company_addr_detail, "field 'etCompanyAddrDetail'");
    view = finder.findRequiredView(source, R.id.et_company_user, "field 'etCompanyUser'");
    target.etCompanyUser = finder.castView(view, R.id.et_company_user, "field 'etCompanyUser'");
    view = finder.findRequiredView(source, R.id.et_company_phone, "field 'etCompanyPhone'");
    target.etCompanyPhone = finder.castView(view, R.id.et_company_phone, "field 'etCompanyPhone'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays attached to
   * the submit view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etCompanyName = null;
    target.etCompanyAddr = null;
    target.etCompanyAddrDetail = null;
    target.etCompanyUser = null;
    target.etCompanyPhone = null;
    target.tvSubmit = null;
  }
}
