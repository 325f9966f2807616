/*
 * Generated ButterKnife binder: bind looks up YueCarListFragment's list and refresh views by id
 * and casts them into its fields, and unbind sets those fields back to null.
 */
package com.eldatia.marrylove.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;

public class YueCarListFragment$$ViewBinder<T extends com.eldatia.marrylove.fragment.YueCarListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view has this id. The quoted field name only labels that error
    // message.
    view = finder.findRequiredView(source, R.id.rv_optional, "field 'rvOptional'");
    target.rvOptional = (EmptyRecyclerView) finder.castView(view, R.id.rv_optional, "field 'rvOptional'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in onDestroyView, so the fragment stops holding views
    // after its view is torn down.
    target.rvOptional = null;
    target.swipeLayout = null;
  }
}
