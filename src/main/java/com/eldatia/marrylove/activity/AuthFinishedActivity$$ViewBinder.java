/*
 * Fills an AuthFinishedActivity's toolbar and six text views. Each is found by a required
 * resource-id lookup in the source and cast to its field type. No click listeners are attached
 * here; the activity sets its own on the revise and call views. unbind nulls the seven fields.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class AuthFinishedActivity$$ViewBinder<T extends AuthFinishedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_true_name, "field 'tvTrueName'");
    target.tvTrueName = finder.castView(view, R.id.tv_true_name, "field 'tvTrueName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_org_name, "field 'tvOrgName'");
    target.tvOrgName = finder.castView(view, R.id.tv_org_name, "field 'tvOrgName'");
    view = finder.findRequiredView(source, R.id.tv_for, "field 'tvFor'");
    target.tvFor = finder.castView(view, R.id.tv_for, "field 'tvFor'");
    view = finder.findRequiredView(source, R.id.tv_revise, "field 'tvRevise'");
    target.tvRevise = finder.castView(view, R.id.tv_revise, "field 'tvRevise'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
  }

  /**
   * Clears the view references; listeners the activity set on these views are not touched.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTrueName = null;
    target.tvPhone = null;
    target.tvOrgName = null;
    target.tvFor = null;
    target.tvRevise = null;
    target.tvCall = null;
  }
}
