/*
 * Wires the views of a SearchCarActivity2 to its fields. bind looks up each required view by id in
 * the source, casts it and stores it on the target, and also gives the search button its click
 * handler. unbind clears the same five fields so the target no longer holds the views.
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

public class SearchCarActivity2$$ViewBinder<T extends SearchCarActivity2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler, so the same view object is cast
        // into tvSearch and then given the listener below.
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // The debouncing listener passes the click on to the activity's onClick, which takes no
        // view argument, so the clicked view p0 is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(
                );
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_recommend_car, "field 'rvRecommendCar'");
        target.rvRecommendCar = finder.castView(view, R.id.rv_recommend_car, "field 'rvRecommendCar'");
        view = finder.findRequiredView(source, R.id.rv_car_list, "field 'rvCarList'");
        target.rvCarList = finder.castView(view, R.id.rv_car_list, "field 'rvCarList'");
    }

    /**
     * Clears the fields that bind set; the click listener set in bind stays on the view itself.
     */
    @Override public void unbind(T target) {
        target.tvSearch = null;
        target.etSearch = null;
        target.toolbar = null;
        target.rvRecommendCar = null;
        target.rvCarList = null;
    }
}
