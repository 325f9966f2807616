/*
 * Connects MapPickerActivity's annotated view fields to the inflated layout and wires its one
 * click handler. bind looks up each of the thirteen views by resource id through the Finder, casts
 * it to the field's type and stores it on the target. The quoted field names only feed the error
 * message raised when a view is absent or of the wrong type. unbind clears the same thirteen
 * fields that bind set, so the activity no longer holds its views.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.eldatia.marrylove.R;

public class MapPickerActivity$$ViewBinder<T extends MapPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. findRequiredView fails instead of returning null,
    // so each field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.define_my_location, "field 'defineMyLocation' and method 'onClick'");
    target.defineMyLocation = (ImageButton) finder.castView(view, R.id.define_my_location, "field 'defineMyLocation'");
    // The listener goes on the found view itself, after the cast. DebouncingOnClickListener drops
    // taps that arrive before the previous one has been handled, so a quick burst of taps reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bmap_center_icon, "field 'bmapCenterIcon'");
    target.bmapCenterIcon = (ImageView) finder.castView(view, R.id.bmap_center_icon, "field 'bmapCenterIcon'");
    view = finder.findRequiredView(source, R.id.mapholder, "field 'mapholder'");
    target.mapholder = (RelativeLayout) finder.castView(view, R.id.mapholder, "field 'mapholder'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (ProgressBar) finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.listNearbyHolder, "field 'listNearbyHolder'");
    target.listNearbyHolder = (LinearLayout) finder.castView(view, R.id.listNearbyHolder, "field 'listNearbyHolder'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (RelativeLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the define_my_location
    // view.
    target.mMapView = null;
    target.defineMyLocation = null;
    target.bmapCenterIcon = null;
    target.mapholder = null;
    target.loading = null;
    target.status = null;
    target.list = null;
    target.listNearbyHolder = null;
    target.container = null;
    target.root = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.toolbar = null;
  }
}
