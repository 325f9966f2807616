/*
 * Shows the enterprise authentication form. If the ResultAuthBean passed in the intent has status
 * "1", the form is filled from it, locked, and its submit button hidden. Otherwise the user enters
 * their details, and onClick checks three of them and disables the button. useAuthCode then sends
 * an addUserAuthentication request off the main thread and handles the reply on the main thread.
 * Success posts event 102 and returns to MainActivity; failure shows the error and re-enables the
 * button.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 企业认证
 */
public class AuthTwoActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_company_addr)
    EditText etCompanyAddr;
    @Bind(R.id.et_company_addr_detail)
    EditText etCompanyAddrDetail;
    @Bind(R.id.et_company_user)
    EditText etCompanyUser;
    @Bind(R.id.et_company_phone)
    EditText etCompanyPhone;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private ResultAuthBean resultAuthBean;
    private TextView et_person_name;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth_two;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        et_person_name = (TextView) findViewById(R.id.et_person_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getSerializableExtra returns null when the "ResultAuthBean" extra is missing, and the
        // next line would then throw, so every caller must supply it.
        resultAuthBean = (ResultAuthBean) getIntent().getSerializableExtra("ResultAuthBean");
        // The status is compared as a string, and writing "1".equals means a null status simply
        // leaves the form editable.
        if ("1".equals(resultAuthBean.getUserCerStatus())) {
            etCompanyName.setEnabled(false);
            etCompanyAddr.setEnabled(false);
            etCompanyUser.setEnabled(false);
            etCompanyPhone.setEnabled(false);
            et_person_name.setEnabled(false);
            etCompanyName.setText(resultAuthBean.getOrgName());
            etCompanyUser.setText(resultAuthBean.getLegalRepresentative());
            etCompanyPhone.setText(resultAuthBean.getTelPhone());
            et_person_name.setText(resultAuthBean.getTrueName());

            // Hiding the button removes the only path to onClick, which makes the screen
            // read-only.
            tvSubmit.setVisibility(View.GONE);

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


    /**
     * Each call builds a fresh request with a new random serId. userId comes from the "user_id"
     * shared preference, and the other values are read from the name, company, legal
     * representative and phone fields; the two address fields are not sent.
     */
    private void useAuthCode() {
        UserService userService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "addUserAuthentication");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("trueName", et_person_name.getText().toString());
        jsonObject.put("orgName", etCompanyName.getText().toString());
        jsonObject.put("legalRepresentative", etCompanyUser.getText().toString());
        jsonObject.put("telPhone", etCompanyPhone.getText().toString());
        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // so they can touch views.
        userService.addUserAuthentication(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpBean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // onClick disabled the button, so turning it back on here is what lets the user
                // retry after a failure.
                ToastUtil.show(e.getMessage());
                tvSubmit.setClickable(true);
            }

            @Override
            public void onNext(BaseHttpBean baseHttpBean) {
                ToastUtil.show(baseHttpBean.getMsg());
                // This posts code 102 with an empty payload on the default bus, for any subscriber
                // that reacts to it.
                EventBus.getDefault().post(new EventBusBean(102, ""));
                // CLEAR_TOP finishes the activities above an existing MainActivity, including this
                // one. The button is left disabled on this path.
                startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // The checks run in order: name, then phone, then company name, and the first empty one
        // shows its toast and stops. For example, a name of "A" with an empty phone shows
        // "联系方式不能为空" and sends nothing. The legal representative field is not checked.
        if (TextUtils.isEmpty(et_person_name.getText().toString())) {
            ToastUtil.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etCompanyPhone.getText().toString())) {
            ToastUtil.show("联系方式不能为空");
            return;
        }

        if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
            ToastUtil.show("公司名称不能为空");
            return;
        }
        // Disabling the button before sending blocks repeat submissions while the request is in
        // flight; only onError re-enables it.
        tvSubmit.setClickable(false);
        useAuthCode();
    }
}
