/*
 * Connects the JoinTwoActivity layout to the activity's view fields and its click handler through
 * ButterKnife's Finder. bind looks up each required view by id in the source, casts it into the
 * matching field, and gives the four image views and the submit view a listener that forwards to
 * target.onClick. That shared handler tells the five views apart by view id. unbind clears the
 * same nine fields and leaves the click listeners attached.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class JoinTwoActivity$$ViewBinder<T extends JoinTwoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that error, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_join_name, "field 'tvJoinName'");
    target.tvJoinName = finder.castView(view, R.id.tv_join_name, "field 'tvJoinName'");
    view = finder.findRequiredView(source, R.id.tv_join_phone, "field 'tvJoinPhone'");
    target.tvJoinPhone = finder.castView(view, R.id.tv_join_phone, "field 'tvJoinPhone'");
    view = finder.findRequiredView(source, R.id.tv_join_car_type, "field 'tvJoinCarType'");
    target.tvJoinCarType = finder.castView(view, R.id.tv_join_car_type, "field 'tvJoinCarType'");
    // The description names both the field and the method because this one view is stored in ivOne
    // and also gets the click listener set just below.
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    // A debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once and opens the image picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onClick'");
    target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Submit goes through the same onClick as the image views, where the switch on view id sends
    // it to validation instead of the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so it should follow bind on the same target; calling it
   * first only leaves the fields null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvJoinName = null;
    target.tvJoinPhone = null;
    target.tvJoinCarType = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.tvSubmit = null;
  }
}
