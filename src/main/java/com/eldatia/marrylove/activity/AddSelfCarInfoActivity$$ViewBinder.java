/*
 * Connects AddSelfCarInfoActivity's twelve view fields to views found in the source. Every lookup
 * uses findRequiredView, so a missing id makes bind fail instead of leaving a field null. Six of
 * the views also get a debouncing click listener: consult, car image, begin time, end time, total
 * time and submit. Each of these listeners forwards to the activity's single onClick, which
 * switches on the view id. unbind sets all twelve fields back to null.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class AddSelfCarInfoActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.AddSelfCarInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each listener attaches to the view found just
    // before it, so a listener must stay directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view. The same onClick serves all six views because it tells them
          // apart by their id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_car_img, "field 'ivCarImg' and method 'onClick'");
    target.ivCarImg = finder.castView(view, R.id.iv_car_img, "field 'ivCarImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain fields such as the text inputs are assigned with no listener. The activity adds its
    // own listeners to these views in initView.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_car_what, "field 'etCarWhat'");
    target.etCarWhat = finder.castView(view, R.id.et_car_what, "field 'etCarWhat'");
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onClick'");
    target.tvBeginTime = finder.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_all_time, "field 'tvAllTime' and method 'onClick'");
    target.tvAllTime = finder.castView(view, R.id.tv_all_time, "field 'tvAllTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onClick'");
    target.tvSubmitOrder = finder.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info_car, "field 'tvInfoCar'");
    target.tvInfoCar = finder.castView(view, R.id.tv_info_car, "field 'tvInfoCar'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code that runs afterwards must not use them.
    target.tvKefu = null;
    target.toolbar = null;
    target.ivCarImg = null;
    target.etName = null;
    target.etPhone = null;
    target.etCarWhat = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.etAddress = null;
    target.tvAllTime = null;
    target.tvSubmitOrder = null;
    target.tvInfoCar = null;
  }
}
