/*
 * Binds the rating screen's toolbar, rating bar, comment box and submit view into an
 * AppraiseActivity, each found by a required resource-id lookup in the source and cast to the
 * field's type. Clicks on the submit view reach the target's onClick through a debouncing
 * listener. unbind nulls the four fields again.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.eldatia.marrylove.R;

public class AppraiseActivity$$ViewBinder<T extends AppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rb_appraise, "field 'rbAppraise'");
    target.rbAppraise = finder.castView(view, R.id.rb_appraise, "field 'rbAppraise'");
    view = finder.findRequiredView(source, R.id.et_appraise, "field 'etAppraise'");
    target.etAppraise = finder.castView(view, R.id.et_appraise, "field 'etAppraise'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // Debouncing keeps a rapid double tap from calling onClick twice, and so from sending the
    // evaluation twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rbAppraise = null;
    target.etAppraise = null;
    target.tvSubmit = null;
  }
}
