/*
 * Connects the views of the fragment's inflated layout to the fields of NewMainFragment, and
 * routes clicks on five of them to its single onClick method. bind looks up each view by resource
 * id, casts it to the field's type and stores it on the target. unbind sets the same fourteen
 * fields back to null. bind has to run after the layout is inflated and before any of those fields
 * is read.
 */
package com.eldatia.marrylove.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.view.FlexiScrollView;
import com.zhouwei.mzbanner.MZBannerView;

public class NewMainFragment$$ViewBinder<T extends com.eldatia.marrylove.fragment.NewMainFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a text naming the field, plus the click method where there
   * is one. If a view is missing from source, the error the lookup reports uses that text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each setOnClickListener therefore attaches to
    // whichever view was found just before it, so a listener call must stay directly after its own
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.banner_content, "field 'bannerContent'");
    target.bannerContent = finder.castView(view, R.id.banner_content, "field 'bannerContent'");
    view = finder.findRequiredView(source, R.id.ll_self_select, "field 'llSelfSelect' and method 'onClick'");
    target.llSelfSelect = finder.castView(view, R.id.ll_self_select, "field 'llSelfSelect'");
    // The listener hands the tapped view to the target's onClick. That method receives all five
    // click sources and tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_car_package, "field 'llCarPackage' and method 'onClick'");
    target.llCarPackage = finder.castView(view, R.id.ll_car_package, "field 'llCarPackage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_self_driver, "field 'llSelfDriver' and method 'onClick'");
    target.llSelfDriver = finder.castView(view, R.id.ll_self_driver, "field 'llSelfDriver'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fast_yuyue, "field 'llFastYuyue' and method 'onClick'");
    target.llFastYuyue = finder.castView(view, R.id.ll_fast_yuyue, "field 'llFastYuyue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv1_title, "field 'tv1Title'");
    target.tv1Title = finder.castView(view, R.id.tv1_title, "field 'tv1Title'");
    view = finder.findRequiredView(source, R.id.hlv1_hot_list, "field 'hlv1HotList'");
    target.hlv1HotList = finder.castView(view, R.id.hlv1_hot_list, "field 'hlv1HotList'");
    view = finder.findRequiredView(source, R.id.tv2_title, "field 'tv2Title'");
    target.tv2Title = finder.castView(view, R.id.tv2_title, "field 'tv2Title'");
    view = finder.findRequiredView(source, R.id.hlv2_city_wide_list, "field 'hlv2CityWideList'");
    target.hlv2CityWideList = finder.castView(view, R.id.hlv2_city_wide_list, "field 'hlv2CityWideList'");
    view = finder.findRequiredView(source, R.id.sv_scroll_view, "field 'svScrollView'");
    target.svScrollView = finder.castView(view, R.id.sv_scroll_view, "field 'svScrollView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_kefu_icon, "field 'ivKefuIcon' and method 'onClick'");
    target.ivKefuIcon = finder.castView(view, R.id.iv_kefu_icon, "field 'ivKefuIcon'");
    // The service icon goes to the same onClick as the four entry layouts. Its dialog behaviour is
    // chosen there by R.id.iv_kefu_icon.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hor_s_v, "field 'horSV'");
    target.horSV = finder.castView(view, R.id.hor_s_v, "field 'horSV'");
    view = finder.findRequiredView(source, R.id.banner_normal, "field 'mMZBannerView'");
    target.mMZBannerView = finder.castView(view, R.id.banner_normal, "field 'mMZBannerView'");
  }

  /**
   * Clears exactly the fourteen fields that bind filled, so the target no longer holds these
   * views. The click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.bannerContent = null;
    target.llSelfSelect = null;
    target.llCarPackage = null;
    target.llSelfDriver = null;
    target.llFastYuyue = null;
    target.tv1Title = null;
    target.hlv1HotList = null;
    target.tv2Title = null;
    target.hlv2CityWideList = null;
    target.svScrollView = null;
    target.swipeLayout = null;
    target.ivKefuIcon = null;
    target.horSV = null;
    target.mMZBannerView = null;
  }
}
