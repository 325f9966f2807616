/*
 * Connects SearchResultActivity's annotated view fields to the views in its layout and sends
 * clicks to its onClick handler. bind looks up each id in source through the Finder, casts the
 * view to the field's type and stores it on target. Four of the views (tv_search, ll_all,
 * ll_price, tv_color) also get a DebouncingOnClickListener that passes the tapped view to
 * target.onClick, which tells them apart by id. unbind clears the same ten fields, so the activity
 * no longer holds the views.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eldatia.marrylove.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id used here must exist in
   * the layout. The quoted text names the field, and the click method where there is one, for that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // The debouncing wrapper ignores rapid repeat clicks, so a quick double tap on the search
    // label still sends one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_all_txt, "field 'tvAllTxt'");
    target.tvAllTxt = finder.castView(view, R.id.tv_all_txt, "field 'tvAllTxt'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price_icon, "field 'ivPriceIcon'");
    target.ivPriceIcon = finder.castView(view, R.id.iv_price_icon, "field 'ivPriceIcon'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClick'");
    target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ll_no_search, "field 'llNoSearch'");
    target.llNoSearch = finder.castView(view, R.id.ll_no_search, "field 'llNoSearch'");
  }

  /**
   * Only the ten fields are nulled. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.tvAllTxt = null;
    target.llAll = null;
    target.ivPriceIcon = null;
    target.llPrice = null;
    target.tvColor = null;
    target.lvList = null;
    target.llNoSearch = null;
  }
}
