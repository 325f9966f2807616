/*
 * Connects the nickname screen's toolbar, text field and submit view to the matching fields of an
 * EditUserNameActiviy, and sends taps on the submit view to its onClick. Each lookup fails if the
 * layout lacks the id or the view has another type, and the quoted field name appears in that
 * error. Unbind clears all three references.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class EditUserNameActiviy$$ViewBinder<T extends com.eldatia.marrylove.activity.EditUserNameActiviy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_device_number, "field 'etDeviceNumber'");
    target.etDeviceNumber = finder.castView(view, R.id.et_device_number, "field 'etDeviceNumber'");
    view = finder.findRequiredView(source, R.id.tv_sumit, "field 'tvSumit' and method 'onClick'");
    target.tvSumit = finder.castView(view, R.id.tv_sumit, "field 'tvSumit'");
    // Taps that arrive before the debounce resets are ignored, so a fast double tap calls onClick
    // once.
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
    target.etDeviceNumber = null;
    target.tvSumit = null;
  }
}
