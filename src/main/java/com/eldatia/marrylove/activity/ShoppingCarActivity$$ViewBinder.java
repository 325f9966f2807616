/*
 * Connects the cart screen's layout to its activity, using the Butter Knife view-binder contract.
 * bind looks up each view by id, stores it in the matching field of the target, and attaches a
 * debounced listener to the five clickable views: edit label, write-information button, select-all
 * row, delete button and service button. Every listener forwards to the activity's single onClick,
 * which dispatches on the view id. unbind nulls the same eleven fields that bind assigned.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error built from its description string when the id
   * is absent from the inflated layout, so every id listed here must exist in the screen's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // Butter Knife's debouncing listener drops a tap that arrives before its shared flag is reset
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_shop_car, "field 'rvShopCar'");
    target.rvShopCar = finder.castView(view, R.id.rv_shop_car, "field 'rvShopCar'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_write_information, "field 'tvWriteInformation' and method 'onClick'");
    target.tvWriteInformation = finder.castView(view, R.id.tv_write_information, "field 'tvWriteInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The following pairs bind only fields and attach no listener, so taps on those views do
    // nothing through this binder.
    view = finder.findRequiredView(source, R.id.rl_write_information, "field 'rlWriteInformation'");
    target.rlWriteInformation = finder.castView(view, R.id.rl_write_information, "field 'rlWriteInformation'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit'");
    target.rlEdit = finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
    // The service button gets a click handler but is not stored in any field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvEdit = null;
    target.toolbar = null;
    target.rvShopCar = null;
    target.swipeLayout = null;
    target.tvTotalPrice = null;
    target.tvWriteInformation = null;
    target.rlWriteInformation = null;
    target.ivSelect = null;
    target.llSelect = null;
    target.tvDelete = null;
    target.rlEdit = null;
  }
}
