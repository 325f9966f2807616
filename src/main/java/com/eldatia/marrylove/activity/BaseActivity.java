package com.eldatia.marrylove.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.newhttp.MyHttpCycleContext;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutResId(), puts the title from
 * getTitleResId() on the layout's Toolbar (id toolbar, when there is one), binds the @Bind fields
 * and then calls init(). The screen is its own request context, so it can be handed to
 * RequesParamsUtils.
 */
public abstract class BaseActivity extends AppCompatActivity implements MyHttpCycleContext {
    protected Context mContext;
    /**
     * Root view of the screen's layout, used as the anchor of popups.
     */
    protected View mView;
    protected Toolbar mToolbar;
    /**
     * Loading dialog that screens show while a request runs.
     */
    protected Dialog dialog;
    private final String mHttpTaskKey = "HttpTaskKey_" + hashCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResId());
        mView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (applySystemBarDrawable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        String title = getTitleResId();
        if (mToolbar != null && title != null) {
            mToolbar.setTitle(title);
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        dialog = progressDialog;
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @Override
    public String getHttpTaskKey() {
        return mHttpTaskKey;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutResId();

    /**
     * Runs after the layout is set and the views are bound.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 是否需要渲染系统栏
     */
    protected abstract boolean applySystemBarDrawable();

    /**
     * Title text shown on the toolbar, or null to leave the toolbar's title as it is.
     */
    protected abstract String getTitleResId();
}
