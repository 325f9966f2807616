/*
 * Connects a SearchCarActivity's views to its fields. bind finds each required view by id in the
 * source, casts it to the field's type and stores it on the target. It also gives the search
 * button a debounced click handler that calls target.onClick(). unbind sets the same six fields
 * back to null.
 */
package com.eldatia.marrylove.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class SearchCarActivity$$ViewBinder<T extends SearchCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so every view here must exist in the layout.
    // The description names both the field and the method that depend on this view, for that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_recommend_car, "field 'rvRecommendCar'");
    target.rvRecommendCar = (RecyclerView) finder.castView(view, R.id.rv_recommend_car, "field 'rvRecommendCar'");
    view = finder.findRequiredView(source, R.id.rv_car_list, "field 'rvCarList'");
    target.rvCarList = (EmptyRecyclerView) finder.castView(view, R.id.rv_car_list, "field 'rvCarList'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on the search view stays
    // attached to that view.
    target.tvSearch = null;
    target.etSearch = null;
    target.toolbar = null;
    target.rvRecommendCar = null;
    target.rvCarList = null;
    target.swipeLayout = null;
  }
}
