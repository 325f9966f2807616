/*
 * Fills the order-list screen's eight view fields from its layout and clears them again. bind
 * looks up each id in the source, casts the view to the field's type and stores it in the matching
 * field. unbind sets the same eight fields back to null.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class SelfCarOrderActivity$$ViewBinder<T extends SelfCarOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so every id
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.all_tv, "field 'mAllTv'");
    target.mAllTv = finder.castView(view, R.id.all_tv, "field 'mAllTv'");
    view = finder.findRequiredView(source, R.id.finshed_tv, "field 'mFinshedTv'");
    target.mFinshedTv = finder.castView(view, R.id.finshed_tv, "field 'mFinshedTv'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
    view = finder.findRequiredView(source, R.id.viewpager_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.no_pay_tv, "field 'noPayTv'");
    target.noPayTv = finder.castView(view, R.id.no_pay_tv, "field 'noPayTv'");
    view = finder.findRequiredView(source, R.id.payed_tv, "field 'payedTv'");
    target.payedTv = finder.castView(view, R.id.payed_tv, "field 'payedTv'");
  }

  /**
   * After this the activity's view fields are null, so no callback may read them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mAllTv = null;
    target.mFinshedTv = null;
    target.linearLayout1 = null;
    target.cursor = null;
    target.mViewPager = null;
    target.noPayTv = null;
    target.payedTv = null;
  }
}
