/*
 * Connects the views of ApplyCarInfoActivity's layout to its fields and sends their clicks to its
 * onClick method. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. For the five clickable ids it also installs a listener
 * that forwards the clicked view to target.onClick, which tells them apart by view id. unbind
 * clears the same thirteen fields, so it pairs with a previous bind on the same target.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class ApplyCarInfoActivity$$ViewBinder<T extends ApplyCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, when the id is not found in
    // source, so every id used here must exist in the layout. The same view object then both fills
    // the field and receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_car_img, "field 'ivCarImg'");
    target.ivCarImg = finder.castView(view, R.id.iv_car_img, "field 'ivCarImg'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_car_what, "field 'etCarWhat'");
    target.etCarWhat = finder.castView(view, R.id.et_car_what, "field 'etCarWhat'");
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onClick'");
    target.tvBeginTime = finder.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // tv_all_time is wired to onClick, but onClick's switch has no case for this id, so its taps
    // reach the method without effect.
    view = finder.findRequiredView(source, R.id.tv_all_time, "field 'tvAllTime' and method 'onClick'");
    target.tvAllTime = finder.castView(view, R.id.tv_all_time, "field 'tvAllTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onClick'");
    target.tvSubmitOrder = finder.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_car, "field 'tvInfoCar'");
    target.tvInfoCar = finder.castView(view, R.id.tv_info_car, "field 'tvInfoCar'");
    view = finder.findRequiredView(source, R.id.cb_is_color, "field 'cbIsColor'");
    target.cbIsColor = finder.castView(view, R.id.cb_is_color, "field 'cbIsColor'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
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
    target.cbIsColor = null;
  }
}
