/*
 * Connects a SelectCityActivity's view fields to the views found under the given source by id, and
 * releases them again. bind looks up each required view, casts it into its field, and gives the
 * current-city label a debounced click listener that calls target.onClick(). unbind sets the same
 * four fields back to null, so nothing should read them after it runs.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.searchview = finder.castView(view, R.id.searchview, "field 'searchview'");
    // One lookup serves both the tvCurrentCity field and the click listener below, which is why
    // its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity' and method 'onClick'");
    target.tvCurrentCity = finder.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'");
    // Clicks on the label go through the debouncing listener, and only then reach
    // target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_hot_city, "field 'rvHotCity'");
    target.rvHotCity = finder.castView(view, R.id.rv_hot_city, "field 'rvHotCity'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.searchview = null;
    target.tvCurrentCity = null;
    target.rvHotCity = null;
  }
}
