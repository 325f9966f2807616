/*
 * Binds the PreinstallAddressActivity views from its layout and wires their clicks. bind looks up
 * each required view by id and stores it in the activity's field. For the three address rows and
 * the submit button, it also attaches a debouncing listener that forwards to the activity's single
 * onClick. unbind clears the same five fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class PreinstallAddressActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.PreinstallAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a layout missing any of these views fails at bind time rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_gather_addr, "field 'tvGatherAddr' and method 'onClick'");
    target.tvGatherAddr = finder.castView(view, R.id.tv_gather_addr, "field 'tvGatherAddr'");
    // All four listeners call the same target.onClick, and the activity tells them apart by the
    // clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_road_addr, "field 'tvRoadAddr' and method 'onClick'");
    target.tvRoadAddr = finder.castView(view, R.id.tv_road_addr, "field 'tvRoadAddr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_addr, "field 'tvEndAddr' and method 'onClick'");
    target.tvEndAddr = finder.castView(view, R.id.tv_end_addr, "field 'tvEndAddr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.toolbar = null;
    target.tvGatherAddr = null;
    target.tvRoadAddr = null;
    target.tvEndAddr = null;
    target.tvSubmit = null;
  }
}
