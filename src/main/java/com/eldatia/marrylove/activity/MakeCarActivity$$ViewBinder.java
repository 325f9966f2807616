/*
 * Generated ButterKnife binder for MakeCarActivity. bind looks up each required view in source
 * through the Finder and casts it into the activity's package-visible fields. It also attaches
 * click listeners that all forward to the activity's single onClick(View), where a switch on the
 * view id decides what each click does. unbind nulls those fields again.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class MakeCarActivity$$ViewBinder<T extends MakeCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. findRequiredView fails with the quoted
    // description in its message when an id is absent, so a layout that drops any of these ids
    // breaks at bind time instead of later.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_use_date, "field 'tvUseDate' and method 'onClick'");
    target.tvUseDate = finder.castView(view, R.id.tv_use_date, "field 'tvUseDate'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset, so
    // a quick double tap on the date field reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_car_address, "field 'etCarAddress'");
    target.etCarAddress = finder.castView(view, R.id.et_car_address, "field 'etCarAddress'");
    view = finder.findRequiredView(source, R.id.et_car_type, "field 'etCarType'");
    target.etCarType = finder.castView(view, R.id.et_car_type, "field 'etCarType'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_addCar gets a click handler but no field. The activity finds that view itself in init, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_addCar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are nulled; the click listeners stay attached to their
    // views.
    target.toolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvUseDate = null;
    target.etCarAddress = null;
    target.etCarType = null;
    target.etMessage = null;
    target.tvSubmit = null;
    target.tvKefu = null;
  }
}
