/*
 * On bind, finds the required toolbar view in the source and assigns it to the activity's toolbar
 * field; unbind clears that field so the activity stops holding the view.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class AboutActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
