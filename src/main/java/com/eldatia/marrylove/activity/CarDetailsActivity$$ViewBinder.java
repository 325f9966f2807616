/*
 * Connects the views of the car-details layout to the fields of a CarDetailsActivity and sends
 * clicks on seven of those views to the activity's single onClick method. bind looks up each id in
 * source and casts the view to the type of the field it fills. For the clickable ids, bind also
 * attaches a debounced listener. unbind clears the fields again. bind must run before the activity
 * reads any bound field, and those fields are null again after unbind.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.eldatia.marrylove.R;

public class CarDetailsActivity$$ViewBinder<T extends CarDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each setOnClickListener call must come right after its own
    // findRequiredView, before view is reassigned, or the listener would land on the wrong view.
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so
    // every one of these views must exist in the layout. castView then returns the view as the
    // type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.banner_content, "field 'bannerContent'");
    target.bannerContent = finder.castView(view, R.id.banner_content, "field 'bannerContent'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.tv_car_price, "field 'tvCarPrice'");
    target.tvCarPrice = finder.castView(view, R.id.tv_car_price, "field 'tvCarPrice'");
    view = finder.findRequiredView(source, R.id.tv_car_mileage, "field 'tvCarMileage'");
    target.tvCarMileage = finder.castView(view, R.id.tv_car_mileage, "field 'tvCarMileage'");
    view = finder.findRequiredView(source, R.id.tv_car_outrange, "field 'tvCarOutrange'");
    target.tvCarOutrange = finder.castView(view, R.id.tv_car_outrange, "field 'tvCarOutrange'");
    view = finder.findRequiredView(source, R.id.tv_car_time, "field 'tvCarTime'");
    target.tvCarTime = finder.castView(view, R.id.tv_car_time, "field 'tvCarTime'");
    view = finder.findRequiredView(source, R.id.tv_car_outtime, "field 'tvCarOuttime'");
    target.tvCarOuttime = finder.castView(view, R.id.tv_car_outtime, "field 'tvCarOuttime'");
    // The description names both the field and onClick because this one view fills tvCarNext and
    // also forwards its clicks to the activity.
    view = finder.findRequiredView(source, R.id.tv_car_next, "field 'tvCarNext' and method 'onClick'");
    target.tvCarNext = finder.castView(view, R.id.tv_car_next, "field 'tvCarNext'");
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick. doClick
    // hands the view to target.onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_instruction, "field 'webInstruction'");
    target.webInstruction = finder.castView(view, R.id.web_instruction, "field 'webInstruction'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // rl_shopping_car is stored in ivShoppingCar, which the activity declares as a RelativeLayout,
    // so castView yields that type here.
    view = finder.findRequiredView(source, R.id.rl_shopping_car, "field 'ivShoppingCar' and method 'onClick'");
    target.ivShoppingCar = finder.castView(view, R.id.rl_shopping_car, "field 'ivShoppingCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onClick'");
    target.ivBuy = finder.castView(view, R.id.iv_buy, "field 'ivBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_car_package, "field 'rvCarPackage'");
    target.rvCarPackage = finder.castView(view, R.id.rv_car_package, "field 'rvCarPackage'");
    view = finder.findRequiredView(source, R.id.tv_shoppingcar_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_shoppingcar_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = finder.castView(view, R.id.rl_collect, "field 'rlCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = finder.castView(view, R.id.tv_kefu, "field 'tvKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id gets only a click listener and no field. The activity looks the view up itself with
    // findViewById, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.new_RelativeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the activity keeps no view references after unbinding.
   * The click listeners are not removed; they stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.bannerContent = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvCarMileage = null;
    target.tvCarOutrange = null;
    target.tvCarTime = null;
    target.tvCarOuttime = null;
    target.tvCarNext = null;
    target.webInstruction = null;
    target.ivCollect = null;
    target.ivShoppingCar = null;
    target.ivBuy = null;
    target.ivSelect = null;
    target.rvCarPackage = null;
    target.tvNum = null;
    target.ivSearch = null;
    target.tvEdit = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.tvColor = null;
    target.tvKefu = null;
  }
}
