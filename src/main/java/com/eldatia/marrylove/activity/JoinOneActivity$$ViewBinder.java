/*
 * Binds the toolbar and submit view of JoinOneActivity, sends debounced taps on the submit view to
 * onClick, and nulls both on unbind. A missing id or a mismatched view type fails during bind,
 * naming the field in the error.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class JoinOneActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.JoinOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_auth_submit, "field 'tvAuthSubmit' and method 'onClick'");
    target.tvAuthSubmit = finder.castView(view, R.id.tv_auth_submit, "field 'tvAuthSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvAuthSubmit = null;
  }
}
