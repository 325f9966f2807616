/*
 * Copies four views, found by ID in a source, into the matching package-visible fields of a
 * NewMainActivity target, and clears them again on unbind. ButterKnife calls bind when the
 * activity binds. Each lookup uses findRequiredView, so a layout lacking one of these IDs makes
 * binding fail, and the error quotes the field name.
 */
package com.eldatia.marrylove.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class NewMainActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.NewMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_topbar_left, "field 'llTopbarLeft'");
    target.llTopbarLeft = finder.castView(view, R.id.ll_topbar_left, "field 'llTopbarLeft'");
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = finder.findRequiredView(source, R.id.ll_search_car, "field 'llSearchCar'");
    target.llSearchCar = finder.castView(view, R.id.ll_search_car, "field 'llSearchCar'");
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
    target.tvSelectCity = finder.castView(view, R.id.tv_select_city, "field 'tvSelectCity'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the old view tree.
    target.llTopbarLeft = null;
    target.frameContent = null;
    target.llSearchCar = null;
    target.tvSelectCity = null;
  }
}
