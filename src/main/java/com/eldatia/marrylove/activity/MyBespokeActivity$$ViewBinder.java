/*
 * Fills seven view fields of a MyBespokeActivity from the source: the toolbar, the three tab
 * labels, the underline layout, the cursor image and the pager. bind looks each id up as a
 * required view and casts it to the field's type; unbind nulls the same seven fields, so the two
 * methods must name the same set.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.view.NoCacheViewPager;

public class MyBespokeActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.MyBespokeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one id and one field, and an id missing from the layout makes
   * binding fail at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.all_tv, "field 'mAllTv'");
    target.mAllTv = finder.castView(view, R.id.all_tv, "field 'mAllTv'");
    view = finder.findRequiredView(source, R.id.ing_tv, "field 'mIngTV'");
    target.mIngTV = finder.castView(view, R.id.ing_tv, "field 'mIngTV'");
    view = finder.findRequiredView(source, R.id.finshed_tv, "field 'mFinshedTv'");
    target.mFinshedTv = finder.castView(view, R.id.finshed_tv, "field 'mFinshedTv'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
    view = finder.findRequiredView(source, R.id.viewpager_vp, "field 'mViewPager'");
    // The pager field is typed NoCacheViewPager, so the view with id viewpager_vp must be of that
    // type for the cast to succeed.
    target.mViewPager = finder.castView(view, R.id.viewpager_vp, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    // Sets every field that bind filled back to null.
    target.toolbar = null;
    target.mAllTv = null;
    target.mIngTV = null;
    target.mFinshedTv = null;
    target.linearLayout1 = null;
    target.cursor = null;
    target.mViewPager = null;
  }
}
