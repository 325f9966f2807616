/*
 * Shows where the user's verification stands and routes the submit view to match. init reads
 * userStatus from the intent, with 999 as the default. It labels the button for status 1 (passed),
 * 3 (in progress) and 2 (failed), and any other value keeps the text from the layout. A click only
 * shows a notice while the status is 3; every other value opens WriteAuthInfoActivity.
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
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.utils.ToastUtil;

public class AuthFlowActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_auth_submit)
    TextView tvAuthSubmit;
    @Bind(R.id.tv_edit)
    TextView tvEdit;

    private ResultAuthBean resultAuthBean;
    /**
     * 999 stands for no status given, and it matches none of the three labelled cases.
     */
    private int userStatus = 999;//1审核通过 2审核未通过 3审核中

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth_one;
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
        // A missing extra gives 999, which matches no branch, so the label keeps its text from the
        // layout.
        userStatus = getIntent().getIntExtra("userStatus", 999);
        if (userStatus == 1) {
            tvAuthSubmit.setText("认证通过");
        } else if (userStatus == 3) {
            tvAuthSubmit.setText("认证中");
        } else if (userStatus == 2) {
            tvAuthSubmit.setText("认证失败");
        }

    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }


    @Override
    protected String getTitleResId() {
        return "认证";
    }

    @OnClick(R.id.tv_auth_submit)
    public void onClick() {
        // Status 1 (passed), 2 and 999 all fall to the else branch and open the info form.
        if (userStatus == 3) {
            ToastUtil.show("正在认证您的信息");
        } else {
            startActivity(new Intent(mContext, WriteAuthInfoActivity.class));
        }
    }
}
