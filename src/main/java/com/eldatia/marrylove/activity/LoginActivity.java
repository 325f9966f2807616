/*
 * Runs the login screen, where every path ends in `postUserLogin`: either a phone number with an
 * SMS code, or third-party authorization through `UMShareAPI`. Sending a code calls `UserService`
 * on an IO thread, keeps the code returned in the response and starts a sixty-second countdown
 * that disables the send button. Login is attempted only when the typed code equals that stored
 * code. Authorization results reach `umAuthListener` after `onActivityResult` forwards them to the
 * share API, and the listener then posts the openid. A successful login either saves the user in
 * shared preferences and opens the main screen, or opens phone binding when the account has no
 * phone.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.wx.android.common.util.StringUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CodeBean;
import com.eldatia.marrylove.entity.model.LoginUserModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.RegexUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Supplies `BaseActivity` with this screen's layout id, title and `init` hook.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.iv_qq)
    ImageView ivQq;
    /**
     * Holds the code from the latest successful send response; it stays null until then, so the
     * login check cannot pass before a code arrives.
     */
    private String code;
    @Bind(R.id.tv_aj)
    TextView tvAj;
    private UserService newService;
    private UMShareAPI mShareAPI = null;
    /**
     * Countdown started by the latest successful send; `onDestroy` cancels it when it is non-null.
     */
    private GetCodeTimer mGetCodeTimer;
    private LinearLayout otherLoginLayout;
    private String isNewUser = "0";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        mShareAPI = UMShareAPI.get(this);

        // `getStringExtra` returns null when the "lingqu" extra is absent, which replaces the "0"
        // default.
        isNewUser = getIntent().getStringExtra("lingqu");
        // Used only for the SMS request; login itself goes through `HttpRequest.post`.
        newService = ServiceFactory.createOauthService(UserService.class);

        otherLoginLayout =(LinearLayout)findViewById(R.id.otherLoginLayout);

    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "登录";
    }


    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.iv_wechat, R.id.iv_qq,R.id.tv_aj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The phone number is validated before any request is built; an invalid number
                // only shows a toast.
                if (RegexUtil.isMobile(etPhone.getText().toString())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("command", "getMobileCode");
                    // Each SMS request carries a freshly generated random `serId`.
                    jsonObject.put("serId", UUID.randomUUID().toString());
                    jsonObject.put("mobilePhone", etPhone.getText().toString());
                    // The request runs on the IO scheduler, and results are observed on the main
                    // thread so `onNext` can start the timer that edits `tvSendCode`.
                    newService.requestSmsCode(OkHttpUtils.getBody(jsonObject))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CodeBean>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On error the timer is not started, so the send button stays
                                    // enabled for a retry.
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(CodeBean baseHttpBean) {
                                    ToastUtil.show(baseHttpBean.getMsg());
                                    code = baseHttpBean.getMobileCode();
                                    // Sixty seconds in steps of 1000 ms gives roughly one label
                                    // update per second.
                                    mGetCodeTimer = new GetCodeTimer(60000, 1000);
                                    mGetCodeTimer.start();
                                }
                            });

                } else {
                    ToastUtil.show("请输入正确的手机号");
                }
                break;
            case R.id.tv_login:
                // The login branch proceeds only when `AppUtils.isNotFastClick` returns true;
                // otherwise the click is silently ignored.
                if( AppUtils.isNotFastClick()){
                    if (RegexUtil.isMobile(etPhone.getText().toString())) {
                        // Both an empty input and a null `code` fail here, because `equals(null)`
                        // is false.
                        if (!StringUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().equals(code)) {
                            // Phone login sends type "1" with an empty openid, so the "otherogin"
                            // flag is not written on success.
                            postUserLogin("1", "");
                        } else {
                            ToastUtil.show("验证码有误");
                        }
                    } else {
                        ToastUtil.show("请输入正确的手机号");
                    }

                }



                break;
            case R.id.iv_wechat:
                // Authorization results arrive asynchronously in `umAuthListener` via
                // `onActivityResult`.
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_qq:
                mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.tv_aj:
                // Opens the agreement page in `HotWebViewActivity`, passing its title and address
                // as extras.
                startActivity(new Intent(this, HotWebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url",  "http://aj.example/aj//agreement/userProtocol.do"));
                break;
        }
    }

    /**
     * loginType   1手机号验证  2微信 3QQ
     **/
    public void postUserLogin(String loginType, String openid) {
        // The phone number is always read from `etPhone`, even for third-party logins where the
        // field may be empty; `RequesParamsUtils` builds the request parameters.
        HttpRequest.post("https://aj.example/aj/webApi.do", RequesParamsUtils.postUserLogin(this, loginType, etPhone.getText()
                .toString(), openid), new BaseHttpRequestCallback<LoginUserModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(LoginUserModel response) {
                // Any result other than `Constants.RESULT_CODE_STRING` shows the server's `msg` as
                // a toast and keeps the user on this screen.
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    // When the account has no phone ("1" means it has one), `BindPhoneActivity`
                    // receives `loginType` and `openid`, and this activity is not finished.
                    if (response.getItems().getCurrentUser().getHasMobilePhone().equals("1")) {
                        // Initialises the preferences helper with the context before the user
                        // fields are written.
                        SharedPreferencesUtils.init(mContext);
                        SharedPreferencesUtils.put("user_id", "" + response.getItems().getCurrentUser().getUserId());
                        SharedPreferencesUtils.put("user_phone", response.getItems().getCurrentUser().getMobilePhone());
                        SharedPreferencesUtils.put("user_name", response.getItems().getCurrentUser().getUserName());

                        SharedPreferencesUtils.put("user_invite", response.getItems().getCurrentUser().getInvitationCode());
                        // Also stores the phone in the static `Constants.mobilePhone`, which other
                        // screens can read without going to preferences.
                        Constants.mobilePhone = response.getItems().getCurrentUser().getMobilePhone();
                        // A non-empty openid means a WEIXIN or QQ login, so only those logins set
                        // the "otherogin" flag.
                        if (!TextUtils.isEmpty(openid)) {
                            SharedPreferencesUtils.put("otherogin", "1");
                        }
                        Intent intent = new Intent(mContext, NewMainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so pressing back from the main
                        // screen does not return here.
                        finish();
                    } else {
                        startActivity(new Intent(mContext, BindPhoneActivity.class)
                                .putExtra("loginType", loginType)
                                .putExtra("openid", openid));
                    }
                } else {
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // This code treats error 1003 as a timeout and shows a network hint; every other
                // code shows the library's message.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                } else {
                    ToastUtil.show("" + msg);
                }
            }
        });
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only WEIXIN and QQ start authorization on this screen, so every non-WEIXIN platform
            // is posted as type "3". For example, a QQ result with openid "x" calls
            // `postUserLogin("3", "x")`.
            if (platform == SHARE_MEDIA.WEIXIN) {
                postUserLogin("2", data.get("openid"));
            } else {
                postUserLogin("3", data.get("openid"));
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Reports only the outcome of removing an authorization, through toasts; it changes no login
     * state.
     */
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "delete Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "delete Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "delete Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share API finish a pending authorization and call
        // `umAuthListener`.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A non-static inner class, so it can reach `tvSendCode` of the enclosing activity.
     */
    class GetCodeTimer extends CountDownTimer {
        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it disabled for the whole countdown.
            tvSendCode.setEnabled(false);
            // The label shows whole seconds: for example, 45300 ms left gives 45300 / 1000 = 45,
            // so the text ends in "45S".
            tvSendCode.setText("倒计时" + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its original label so a new code can be
            // requested.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("发送验证码");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated binder; they stay null until this call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the views of a destroyed activity; the
        // timer is null when no code was ever sent.
        if (mGetCodeTimer != null) {
            mGetCodeTimer.cancel();
        }
        super.onDestroy();
    }
}
