/*
 * Binds four views of the trading record layout, looked up by id, into the package-private fields
 * of a TradingRecordActivity, and clears those fields again in unbind.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class TradingRecordActivity$$ViewBinder<T extends TradingRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is missing from source, and castView gives the field's declared
   * type; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_null_data, "field 'llNullData'");
    target.llNullData = finder.castView(view, R.id.ll_null_data, "field 'llNullData'");
    view = finder.findRequiredView(source, R.id.tv_toast, "field 'tvToast'");
    target.tvToast = finder.castView(view, R.id.tv_toast, "field 'tvToast'");
  }

  /**
   * Sets to null the same four fields that bind filled, so the activity keeps no views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.llNullData = null;
    target.tvToast = null;
  }
}
