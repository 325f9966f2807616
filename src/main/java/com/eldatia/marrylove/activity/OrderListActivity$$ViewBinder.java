/*
 * Binds the toolbar, TabLayout, ViewPager and the tv_kefu text view of an OrderListActivity from
 * its layout into the matching fields. Each lookup is required: a missing id makes
 * findRequiredView fail with the quoted field name, and castView checks the field's type. unbind
 * sets all four fields back to null, so they are unusable until the next bind.
 */
package com.eldatia.marrylove.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'");
  }

  /**
   * Releases every view reference assigned in bind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvKefu = null;
  }
}
