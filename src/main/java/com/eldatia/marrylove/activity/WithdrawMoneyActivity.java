/*
 * Runs a withdrawal form. It shows the balance passed in the "money" extra and pre-fills the real
 * name and account from shared preferences. An SMS code request stores the returned code and
 * starts a 60-second countdown on the code button. Submitting checks the amount, account, name and
 * code locally, then posts a presentApplication request. On success it saves the name and account
 * for next time and shows a dialog that closes the screen. onDestroy cancels the countdown and any
 * pending withdrawal subscription.
 */
package com.eldatia.marrylove.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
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
import com.eldatia.marrylove.entity.CodeBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */

public class WithdrawMoneyActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @Bind(R.id.et_withdraw_account)
    EditText etWithdrawAccount;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.tv_get_yzm)
    TextView tvGetYzm;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Looked up with findViewById in init, not through the binder.
     */
    private TextView tv_edit;
    private UserService newService;
    /**
     * Balance string from the intent, used as the upper limit for the amount; if the extra is
     * missing it parses as 0, so every positive amount is rejected as too large.
     */
    private String money;
    /**
     * Set from the SMS response; until the first code arrives it is null, and the code check fails
     * for any input.
     */
    private String code;
    private GetCodeTimer mGetCodeTimer;
    /**
     * Kept so a new submission or onDestroy can cancel a response still pending.
     */
    private Subscription mWithdrawSubscription;
    TextView et_withdraw_truename;

    @Override
    protected int getLayoutResId() {
        return R.layout.actvity_withdraw_money2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_edit.setText("提现记录");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WithdrawalsRecord.class));
            }
        });
        // The preferences helper is initialised before the reads below and the writes after a
        // successful withdrawal.
        SharedPreferencesUtils.init(mContext);
        et_withdraw_truename = (TextView) findViewById(R.id.et_withdraw_truename);
        // The name and account are only pre-filled when a non-empty value was saved by an earlier
        // successful withdrawal.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_truename"))){
            et_withdraw_truename.setText(SharedPreferencesUtils.getString("user_truename"));
        }
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getString("user_account"))){
            etWithdrawAccount.setText(SharedPreferencesUtils.getString("user_account"));
        }
        newService = ServiceFactory.createNewService(UserService.class);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
         money = intent.getStringExtra("money");
        // The raw extra is shown as given; parsing happens only when the amount is validated.
        tvTotalMoney.setText(money);
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "提现";
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button, and unsubscribing stops
        // onNext from opening a dialog, once the activity is gone.
        if (mGetCodeTimer != null) {
            mGetCodeTimer.cancel();
        }
        if (mWithdrawSubscription != null) {
            mWithdrawSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Turns text into an amount, giving 0 for null or non-numeric input, e.g. "12.5" gives 12.5f
     * and "abc" gives 0f; callers treat 0 as invalid.
     */
    private static float parseAmount(String s) {
        if (s == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @OnClick({R.id.tv_get_yzm, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("command", "getMobileCode");
                // Each request carries a fresh random serId.
                jsonObject.put("serId", UUID.randomUUID().toString());
                jsonObject.put("mobilePhone", SharedPreferencesUtils.getString("user_phone"));
                // The call runs on the IO scheduler and results come back on the main thread,
                // because the callbacks show toasts and drive the button timer.
                newService.requestSmsCode(OkHttpUtils.getBody(jsonObject)).subscribeOn(Schedulers.io())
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
                                // Kept for the local comparison with what the user types in etYzm.
                                code = baseHttpBean.getMobileCode();
                                // Cancelling the previous timer first means only one countdown
                                // updates the button.
                                if (mGetCodeTimer != null) {
                                    mGetCodeTimer.cancel();
                                }
                                // Counts down about 60 seconds, updating once per second; onTick
                                // keeps the button disabled until onFinish.
                                mGetCodeTimer = new GetCodeTimer(60000, 1000);
                                mGetCodeTimer.start();
                            }
                        });
                break;
            case R.id.tv_withdraw:
                if (AppUtils.isNotFastClick()) {
                    // Rejects an empty amount or one that parses to 0 or less, e.g. "0", "-5" or
                    // "abc", with the toast in the else branch.
                    if (!TextUtils.isEmpty(etWithdrawMoney.getText().toString())&&!(parseAmount(etWithdrawMoney.getText().toString())<=0)) {
                        // Example: balance "100" and input "150" fail here, while "100.00" passes
                        // because the values are compared as floats.
                        if ((parseAmount(etWithdrawMoney.getText().toString())) > (parseAmount(money))) {
                            ToastUtil.show("提现金额不能大于余额");
                            return;
                        }
                        if (TextUtils.isEmpty(etWithdrawAccount.getText().toString())) {
                            ToastUtil.show("请输入正确的提现账户");
                            return;
                        }
                        if (TextUtils.isEmpty(et_withdraw_truename.getText().toString())) {
                            ToastUtil.show("请输入真实姓名");
                            return;
                        }
                        // 未获取验证码时 code 为 null
                        if (!etYzm.getText().toString().equals(code)) {
                            ToastUtil.show("请输入正确的验证码");
                            return;
                        }
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("command", "presentApplication");
                        jsonObject1.put("serId", UUID.randomUUID().toString());
                        jsonObject1.put("userId", SharedPreferencesUtils.getString("user_id"));
                        jsonObject1.put("cashWithdrawalAmount", etWithdrawMoney.getText().toString());
                        jsonObject1.put("cashWithdrawalaccount", etWithdrawAccount.getText().toString());
                        jsonObject1.put("cashWithdrawalName", et_withdraw_truename.getText().toString());
                        // Dropping an earlier submission's subscription means only the latest
                        // response opens the dialog.
                        if (mWithdrawSubscription != null) {
                            mWithdrawSubscription.unsubscribe();
                        }
                        mWithdrawSubscription = newService.presentApplication(OkHttpUtils.getBody(jsonObject1))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                                        // Saved only after the server accepts, so the next visit
                                        // pre-fills them in init.
                                        SharedPreferencesUtils.put("user_truename", et_withdraw_truename.getText().toString());
                                        SharedPreferencesUtils.put("user_account", etWithdrawAccount.getText().toString());
                                        new AlertDialog.Builder(mContext)
                                                .setTitle("提示")
                                                .setMessage(baseHttpBean.getMsg())
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Confirming the dialog closes the withdrawal
                                                        // screen.
                                                        finish();
                                                    }
                                                })
                                                .create().show();
                                    }
                                });
                    }else {
                        ToastUtil.show("请输入正确的提现金额");
                    }
                }
                break;
        }
    }

    /**
     * Inner class so the countdown can reach tvGetYzm of the enclosing activity.
     */
    class GetCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetYzm.setEnabled(false);
            // Whole seconds by integer division, e.g. 45300 ms left shows "倒计时45S".
            tvGetYzm.setText("倒计时" + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the button can request a new code.
            tvGetYzm.setEnabled(true);
            tvGetYzm.setText("获取验证码");

        }
    }
}
