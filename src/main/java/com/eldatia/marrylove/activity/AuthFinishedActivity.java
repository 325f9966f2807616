/*
 * Shows the details of a broker's completed verification and offers a call to a fixed service
 * number. init takes a serializable Brokers object from the intent and writes its real name,
 * contact and company into text views. It labels the rebate target personal when the broker's user
 * id equals the rebate user id, and company otherwise. The activity itself is the click listener
 * for the revise and call views. Only the call view acts: it opens a confirm dialog whose positive
 * button dials if CALL_PHONE is granted and requests that permission if not.
 */
package com.eldatia.marrylove.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.model.UserInfoModel;

/**
 * Description:认证完成详情
 **/
public class AuthFinishedActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_true_name)
    TextView tvTrueName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_org_name)
    TextView tvOrgName;
    @Bind(R.id.tv_for)
    TextView tvFor;
    @Bind(R.id.tv_revise)
    TextView tvRevise;
    @Bind(R.id.tv_call)
    TextView tvCall;

    /**
     * The launching intent must carry this under "mBrokersBean", since init uses it without a null
     * check.
     */
    private UserInfoModel.Items.Brokers mBrokersBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth_finished;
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
        mBrokersBean = (UserInfoModel.Items.Brokers) getIntent().getSerializableExtra("mBrokersBean");
        // Prefixing an empty string turns a null getter result into the text "null" instead of
        // failing.
        tvTrueName.setText("" + mBrokersBean.getRealName());
        tvPhone.setText("" + mBrokersBean.getConcatWay());
        tvOrgName.setText("" + mBrokersBean.getCompanyName());
        // For example, userId "7" and rebateUserId "7" show 个人, while "7" and "9" show 公司;
        // getUserId must not return null, because equals is called on it.
        if (mBrokersBean.getUserId().equals(mBrokersBean.getRebateUserId())) {
            tvFor.setText("个人");
        } else {
            tvFor.setText("公司");
        }

        // Both views share this activity's onClick, which switches on the view id; tv_revise falls
        // to the default branch and does nothing.
        tvRevise.setOnClickListener(this);
        tvCall.setOnClickListener(this);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "认证结果";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields from this activity's window once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("提示").setMessage("将要拨打电话: 4000000000");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call at once rather than opening the dialer,
                        // which is why it needs the CALL_PHONE permission checked below.
                        Uri parse = Uri.parse("tel:4000000000");
                        Intent intent = new Intent(Intent.ACTION_CALL, parse);
                        intent.setData(parse);
                        //这里是判断是否有拨打电话的权限
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            // If the permission is missing, it is requested with request code 1
                            // and no call is placed; this class has no handler for the grant, so
                            // the user must press call again.
                            ActivityCompat.requestPermissions(AuthFinishedActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
                break;
            default:
                break;
        }
    }

}
