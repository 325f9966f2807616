/*
 * Binds the list, empty-state panel and empty-state text views from FinishSelfOrderFragment's
 * inflated layout into its listView, llNullData and tvNullShow fields, and clears those fields
 * again on unbind.
 */
package com.eldatia.marrylove.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class FinishSelfOrderFragment$$ViewBinder<T extends com.eldatia.marrylove.fragment.FinishSelfOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
    // rather than later inside the fragment.
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_null_data, "field 'llNullData'");
    target.llNullData = finder.castView(view, R.id.ll_null_data, "field 'llNullData'");
    view = finder.findRequiredView(source, R.id.tv_null_show, "field 'tvNullShow'");
    target.tvNullShow = finder.castView(view, R.id.tv_null_show, "field 'tvNullShow'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; after this the fragment's
   * view fields are null.
   */
  @Override
  public void unbind(T target) {
    target.listView = null;
    target.llNullData = null;
    target.tvNullShow = null;
  }
}
