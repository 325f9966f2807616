/*
 * Connects the view fields of WriteAuthInfoActivity to views in a layout and clears them again.
 * bind looks up each of the seventeen views by id on the given source, casts it to the field's
 * declared type and assigns it to the target. unbind sets the same seventeen fields back to null.
 * ButterKnife.bind(this) in WriteAuthInfoActivity.onCreate leads to this bind, so the activity's
 * fields are only usable after that call.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

public class WriteAuthInfoActivity$$ViewBinder<T extends WriteAuthInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires a view with the id to exist on source, using the quoted
   * field description in the failure message, and then casts it to the field type. A layout that
   * lacks an id, or holds a different view class, fails here rather than later inside the
   * activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
    target.etPersonName = (EditText) finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
    view = (View) finder.findRequiredView(source, R.id.et_company_phone, "field 'etCompanyPhone'");
    target.etCompanyPhone = (EditText) finder.castView(view, R.id.et_company_phone, "field 'etCompanyPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = (EditText) finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = (View) finder.findRequiredView(source, R.id.iv1_photo, "field 'iv1Photo'");
    target.iv1Photo = (ImageView) finder.castView(view, R.id.iv1_photo, "field 'iv1Photo'");
    view = (View) finder.findRequiredView(source, R.id.is1_visi, "field 'is1Visi'");
    target.is1Visi = (TextView) finder.castView(view, R.id.is1_visi, "field 'is1Visi'");
    view = (View) finder.findRequiredView(source, R.id.tv1_change, "field 'tv1Change'");
    target.tv1Change = (TextView) finder.castView(view, R.id.tv1_change, "field 'tv1Change'");
    view = (View) finder.findRequiredView(source, R.id.iv2_photo, "field 'iv2Photo'");
    target.iv2Photo = (ImageView) finder.castView(view, R.id.iv2_photo, "field 'iv2Photo'");
    view = (View) finder.findRequiredView(source, R.id.is2_visi, "field 'is2Visi'");
    target.is2Visi = (TextView) finder.castView(view, R.id.is2_visi, "field 'is2Visi'");
    view = (View) finder.findRequiredView(source, R.id.tv2_change, "field 'tv2Change'");
    target.tv2Change = (TextView) finder.castView(view, R.id.tv2_change, "field 'tv2Change'");
    // Field names do not follow the ids here: id_progressBar fills mProgressBar and
    // progressBar_des fills mLoad, so renaming either side means this binder and the activity's
    // @Bind annotations must still agree.
    view = (View) finder.findRequiredView(source, R.id.id_progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.id_progressBar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.progressBar_des, "field 'mLoad'");
    target.mLoad = (TextView) finder.castView(view, R.id.progressBar_des, "field 'mLoad'");
    view = (View) finder.findRequiredView(source, R.id.fl_click1, "field 'flClick1'");
    target.flClick1 = (FrameLayout) finder.castView(view, R.id.fl_click1, "field 'flClick1'");
    view = (View) finder.findRequiredView(source, R.id.fl_click2, "field 'flClick2'");
    target.flClick2 = (FrameLayout) finder.castView(view, R.id.fl_click2, "field 'flClick2'");
    view = (View) finder.findRequiredView(source, R.id.ll_change_bac1, "field 'llChangeBac1'");
    target.llChangeBac1 = (LinearLayout) finder.castView(view, R.id.ll_change_bac1, "field 'llChangeBac1'");
    view = (View) finder.findRequiredView(source, R.id.ll_change_bac2, "field 'llChangeBac2'");
    target.llChangeBac2 = (LinearLayout) finder.castView(view, R.id.ll_change_bac2, "field 'llChangeBac2'");
  }

  /**
   * Nulls exactly the fields assigned in bind so the activity stops holding the views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etPersonName = null;
    target.etCompanyPhone = null;
    target.etCompanyName = null;
    target.tvSubmit = null;
    target.iv1Photo = null;
    target.is1Visi = null;
    target.tv1Change = null;
    target.iv2Photo = null;
    target.is2Visi = null;
    target.tv2Change = null;
    target.mProgressBar = null;
    target.mLoad = null;
    target.flClick1 = null;
    target.flClick2 = null;
    target.llChangeBac1 = null;
    target.llChangeBac2 = null;
  }
}
