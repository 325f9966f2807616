/*
 * Shows a bottom payment sheet for an order and reports the chosen payment method as an int code
 * through a listener. The constructor inflates the layout, fills in the price labels and wires
 * every click handler. Alipay and WeChat report at once. The wallet option first switches to an
 * SMS-code panel. There, the "get code" button asks the server for a mobile code and keeps it in a
 * field. The pay button reports only when the typed code matches that stored value. The caller
 * must set the listener before any option is tapped, because the handlers call it without a null
 * check.
 */
package com.eldatia.marrylove.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CodeBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The class is its own dismiss listener, but onDismiss does nothing, so closing the sheet sends no
 * callback.
 */
public class PayPopWindow implements PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow popupWindow;
    private TextView mPayPriceText;//支付金额
    private TextView mPriceText;//总金额
    private TextView mZhifubaoText;//支付宝
    private TextView mWeixinText;//微信
    private ImageView mCancle;//取消
    private LinearLayout llPayOne;
    private LinearLayout llPayTwo;
    private EditText mEtYZm;//验证码
    private TextView mGetYzm;//获取验证码
    private TextView mPayText;//支付
    private TextView mQianBaoPay;//钱包支付
    private OrderResultBean orderResultBean;
    /**
     * This is the code returned by the last successful SMS request. It stays null until then, so
     * the pay check fails until a code has arrived.
     */
    private String code;

    public PayPopWindow(Context context, String orderInfoAmount,String payMoney, OrderResultBean orderResultBean) {
        mContext = context;
        this.orderResultBean = orderResultBean;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_pay, null);
        mPayPriceText = contentView.findViewById(R.id.tv_pay_price);
        mPriceText = contentView.findViewById(R.id.tv_pay_all);
        mZhifubaoText = contentView.findViewById(R.id.tv_pay_zhifubao);
        mWeixinText = contentView.findViewById(R.id.tv_pay_weixin);
        mCancle = contentView.findViewById(R.id.iv_cancle);
        mQianBaoPay = contentView.findViewById(R.id.tv_pay_qianbao);
        llPayOne = contentView.findViewById(R.id.ll_pay_one);
        llPayTwo = contentView.findViewById(R.id.ll_pay);
        mEtYZm = contentView.findViewById(R.id.et_yzm);
        mGetYzm = contentView.findViewById(R.id.tv_get_yzm);
        mPayText = contentView.findViewById(R.id.tv_pay);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        // A transparent background drawable is set so the window has a background, which
        // PopupWindow relies on for outside-touch dismissal while the content stays see-through.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        // These defaults apply even when orderResultBean is null. In that case the later branch is
        // skipped and the raw strings stay on screen.
        mPayPriceText.setText("¥" +payMoney);
        mPriceText.setText("(总金额:¥" + orderInfoAmount + ")");
        if (orderResultBean != null){
            if (!TextUtils.isEmpty(payMoney)) {
                // The amount is cut to a whole number, so "12.9" shows as "¥12". A payMoney that
                // isn't numeric throws NumberFormatException here.
                mPayPriceText.setText("¥" +(int)Float.parseFloat(payMoney));
                // For users whose stored auth value is "3", the wallet button is hidden, yet its
                // balance label is still filled in. The "(余额: )" form is used when the balance is
                // empty.
                if ("3".equals(SharedPreferencesUtils.getString("user_auth"))) {
                    mQianBaoPay.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(orderResultBean.getWalletBalance())) {
                        mQianBaoPay.setText("钱包支付(余额: )");
                    }else {
                        mQianBaoPay.setText("钱包支付(余额:¥" + orderResultBean.getWalletBalance() + ")");
                    }
                }
            }else {
                // This branch runs only when payMoney is empty, so the label reads just "¥".
                mPayPriceText.setText("¥" +payMoney);
                if ("3".equals(SharedPreferencesUtils.getString("user_auth"))) {
                    mQianBaoPay.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(orderResultBean.getWalletBalance())) {
                        mQianBaoPay.setText("钱包支付(余额: )");
                    }else {
                        mQianBaoPay.setText("钱包支付(余额:¥" + orderResultBean.getWalletBalance() + ")");
                    }
                }
            }
            mPriceText.setText("(总金额:¥" + orderInfoAmount + ")");
        }
        mZhifubaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment type 1 is reported for Alipay and 2 for WeChat. Neither checks a code
                // and neither dismisses the window, so the caller decides when to close it.
                onSelectedCompleteListener.onComplete(1);
            }
        });
        mWeixinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectedCompleteListener.onComplete(2);
            }
        });
        mQianBaoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This swaps the method list (llPayOne) for the code-entry panel (llPayTwo). There
                // is no handler here that swaps back.
                llPayTwo.setVisibility(View.VISIBLE);
                llPayOne.setVisibility(View.GONE);
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        mGetYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserService searchService = ServiceFactory.createNewService(UserService.class);
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("command", "getMobileCode");
                // Each request carries a fresh random UUID as serId.
                object.put("serId", UUID.randomUUID().toString());
                // The phone number is read from shared preferences under "user_phone".
                object.put("mobilePhone", SharedPreferencesUtils.getString("user_phone"));
                // The request runs on the IO scheduler and delivers on the main thread. This keeps
                // the toasts, the view updates and the CountDownTimer, which needs a Looper
                // thread, on the UI thread.
                searchService.requestSmsCode(OkHttpUtils.getBody(object))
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
                                code = baseHttpBean.getMobileCode();
                                // The 60000 ms timer with a 1000 ms step counts down from about 60
                                // seconds. It disables the button while running and re-enables it
                                // at the end.
                                GetCodeTimer mGetCodeTimer = new GetCodeTimer(60000, 1000);
                                mGetCodeTimer.start();
                            }
                        });

            }
        });
        mPayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtYZm.getText().toString())) {
                    ToastUtil.show("请输入验证码");
                }else {
                    // Pay type 3 is reported only when the typed text equals the stored code
                    // exactly, for example "4821" against "4821". Before any code has arrived,
                    // code is null and the comparison is always false.
                    if (mEtYZm.getText().toString().equals(code)) {
                        onSelectedCompleteListener.onComplete(3);
                    }else {
                        ToastUtil.show("验证码有误");
                    }
                }
            }
        });
    }

    /**
     * 显示在parent的底部
     *
     * @param parent
     */
    public void showAsDropDown(View parent) {
        // The sheet is pinned to the bottom of the window that holds parent, whatever the method
        // name suggests. Focus is set after showing, and update() applies it to the window that is
        // already open.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dissmiss() {
        // The guard makes repeated calls, or calls on a hidden window, do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {

    }

    private OnSelectedCompleteLinstener onSelectedCompleteListener;

    public interface OnSelectedCompleteLinstener {
        void onComplete(int payType);
    }

    public void setOnSelectedCompleteListener(OnSelectedCompleteLinstener selectedCompleteListener) {
        onSelectedCompleteListener = selectedCompleteListener;
    }

    //60秒倒计时的
    class GetCodeTimer extends CountDownTimer {
        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //每间隔countDownInterval毫秒会回调一次onTick()方法
            mGetYzm.setEnabled(false);

            // Integer division rounds down, so 59999 ms left shows as "倒计时59S".
            mGetYzm.setText("倒计时" + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            //倒计结束时调用
            mGetYzm.setEnabled(true);
            mGetYzm.setText("发送验证码");
        }
    }
}
