/*
 * Lets the user enter a six-character invitation code and sends it with a useInvitationCode
 * command. The submit tap checks only the length. useInvitationCode then builds the JSON request,
 * runs it on the IO scheduler, and shows the server's message or the error text on the main
 * thread. The screen stays open whatever the outcome.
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

public class InviteCodeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code_submit)
    TextView tvCodeSubmit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_code;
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
    //使用邀请码
    private void useInvitationCode(String invitationCode) {
        // The request gets a fresh random serId and the user id stored under user_id in shared
        // preferences, and the code is sent exactly as typed.
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "useInvitationCode");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("invitationCode", invitationCode);
        newService.useInvitationCode(OkHttpUtils.getBody(jsonObject))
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
                        // The message is shown for any result, success or not, and the screen is
                        // not closed.
                        ToastUtil.show(baseHttpBean.getMsg());
                    }
                });
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "邀请码";
    }

    @OnClick(R.id.tv_code_submit)
    public void onClick() {
        // Only the character count is checked: "12345" and "1234567" are rejected with a toast,
        // while any six characters, letters or spaces included, go to the server.
        if(etCode.getText().toString().length()!=6){
            ToastUtil.show("请输入正确的邀请码");
        }else {
            useInvitationCode(etCode.getText().toString());
        }
    }
}
