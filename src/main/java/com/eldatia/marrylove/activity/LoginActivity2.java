/*
 * Runs the login screen, which offers three routes: phone number plus SMS code, WeChat
 * authorization, and QQ authorization. Sending a code stores the server's reply in a field and
 * starts a 60-second countdown on the send button. Phone login checks the typed code against that
 * stored value and then calls postUserLogin with type "1". A successful third-party authorization
 * calls postUserLogin with type "2" or "3" and the returned openid. If the server reports that the
 * phone number is bound, the user fields are saved to shared preferences and MainActivity opens;
 * otherwise BindPhoneActivity opens with the login type and openid. init must run before any
 * click, because it creates the SDK handle and the request service.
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
import com.eldatia.marrylove.entity.UserBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.RegexUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 登录界面
 */
public class LoginActivity2 extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;//发送验证码
    @Bind(R.id.tv_login)
    TextView tvLogin;//登陆

    @Bind(R.id.iv_wechat)
    ImageView ivWechat;//微信登陆
    @Bind(R.id.iv_qq)
    ImageView ivQq;//qq登陆
    @Bind(R.id.iv_back)
    ImageView ivBack;//关闭login页面
    /**
     * Holds the code from the last successful send. It stays null until then, so the login check
     * fails for any input because equals(null) is false.
     */
    private String code;

    /**
     * Assigned in init. Third-party clicks and onActivityResult dereference it.
     */
    private UMShareAPI mShareAPI = null;
    private UserService newService;//登录接口
    /**
     * A new timer is created on each successful code send.
     */
    private GetCodeTimer mGetCodeTimer;
    private LinearLayout otherLoginLayout;

    //第三方授权相关的监听器，来自友盟
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // WEIXIN maps to login type "2", and every other platform (only QQ is requested here) maps
        // to "3". If the result map has no "openid" key, null is passed on, and the "otherogin"
        // flag is then skipped because TextUtils.isEmpty(null) is true.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                postUserLogin("2", data.get("openid"));
            } else {
                postUserLogin("3", data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failure and cancel only show a toast; no login request is made.
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    //删除授权的监听器
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(getApplicationContext(), "delete Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "delete Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "delete Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * Builds the social SDK handle and the service used for SMS and login requests; the click
     * paths below depend on both being set.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = LoginActivity2.this;
        mShareAPI = UMShareAPI.get(this);
        newService = ServiceFactory.createOauthService(UserService.class);
        otherLoginLayout = (LinearLayout) findViewById(R.id.otherLoginLayout);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "登录";
    }

    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.iv_wechat, R.id.iv_qq, R.id.iv_back})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The binder routes clicks on all five ids to this
        // method.
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The number is checked locally first, so an invalid number never reaches the
                // server.
                if (!RegexUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("command", "getMobileCode");
                    // A fresh random serId is generated for each request, so repeated sends never
                    // share one.
                    jsonObject.put("serId", UUID.randomUUID().toString());
                    jsonObject.put("mobilePhone", etPhone.getText().toString());
                    // The request runs on an IO thread and results arrive on the main thread, so
                    // onNext can show toasts and start a timer that touches the button.
                    newService.requestSmsCode(OkHttpUtils.getBody(jsonObject))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<CodeBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(CodeBean baseHttpBean) {
                                    ToastUtil.show(baseHttpBean.getMsg());
                                    // This value is what the login branch compares against the
                                    // typed code.
                                    code = baseHttpBean.getMobileCode();

                                    // 60000 ms in total with 1000 ms ticks, so the label counts
                                    // down from roughly 59 seconds.
                                    mGetCodeTimer = new GetCodeTimer(60000, 1000);
                                    mGetCodeTimer.start();
                                }
                            });
                }
                break;
            case R.id.tv_login:
                if (!RegexUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号");
                } else if (StringUtils.isEmpty(etCode.getText().toString()) || !(etCode.getText().toString().equals(code))) {

                    // Reached when the code field is empty, when it differs from the stored code,
                    // or when no code has arrived yet.
                    ToastUtil.show("验证码有误");
                } else {
                    // Phone login sends type "1" with an empty openid, so the "otherogin" flag is
                    // not written for it.
                    postUserLogin("1", "");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Authorization finishes asynchronously: the SDK returns through onActivityResult and
            // then calls umAuthListener.
            case R.id.iv_wechat:
                //微信授权
                mShareAPI.doOauthVerify(LoginActivity2.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_qq:
                //qq授权
                mShareAPI.doOauthVerify(LoginActivity2.this, SHARE_MEDIA.QQ, umAuthListener);
                break;
        }

    }

    //登录接口
    public void postUserLogin(String loginType, String openid) {
        // The request parameters are built from loginType, the current phone field text and
        // openid; the phone field is read for third-party logins as well.
        HttpRequest.post("https://api.example/aj/webApi.do",
                RequesParamsUtils.postUserLogin(LoginActivity2.this, loginType, etPhone.getText().toString(), openid),

                new BaseHttpRequestCallback<UserBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @SuppressLint("StringFormatMatches")
                    @Override
                    protected void onSuccess(UserBean response) {
                        // Only a result equal to Constants.RESULT_CODE_STRING counts as success;
                        // any other result shows the server's message.
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            // "hasMobilePhone".equals("1")为已经绑定手机号
                            if (response.getHasMobilePhone().equals("1")) {
                                // The preferences helper is initialised with the context before
                                // the puts that follow.
                                SharedPreferencesUtils.init(mContext);
                                SharedPreferencesUtils.put("user_id", response.getUserId());
                                SharedPreferencesUtils.put("user_phone", response.getMobilePhone());
                                SharedPreferencesUtils.put("user_name", response.getUserName());
                                SharedPreferencesUtils.put("user_invite", response.getInvitationCode());
                                SharedPreferencesUtils.put("user_auth", response.getIsAuthentication());
                                // Also keeps the phone number in a static field, which outlives
                                // this activity.
                                Constants.mobilePhone = response.getMobilePhone();
                                // Only third-party logins have a non-empty openid, so only they
                                // set the "otherogin" flag to "1".
                                if (!TextUtils.isEmpty(openid)) { //截取到openid值
                                    SharedPreferencesUtils.put("otherogin", "1");

                                }
                                Intent intent = new Intent(mContext, MainActivity.class);
                                startActivity(intent);
                                // Finishing removes the login screen from the back stack, so Back
                                // from MainActivity does not return here.
                                finish();
                            } else {

                                // This activity is not finished here, so leaving the binding
                                // screen comes back to login.
                                startActivity(new Intent(mContext, BindPhoneActivity.class)
                                        .putExtra("loginType", loginType)
                                        .putExtra("openid", openid));
                            }
                        } else {

                            // Appending "" gives the toast a non-null string even when msg is
                            // null.
                            Toast.makeText(mContext, response.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Error code 1003 gets the network-timeout message.
                        if (errorCode == 1003) {
                            ToastUtil.show("请求超时了，请检查您的网络");
                        } else {
                            // An empty failure message falls back to the generic "login failed"
                            // text.
                            ToastUtil.show(TextUtils.isEmpty(msg) ? "登录失败" : msg);
                        }
                    }
                });
    }

    /**
     * Builds the login JSON with its own random serId, adds the phone number only for type "1",
     * and posts it through the request service. onNext saves the user and navigates the same way
     * postUserLogin does, but without checking a result code.
     */
    private void login(String loginType, String openid) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("command", "u_PostUserLoginV1_9_4");
        jsonObject1.put("serId", UUID.randomUUID().toString());
        if (loginType.equals("1")) {
            jsonObject1.put("mobilePhone", etPhone.getText().toString());
        }

        jsonObject1.put("loginType", loginType);
        jsonObject1.put("threePartyAccount", openid);
        jsonObject1.put("mobileType", "1");
        jsonObject1.put("clientId", "");

        newService.login(OkHttpUtils.getBody(jsonObject1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors only show the exception message.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // "hasMobilePhone".equals("1")为已经绑定手机号
                        if (userBean.getHasMobilePhone().equals("1")) {
                            SharedPreferencesUtils.init(mContext);
                            SharedPreferencesUtils.put("user_id", userBean.getUserId());
                            SharedPreferencesUtils.put("user_phone", userBean.getMobilePhone());
                            SharedPreferencesUtils.put("user_name", userBean.getUserName());
                            SharedPreferencesUtils.put("user_invite", userBean.getInvitationCode());
                            SharedPreferencesUtils.put("user_auth", userBean.getIsAuthentication());
                            Constants.mobilePhone = userBean.getMobilePhone();
                            if (!TextUtils.isEmpty(openid)) {
                                SharedPreferencesUtils.put("otherogin", "1");

                            }
                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {

                            startActivity(new Intent(mContext, BindPhoneActivity.class)
                                    .putExtra("loginType", loginType)
                                    .putExtra("openid", openid));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //将授权结果交给友盟处理
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }

    // 发送验证码的获取发送的倒计时
    class GetCodeTimer extends CountDownTimer {

        /**
         * Takes the total duration and the tick interval, both in milliseconds.
         */
        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, and integer division shows whole seconds; for
            // example, 59500 ms left displays as "59".
            tvSendCode.setEnabled(false);
            tvSendCode.setText("倒计时" + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled and its original label restored,
            // so another code can be requested.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("发送验证码");
        }
    }

}
