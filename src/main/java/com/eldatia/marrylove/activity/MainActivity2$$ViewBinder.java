/*
 * Fills the activity's view fields from their layout ids and routes clicks on the city and car
 * selectors back into the activity. bind looks up each required view, casts it and stores it in
 * the matching field. unbind then clears those same five fields so the activity's views are no
 * longer referenced.
 */
package com.eldatia.marrylove.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.eldatia.marrylove.R;

public class MainActivity2$$ViewBinder<T extends com.eldatia.marrylove.activity.MainActivity2> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    // This one view both fills tvSelectCity and gets a click listener, because the target declares
    // an onClick for this id.
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onClick'");
    target.tvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'tvSelectCity'");
    // A debouncing listener forwards to doClick, which hands the clicked view to target.onClick;
    // that method tells the two selectors apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_select_car, "field 'tvSelectCar' and method 'onClick'");
    target.tvSelectCar = finder.castView(view, R.id.tv_select_car, "field 'tvSelectCar'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields bind set, including both clickable text views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.tvSelectCity = null;
    target.tvSelectCar = null;
  }
}
