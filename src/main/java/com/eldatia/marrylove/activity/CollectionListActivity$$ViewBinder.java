/*
 * Binds CollectionListActivity's views from its layout with ButterKnife. bind looks up each view
 * by id, casts it into the matching activity field, and attaches click handlers to tv_edit,
 * ll_select and tv_delete. All three handlers forward to the activity's single onClick, which
 * dispatches on the view id. unbind nulls the same eight fields so the activity drops its view
 * references. bind has to run after the layout is in place, because every lookup is required.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class CollectionListActivity$$ViewBinder<T extends CollectionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails the whole bind; the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_collection, "field 'rvCollection'");
    target.rvCollection = finder.castView(view, R.id.rv_collection, "field 'rvCollection'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // The debouncing wrapper filters rapid repeated taps before forwarding. It passes the tapped
    // view itself, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onClick'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit'");
    target.rlEdit = finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
  }

  /**
   * Clears every field that bind set, including the three clickable ones; the listeners attached
   * to the views themselves are not touched here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvCollection = null;
    target.swipeLayout = null;
    target.tvEdit = null;
    target.ivSelect = null;
    target.llSelect = null;
    target.tvDelete = null;
    target.rlEdit = null;
  }
}
