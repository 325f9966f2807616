/*
 * Binds an AuthFlowActivity's edit text view, toolbar and submit view, each found by a required
 * resource-id lookup. Clicks on the submit view reach the target's onClick through a debouncing
 * listener. unbind nulls those three fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class AuthFlowActivity$$ViewBinder<T extends AuthFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_auth_submit, "field 'tvAuthSubmit' and method 'onClick'");
    target.tvAuthSubmit = finder.castView(view, R.id.tv_auth_submit, "field 'tvAuthSubmit'");
    // Debouncing means a quick double tap opens the next screen once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvEdit = null;
    target.toolbar = null;
    target.tvAuthSubmit = null;
  }
}
