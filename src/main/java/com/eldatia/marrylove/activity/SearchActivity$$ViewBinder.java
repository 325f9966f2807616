/*
 * Binds SearchActivity's search box, search and clear-all text views, toolbar, hot-brand grid,
 * history list and no-history text to their ids. It also routes clicks on the two text views to
 * the activity's onClick, and clears the seven fields on unbind.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        // Each view is looked up as required and cast to its field type. The description names the
        // field, plus the method for views that carry a click handler, in the error raised when
        // the id is missing.
        view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // The search and clear-all views both call the same onClick, which tells them apart by
        // view id. The debouncing listener drops further clicks until it re-enables itself on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.gv_hot_list, "field 'gvHotList'");
        target.gvHotList = (GridView) finder.castView(view, R.id.gv_hot_list, "field 'gvHotList'");
        view = (View) finder.findRequiredView(source, R.id.lv_history_list, "field 'lvHistoryList'");
        target.lvHistoryList = (ListView) finder.castView(view, R.id.lv_history_list, "field 'lvHistoryList'");
        view = (View) finder.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
        target.tvClearAll = (TextView) finder.castView(view, R.id.tv_clear_all, "field 'tvClearAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_no_history, "field 'tvNoHistory'");
        target.tvNoHistory = (TextView) finder.castView(view, R.id.tv_no_history, "field 'tvNoHistory'");
    }

    /**
     * Only the fields are cleared; the click listeners stay set on the views.
     */
    @Override public void unbind(T target) {
        target.etSearch = null;
        target.tvSearch = null;
        target.toolbar = null;
        target.gvHotList = null;
        target.lvHistoryList = null;
        target.tvClearAll = null;
        target.tvNoHistory = null;
    }
}
