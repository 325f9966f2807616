/*
 * Binds the toolbar and the bridge web view of HotWebViewActivity, failing with the quoted field
 * name if either id is missing or has another type. Unbind nulls both; no click handlers are
 * attached.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.eldatia.marrylove.R;

public class HotWebViewActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.HotWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mWebView = null;
  }
}
