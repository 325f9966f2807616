/*
 * Shows a screen with a fixed title, a back arrow that calls onBackPressed, and a submit view that
 * opens JoinTwoActivity without passing any extras.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldatia.marrylove.R;

public class JoinOneActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_auth_submit)
    TextView tvAuthSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "加盟爱嫁";
    }

    @OnClick(R.id.tv_auth_submit)
    public void onClick() {
        // There is no finish call, so this screen stays beneath the next one and back returns
        // here.
        startActivity(new Intent(mContext, JoinTwoActivity.class));
    }
}
