/*
 * Binds RecommendActivity's views. bind finds each required view by id, casts it into the matching
 * field, and gives the llWx, llPyq and llQq rows a debouncing listener that forwards to the
 * activity's onClick. The code label and the web view get no listener, and unbind clears all six
 * fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.eldatia.marrylove.R;

public class RecommendActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // findRequiredView throws with the quoted description if the id is missing, so every view
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onClick'");
    target.llPyq = finder.castView(view, R.id.ll_pyq, "field 'llPyq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // mWebView has to be filled before initWebView runs, since that method configures and loads
    // it.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the views' click listeners in place.
    target.toolbar = null;
    target.tvCode = null;
    target.llWx = null;
    target.llPyq = null;
    target.llQq = null;
    target.mWebView = null;
  }
}
