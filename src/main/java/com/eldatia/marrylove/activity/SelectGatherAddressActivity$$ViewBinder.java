/*
 * Fills a SelectGatherAddressActivity's toolbar and rvGatherAddress fields with the views found
 * under the source by id, failing if either view is absent. unbind clears both fields again.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class SelectGatherAddressActivity$$ViewBinder<T extends SelectGatherAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_gather_address, "field 'rvGatherAddress'");
    target.rvGatherAddress = finder.castView(view, R.id.rv_gather_address, "field 'rvGatherAddress'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvGatherAddress = null;
  }
}
