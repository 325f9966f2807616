/*
 * Wires MainActivity's annotated views to its layout: bind finds each required id in source, casts
 * it into the matching field of target and, for the city and car labels, sends clicks to the
 * target's onClick through a listener that ignores rapid repeat taps. unbind clears the same five
 * fields so the target no longer holds views from its layout. bind must run before any of these
 * fields are read.
 */
package com.eldatia.marrylove.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class MainActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    // The city and car labels share one handler, and the view id tells MainActivity.onClick which
    // screen to open.
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onClick'");
    target.tvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'tvSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_car, "field 'tvSelectCar' and method 'onClick'");
    target.tvSelectCar = finder.castView(view, R.id.tv_select_car, "field 'tvSelectCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.tvSelectCity = null;
    target.tvSelectCar = null;
  }
}
