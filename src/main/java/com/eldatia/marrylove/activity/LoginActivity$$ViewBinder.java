/*
 * Connects the login screen's layout views to the activity's fields and click handler. `bind`
 * looks up each required view by id, casts it into the matching field of the target, and gives the
 * five clickable views a debouncing listener. Each listener forwards to the target's single
 * `onClick`, which tells the views apart by id. `unbind` clears the same seven fields, so `bind`
 * must run against an inflated layout before the fields are used.
 */
package com.eldatia.marrylove.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // `findRequiredView` fails with the quoted description when the id is absent from
        // `source`, so every id bound here must exist in the login layout.
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");

        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");

        // For views that are both a field and a click target, one lookup serves both: the field is
        // cast from `view`, then the listener is set on that same `view`.
        view = (View) finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = (TextView) finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        // `DebouncingOnClickListener` suppresses rapid repeat clicks before calling `doClick`,
        // which limits the chance of double SMS requests or double logins.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // All five listeners call the same `target.onClick`, so adding a clickable
                        // view also needs a new case in that method's switch on view id.
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onClick'");
        target.ivWechat = (ImageView) finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
        target.ivQq = (ImageView) finder.castView(view, R.id.iv_qq, "field 'ivQq'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.tv_aj, "field 'tvAj' and method 'onClick'");
        target.tvAj = (TextView) finder.castView(view, R.id.tv_aj, "field 'tvAj'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(
            T target
    ) {
        // `unbind` nulls exactly the fields `bind` assigned; the click listeners stay attached to
        // the views themselves.
        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvLogin = null;
        target.ivWechat = null;
        target.ivQq = null;
        target.tvAj = null;
    }
}
