/*
 * Shows a waiting screen titled 审核中 while an authentication is under review. Its only interaction
 * is the toolbar navigation button, which opens NewMainActivity and closes this screen rather than
 * simply going back.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

/**
 * 认证中
 */
public class AuthingActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because this screen is finished right after NewMainActivity starts, pressing
                // back from NewMainActivity does not return here.
                startActivity(new Intent(mContext, NewMainActivity.class));
                finish();
            }
        });

    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "审核中";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
