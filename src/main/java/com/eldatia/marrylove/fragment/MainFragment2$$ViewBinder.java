/*
 * Binds the views of MainFragment2's layout into its fields. bind looks up each view by ID in
 * source and casts it into the matching target field. For five of those views it also installs a
 * click listener that forwards to target.onClick. unbind sets the same fields back to null. bind
 * needs the inflated layout, and unbind is called once those views are discarded.
 */
package com.eldatia.marrylove.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.eldatia.marrylove.R;

public class MainFragment2$$ViewBinder<T extends MainFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and its cast are paired: findRequiredView fails with a message built from the
   * description string when the ID is absent from source, and castView converts the found View to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_content, "field 'bannerContent'");
    target.bannerContent = finder.castView(view, R.id.banner_content, "field 'bannerContent'");
    view = finder.findRequiredView(source, R.id.ll_taocan, "field 'llTaocan' and method 'onClick'");
    target.llTaocan = finder.castView(view, R.id.ll_taocan, "field 'llTaocan'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled on the main thread, then calls doClick, which hands the view to the fragment's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ID iv_kuaisu is stored in the field named llKuaisu, whose declared type is ImageView,
    // and it gets a click listener like the other clickable views.
    view = finder.findRequiredView(source, R.id.iv_kuaisu, "field 'llKuaisu' and method 'onClick'");
    target.llKuaisu = finder.castView(view, R.id.iv_kuaisu, "field 'llKuaisu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onClick'");
    target.rlCar = finder.castView(view, R.id.rl_car, "field 'rlCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_plane, "field 'rlPlane' and method 'onClick'");
    target.rlPlane = finder.castView(view, R.id.rl_plane, "field 'rlPlane'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, only llZixuan receives a listener; swipeLayout and the image and text views
    // are only assigned to fields.
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_zixuan, "field 'ivZixuan'");
    target.ivZixuan = finder.castView(view, R.id.iv_zixuan, "field 'ivZixuan'");
    view = finder.findRequiredView(source, R.id.ll_zixuan, "field 'llZixuan' and method 'onClick'");
    target.llZixuan = finder.castView(view, R.id.ll_zixuan, "field 'llZixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_taocan, "field 'ivTaocan'");
    target.ivTaocan = finder.castView(view, R.id.iv_taocan, "field 'ivTaocan'");
    view = finder.findRequiredView(source, R.id.iv_shangwuche, "field 'ivShangwuche'");
    target.ivShangwuche = finder.castView(view, R.id.iv_shangwuche, "field 'ivShangwuche'");
    view = finder.findRequiredView(source, R.id.iv_zhishengji, "field 'ivZhishengji'");
    target.ivZhishengji = finder.castView(view, R.id.iv_zhishengji, "field 'ivZhishengji'");
    view = finder.findRequiredView(source, R.id.tv_zixuan, "field 'tvZixuan'");
    target.tvZixuan = finder.castView(view, R.id.tv_zixuan, "field 'tvZixuan'");
    view = finder.findRequiredView(source, R.id.tv_taocan, "field 'tvTaocan'");
    target.tvTaocan = finder.castView(view, R.id.tv_taocan, "field 'tvTaocan'");
    view = finder.findRequiredView(source, R.id.tv_shangwu, "field 'tvShangwu'");
    target.tvShangwu = finder.castView(view, R.id.tv_shangwu, "field 'tvShangwu'");
    view = finder.findRequiredView(source, R.id.tv_zhishenji, "field 'tvZhishenji'");
    target.tvZhishenji = finder.castView(view, R.id.tv_zhishenji, "field 'tvZhishenji'");
  }

  /**
   * Nulls the fields that bind set, and only those; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.bannerContent = null;
    target.llTaocan = null;
    target.llKuaisu = null;
    target.rlCar = null;
    target.rlPlane = null;
    target.swipeLayout = null;
    target.ivZixuan = null;
    target.llZixuan = null;
    target.ivTaocan = null;
    target.ivShangwuche = null;
    target.ivZhishengji = null;
    target.tvZixuan = null;
    target.tvTaocan = null;
    target.tvShangwu = null;
    target.tvZhishenji = null;
  }
}
