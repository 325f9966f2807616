/*
 * Puts the toolbar, tab bar and pager of CarPackageActivity's layout into the activity's fields
 * and clears them again. bind finds each view by id in source, casts it and stores it, and fails
 * with the quoted field name if the view is absent. unbind sets the same three fields to null.
 */
package com.eldatia.marrylove.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class CarPackageActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.CarPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until bind runs again.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
