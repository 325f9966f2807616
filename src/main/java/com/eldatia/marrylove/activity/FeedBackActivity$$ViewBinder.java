/*
 * Finds the feedback screen's toolbar, input field, character counter and send view, and casts
 * each into the matching FeedBackActivity field. Taps on the send view go to onClick. A missing id
 * or wrong view type fails at bind time, naming the quoted field, and unbind nulls all four
 * references.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class FeedBackActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_callback, "field 'etCallback'");
    target.etCallback = finder.castView(view, R.id.et_callback, "field 'etCallback'");
    view = finder.findRequiredView(source, R.id.tv_text_num, "field 'tvTextNum'");
    target.tvTextNum = finder.castView(view, R.id.tv_text_num, "field 'tvTextNum'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // Debounced, so rapid repeat taps on send do not each start a separate feedback request.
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
    target.etCallback = null;
    target.tvTextNum = null;
    target.tvSend = null;
  }
}
