package com.eldatia.marrylove.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.newhttp.MyHttpCycleContext;

/**
 * Base of screens that set their layout and bind their views themselves (the home screen). Like
 * BaseActivity it is its own request context for RequesParamsUtils.
 */
public abstract class BaseOneActivity extends AppCompatActivity implements MyHttpCycleContext {
    protected Context mContext;
    private final String mHttpTaskKey = "HttpTaskKey_" + hashCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @Override
    public String getHttpTaskKey() {
        return mHttpTaskKey;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
