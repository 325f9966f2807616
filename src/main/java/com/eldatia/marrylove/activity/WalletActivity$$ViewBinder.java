/*
 * Fills the twelve view fields of a WalletActivity from the wallet layout by id and sets them back
 * to null on unbind. The fields cover the toolbar, the amount text views, the entry views the
 * activity makes clickable, and a few more that it does not touch. Each lookup is required, so a
 * layout without one of these ids makes bind fail instead of leaving a field null.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view in source, where findRequiredView throws if the id is absent.
   * castView then assigns the view as the field's type, and the quoted text names that field in
   * the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_wallet_limit, "field 'tvWalletLimit'");
    target.tvWalletLimit = finder.castView(view, R.id.tv_wallet_limit, "field 'tvWalletLimit'");
    view = finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    target.tvWalletBalance = finder.castView(view, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    view = finder.findRequiredView(source, R.id.tv_wallet_red_packet, "field 'tvWalletRedPacket'");
    target.tvWalletRedPacket = finder.castView(view, R.id.tv_wallet_red_packet, "field 'tvWalletRedPacket'");
    view = finder.findRequiredView(source, R.id.tv_wallet_bill, "field 'tvWalletBill'");
    target.tvWalletBill = finder.castView(view, R.id.tv_wallet_bill, "field 'tvWalletBill'");
    view = finder.findRequiredView(source, R.id.tv_wallet_submit, "field 'tvWalletSubmit'");
    target.tvWalletSubmit = finder.castView(view, R.id.tv_wallet_submit, "field 'tvWalletSubmit'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_wallet_balance_one, "field 'tvWalletBalanceOne'");
    target.tvWalletBalanceOne = finder.castView(view, R.id.tv_wallet_balance_one, "field 'tvWalletBalanceOne'");
    // youhuijuan keeps its name as it stands; it is bound like the others, and the activity
    // registers it as a click source.
    view = finder.findRequiredView(source, R.id.youhuijuan, "field 'youhuijuan'");
    target.youhuijuan = finder.castView(view, R.id.youhuijuan, "field 'youhuijuan'");
    view = finder.findRequiredView(source, R.id.tv_wallet_history, "field 'tvWalletHistory'");
    target.tvWalletHistory = finder.castView(view, R.id.tv_wallet_history, "field 'tvWalletHistory'");
    // rl_red_packet is bound as a RelativeLayout, not a TextView, and the activity uses the whole
    // container as a click target.
    view = finder.findRequiredView(source, R.id.rl_red_packet, "field 'rlRedPacket'");
    target.rlRedPacket = finder.castView(view, R.id.rl_red_packet, "field 'rlRedPacket'");
  }

  /**
   * Clears all twelve fields assigned in bind, so the activity does not go on referring to views
   * of a layout that is gone.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvWalletLimit = null;
    target.tvWalletBalance = null;
    target.tvWalletRedPacket = null;
    target.tvWalletBill = null;
    target.tvWalletSubmit = null;
    target.ivSearch = null;
    target.tvEdit = null;
    target.tvWalletBalanceOne = null;
    target.youhuijuan = null;
    target.tvWalletHistory = null;
    target.rlRedPacket = null;
  }
}
