/*
 * Links a phone number to a third-party account. The user requests an SMS code; the server's reply
 * stores that code and starts a 60-second countdown that disables the send button. Tapping login
 * checks the phone format and compares the typed code with the stored one. On a match, login sends
 * the phone with the loginType and openid from the launching Intent, then fetches the user's
 * profile, saves it to SharedPreferences and replaces this screen with NewMainActivity. The
 * requests run on the io scheduler and deliver on the main thread.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.wx.android.common.util.StringUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CodeBean;
import com.eldatia.marrylove.entity.UserBean;
import com.eldatia.marrylove.entity.UserInfoBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.RegexUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;

    private UMShareAPI mShareAPI = null;
    private LinearLayout otherLoginLayout;
    /**
     * Built with createOauthService in init and shared by all three requests.
     */
    private UserService newService;
    /**
     * At most one countdown runs: a new code cancels the previous timer first, and onDestroy
     * cancels whatever is left.
     */
    private GetCodeTimer mGetCodeTimer;
    /**
     * Holds the last code returned by the server. It is null until the first reply, so login fails
     * the code check before any code has been sent.
     */
    private String code;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        mShareAPI = UMShareAPI.get(this);
        // Must run before any click, since both request paths call newService.
        newService = ServiceFactory.createOauthService(UserService.class);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "绑定";
    }

    @OnClick({R.id.tv_send_code, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The format check happens before any request; RegexUtil decides what counts as a
                // mobile number.
                if (!RegexUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                    break;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("command", "getMobileCode");
                jsonObject.put("serId", UUID.randomUUID().toString());
                jsonObject.put("mobilePhone", etPhone.getText().toString());
                // The request is sent as JSON through OkHttpUtils.getBody, with a fresh serId for
                // each request.
                newService
                        .requestSmsCode(OkHttpUtils.getBody(jsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CodeBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The raw exception message is shown as the toast.
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(CodeBean baseHttpBean) {
                                ToastUtil.show(baseHttpBean.getMsg());
                                // Overwrites any earlier code, so only the most recent SMS code
                                // passes the check at login.
                                code = baseHttpBean.getMobileCode();
                                if (mGetCodeTimer != null) {
                                    mGetCodeTimer.cancel();
                                }
                                // 60000 ms with 1000 ms ticks counts the label down once a second
                                // before onFinish restores it.
                                mGetCodeTimer = new GetCodeTimer(60000, 1000);
                                mGetCodeTimer.start();
                            }
                        });
                break;
            case R.id.tv_login:

                // The phone is checked again because the field may have changed since the code was
                // sent.
                if (!RegexUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                    break;
                }
                // Empty input is rejected first; otherwise the typed code must equal code exactly,
                // so "0123" does not match "123".
                if (StringUtils.isEmpty(etCode.getText().toString()) || !etCode.getText().toString().equals(code)) {
                    ToastUtil.show("验证码有误");
                    break;
                }
                // loginType and openid come from extras of the Intent that opened this screen;
                // getStringExtra gives null for any extra the caller left out.
                login(getIntent().getStringExtra("loginType"), getIntent().getStringExtra("openid"));
                break;
        }
    }

    /**
     * Makes two chained requests: bindPhone, then, in its onNext, getUserInfo for the returned
     * userId. An error at either step only shows a toast and leaves the user on this screen.
     */
    private void login(String loginType, String openid) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("command", "modifyUserPhone");
        jsonObject1.put("serId", UUID.randomUUID().toString());
        jsonObject1.put("mobilePhone", etPhone.getText().toString());
        jsonObject1.put("loginType", loginType);
        jsonObject1.put("threePartyAccount", openid);
        newService
                .bindPhone(OkHttpUtils.getBody(jsonObject1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // This inner jsonObject1 shadows the method's own; the outer body has
                        // already been sent.
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("command", "userInfo");
                        jsonObject1.put("serId", UUID.randomUUID().toString());
                        jsonObject1.put("userId", userBean.getUserId());
                        newService
                                .getUserInfo(OkHttpUtils.getBody(jsonObject1))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<UserInfoBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtil.show(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(UserInfoBean userBean) {
                                        // SharedPreferencesUtils is initialised with this context
                                        // before the four profile values are written.
                                        SharedPreferencesUtils.init(mContext);
                                        SharedPreferencesUtils.put("user_id", userBean.getUserId());
                                        SharedPreferencesUtils.put("user_phone", userBean.getMobilePhone());
                                        SharedPreferencesUtils.put("user_name", userBean.getUserName());
                                        SharedPreferencesUtils.put("user_invite", userBean.getInvitationCode());
                                        // The otherogin flag is written only when an openid was
                                        // supplied; without one it is left as it was, not cleared.
                                        if (!TextUtils.isEmpty(openid)) {
                                            SharedPreferencesUtils.put("otherogin", "1");
                                        }
                                        Intent intent = new Intent(mContext, NewMainActivity.class);
                                        startActivity(intent);
                                        // finish removes this screen, so pressing back does not
                                        // return to it from NewMainActivity.
                                        finish();
                                    }
                                });
                    }
                });
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String openid;
            if (platform == SHARE_MEDIA.WEIXIN) {
                openid = data.get("openid");
                login("2", openid);
            } else {
                openid = data.get("openid");
                login("3", openid);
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
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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
        // Passes every activity result on to mShareAPI as well as to the base class.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvSendCode after the screen is gone.
        if (mGetCodeTimer != null) {
            mGetCodeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * CountDownTimer delivers callbacks on the thread that created it; here that is the main
     * thread through the Rx onNext, so the callbacks can touch tvSendCode directly.
     */
    class GetCodeTimer extends CountDownTimer {

        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on each tick keeps the send button off for the whole countdown; for
            // example, 45300 ms left shows "倒计时45S".
            tvSendCode.setEnabled(false);
            tvSendCode.setText("倒计时" + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Re-enables sending and restores the label once the countdown runs out.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("发送验证码");
        }
    }
}
