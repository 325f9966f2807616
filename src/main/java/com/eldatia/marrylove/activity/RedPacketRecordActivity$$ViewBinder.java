/*
 * Binds RedPacketRecordActivity's toolbar, pull-to-refresh list, no-data layout and message text
 * view to the views with matching ids, and clears those four fields again on unbind.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class RedPacketRecordActivity$$ViewBinder<T extends RedPacketRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required and then cast to the field's type; the quoted
        // description names the field in the error raised when the id is absent or the type does
        // not match.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.ll_null_data, "field 'llNullData'");
        target.llNullData = (LinearLayout) finder.castView(view, R.id.ll_null_data, "field 'llNullData'");
        view = (View) finder.findRequiredView(source, R.id.tv_toast, "field 'tvToast'");
        target.tvToast = (TextView) finder.castView(view, R.id.tv_toast, "field 'tvToast'");
    }

    /**
     * Only the fields are cleared; the views themselves are not touched.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.listView = null;
        target.llNullData = null;
        target.tvToast = null;
    }
}
