/*
 * Connects each view field of WriteAuthInfoActivity2 to the view with the matching id in bind, and
 * clears those same fields in unbind. For each field, bind runs two steps. It looks up the id in
 * source with findRequiredView, then casts the result to the field's type with castView. The
 * quoted description names the field so that a lookup or cast error points to it. unbind sets to
 * null the seventeen fields that bind fills, so the two methods must stay in step.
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

/**
 * The binder is generic over T, so it also serves subclasses of the activity. Both methods touch
 * the same seventeen fields.
 */
public class WriteAuthInfoActivity2$$ViewBinder<T extends WriteAuthInfoActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each pair of lines finds a view, then casts
        // it and stores it before the next id is read.
        View view;
        // findRequiredView raises an error when the id is absent from source, and the message uses
        // the description string. Every view listed here must therefore exist in the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView takes its target type from the field it is assigned to. A layout view of an
        // incompatible class fails here and reports the same description.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_person_name, "field 'etPersonName'");
        target.etPersonName = finder.castView(view, R.id.et_person_name, "field 'etPersonName'");
        view = finder.findRequiredView(source, R.id.et_company_phone, "field 'etCompanyPhone'");
        target.etCompanyPhone = finder.castView(view, R.id.et_company_phone, "field 'etCompanyPhone'");
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
        target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.iv1_photo, "field 'iv1Photo'");
        target.iv1Photo = finder.castView(view, R.id.iv1_photo, "field 'iv1Photo'");
        view = finder.findRequiredView(source, R.id.is1_visi, "field 'is1Visi'");
        target.is1Visi = finder.castView(view, R.id.is1_visi, "field 'is1Visi'");
        view = finder.findRequiredView(source, R.id.tv1_change, "field 'tv1Change'");
        target.tv1Change = finder.castView(view, R.id.tv1_change, "field 'tv1Change'");
        view = finder.findRequiredView(source, R.id.iv2_photo, "field 'iv2Photo'");
        target.iv2Photo = finder.castView(view, R.id.iv2_photo, "field 'iv2Photo'");
        view = finder.findRequiredView(source, R.id.is2_visi, "field 'is2Visi'");
        target.is2Visi = finder.castView(view, R.id.is2_visi, "field 'is2Visi'");
        view = finder.findRequiredView(source, R.id.tv2_change, "field 'tv2Change'");
        target.tv2Change = finder.castView(view, R.id.tv2_change, "field 'tv2Change'");
        view = finder.findRequiredView(source, R.id.id_progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.id_progressBar, "field 'mProgressBar'");
        // Here the field name and the id differ: mLoad receives the view whose id is
        // progressBar_des.
        view = finder.findRequiredView(source, R.id.progressBar_des, "field 'mLoad'");
        target.mLoad = finder.castView(view, R.id.progressBar_des, "field 'mLoad'");
        view = finder.findRequiredView(source, R.id.fl_click1, "field 'flClick1'");
        target.flClick1 = finder.castView(view, R.id.fl_click1, "field 'flClick1'");
        view = finder.findRequiredView(source, R.id.fl_click2, "field 'flClick2'");
        target.flClick2 = finder.castView(view, R.id.fl_click2, "field 'flClick2'");
        view = finder.findRequiredView(source, R.id.ll_change_bac1, "field 'llChangeBac1'");
        target.llChangeBac1 = finder.castView(view, R.id.ll_change_bac1, "field 'llChangeBac1'");
        view = finder.findRequiredView(source, R.id.ll_change_bac2, "field 'llChangeBac2'");
        target.llChangeBac2 = finder.castView(view, R.id.ll_change_bac2, "field 'llChangeBac2'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here. A view added to bind needs a matching line in
        // this method.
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
