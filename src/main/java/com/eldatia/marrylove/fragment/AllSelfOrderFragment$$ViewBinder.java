/*
 * Connects the list, empty-data panel and its text view of the order fragment's layout to the
 * fragment's package-visible fields. bind() finds each required id in the source and casts it.
 * unbind() nulls all three fields, and the fragment's request callbacks check for that null before
 * touching views.
 */
package com.eldatia.marrylove.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class AllSelfOrderFragment$$ViewBinder<T extends AllSelfOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // The ids are the same as in the appointment binder, because both fragments inflate
    // fragment_all_bespoke.
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_null_data, "field 'llNullData'");
    target.llNullData = finder.castView(view, R.id.ll_null_data, "field 'llNullData'");
    view = finder.findRequiredView(source, R.id.tv_null_show, "field 'tvNullShow'");
    target.tvNullShow = finder.castView(view, R.id.tv_null_show, "field 'tvNullShow'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.llNullData = null;
    target.tvNullShow = null;
  }
}
