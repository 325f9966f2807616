/*
 * Lets the user change their nickname. A tap on submit first checks that the text field is not
 * empty, then posts a change-user-info command to the user service, and closes the screen once the
 * server reports success. The request is built as a JSON object and sent off the main thread, and
 * its reply or error is shown as a toast on the main thread. The toolbar's back arrow simply calls
 * onBackPressed.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.wx.android.common.util.StringUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改用户名
 */


public class EditUserNameActiviy extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the new nickname; onClick reads its text twice, once for the empty check and once for
     * the request body.
     */
    @Bind(R.id.et_device_number)
    EditText etDeviceNumber;
    @Bind(R.id.tv_sumit)
    TextView tvSumit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_username;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        return "修改用户名";
    }

    @OnClick(R.id.tv_sumit)
    public void onClick() {
        if (StringUtils.isEmpty(etDeviceNumber.getText().toString())) {
            ToastUtil.show("请输入要修改的昵称");
            return;
        }
        UserService service = ServiceFactory.createNewService(UserService.class);

        JSONObject jsonObject = new JSONObject();
        // Each request carries a fresh random UUID as serId, so two submits of the same nickname
        // still send different ids. The user id is read from shared preferences under user_id.
        jsonObject.put("command", "u_PostChangeUserInfoV2_0_0");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("nickname", etDeviceNumber.getText().toString());
        // The call runs on the IO scheduler and its callbacks are delivered on the main thread,
        // where the toast and finish calls below must run.
        service.changeUserInfo(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseHttpBean baseHttpBean) {
                        ToastUtil.show(baseHttpBean.getMsg());
                        // The screen closes only when the result equals
                        // Constants.RESULT_CODE_STRING. Any other result shows the message and
                        // leaves the field open for another try.
                        if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                            finish();
                        }
                    }
                });
    }
}
