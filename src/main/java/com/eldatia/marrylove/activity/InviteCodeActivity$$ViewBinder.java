/*
 * Attaches the invite code screen's toolbar, code input and submit view to InviteCodeActivity
 * fields, and forwards debounced taps on the submit view to onClick. An id missing from the
 * layout, or bound to the wrong view type, fails with the quoted field name. Unbind clears the
 * three fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class InviteCodeActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.InviteCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_code_submit, "field 'tvCodeSubmit' and method 'onClick'");
    target.tvCodeSubmit = finder.castView(view, R.id.tv_code_submit, "field 'tvCodeSubmit'");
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
    target.etCode = null;
    target.tvCodeSubmit = null;
  }
}
