/*
 * Settings screen: BaseActivity's onCreate sets activity_setting, puts "设置" on the toolbar and
 * then calls init. init wires the back arrow and the three entry rows, and every tap on a row
 * comes to onClick, which starts the matching screen.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldatia.marrylove.R;

/**
 * 设置: entries that open the about, feedback and invitation-code screens.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // mContext is already this after BaseActivity's onCreate, so setting it again changes
        // nothing.
        mContext = this;
        // activity_setting must contain a Toolbar with id toolbar; otherwise mToolbar is null and
        // this call throws before any row gets its listener.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_set_about).setOnClickListener(this);
        findViewById(R.id.tv_set_feedback).setOnClickListener(this);
        findViewById(R.id.tv_set_invite_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id other than the three rows matches no case, and nothing starts.
        switch (view.getId()) {
            case R.id.tv_set_about://关于我们
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.tv_set_feedback://意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.tv_set_invite_code://邀请码
                startActivity(new Intent(mContext, InviteCodeActivity.class));
                break;
        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "设置";
    }
}
