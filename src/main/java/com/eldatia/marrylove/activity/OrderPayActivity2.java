/*
 * Shows an order's number, name, time, amount and area, lets the user choose to offset the amount
 * with their wallet balance, and starts payment. init reads the OrderResultBean extra, starts the
 * balance request and shows the order; the balance response precomputes the reduced amount.
 * onClick asks the server how much to pay for the full or deposit option. Unless the response
 * marks the order as generated, it then opens a PayPopWindow. The popup's choice arrives in
 * onComplete, which requests a signed order and hands it to the Alipay or WeChat SDK, or shows
 * success directly. isUse and payNo carry state between these steps.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.OrderPayResultBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.ResultOrderPayMoneyBean;
import com.eldatia.marrylove.entity.WalletBean;
import com.eldatia.marrylove.entity.model.BalanceModel;
import com.eldatia.marrylove.entity.model.GetOrderPayMoneyModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.popwindow.PayPopWindow;
import com.eldatia.marrylove.utils.AuthResult;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.PayResult;
import com.eldatia.marrylove.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单支付界面
 */

public class OrderPayActivity2 extends BaseActivity implements PayPopWindow.OnSelectedCompleteLinstener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_pay_all)
    TextView tvPayAll;
    @Bind(R.id.tv_pay_part)
    TextView tvPayPart;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_blance)
    TextView tvBlance;
    @Bind(R.id.cb_use_blance)
    CheckBox cbUseBlance;
    @Bind(R.id.use_balance_rl)
    RelativeLayout useBalanceRl;

    /**
     * payType becomes 1 when a pay button is tapped and 2 once a server amount arrives; nPayType
     * is the "all" or "deposit" value sent in the amount request.
     */
    private int payType;
    private String nPayType;
    /**
     * Amount passed to orderPay in onComplete; it starts as the order's getOrderInfoAmount and is
     * replaced by the server's payMoney after an amount request.
     */
    private String payNo;
    private OrderResultBean mOrderResultBean;
    private UserService newUserSevice;

    /**
     * Set only by a successful getUserBalance response; stays 0.00 if that request fails or has
     * not yet returned.
     */
    private double balance = 0.00;      // 余额
    /**
     * Never negative: it is set to 0 when the balance covers the whole amount.
     */
    private double usedOrderMoney = 0.00;       // 用余额抵扣后的订单金额
    private String isUse = "unuse";     // use/unuse   是否使用余额支付

    TextView tv_address;
    private IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static handle to the live instance; it is set in init and cleared in onDestroy only while it
     * still points to this instance.
     */
    public static OrderPayActivity2 orderPayActivity;

    /**
     * 以下是支付宝支付的相关
     */
    // 商户PID
    public static final String PID = "YOUR_ALIPAY_PID";
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public static final String TARGET_ID = "";

    /**
     * Values of Message.what that mHandler switches on to tell a payment result from an
     * authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private PayPopWindow popWindow;

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        orderPayActivity = this;
        // The WeChat API object is created and registered with APP_ID here, and onComplete later
        // sends the PayReq through it.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        tv_address = (TextView) findViewById(R.id.tv_address);
        getUserBalance();   // 获取用户余额
        // Required extra: if it is missing, the setText calls below throw a NullPointerException.
        mOrderResultBean = (OrderResultBean) getIntent().getSerializableExtra("OrderResultBean");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvOrderNo.setText("订单编号: " + mOrderResultBean.getOrderInfoNum());
        tvOrderName.setText("订单名称: " + mOrderResultBean.getOrderInfoName());
        // Keeps only the first 16 characters of the creation time, and throws
        // StringIndexOutOfBoundsException if the string is shorter.
        tvOrderTime.setText("订单时间: " + mOrderResultBean.getCreateTime().substring(0, 16));
        // The cast truncates toward zero, so an amount of "499.9" is shown as 499.
        tvOrderPrice.setText("订单金额: " + (int) Float.parseFloat(mOrderResultBean.getUseCouponEndMoney()));
        tv_address.setText("使用区域：" + getIntent().getStringExtra("orderAddress"));

        payNo = mOrderResultBean.getOrderInfoAmount();
        newUserSevice = ServiceFactory.createNewService(UserService.class);
        // 已付订金时只能支付余款
        if ("1".equals(mOrderResultBean.getPayStatus())) {
            // With the deposit button hidden, only the full-payment request, which sends "all",
            // remains reachable.
            tvPayPart.setVisibility(View.GONE);
            tvPayAll.setText("支付余款");
        }
    }

    /**
     * 获取用户余额
     */
    public void getUserBalance() {
        // Posts the balance request. A RESULT_CODE_STRING result stores the balance, shows it to
        // two decimals and recomputes usedOrderMoney; any other result toasts the server's
        // message.
        HttpRequest.post("https://api.example/app/webApi.do", RequesParamsUtils.getUserBalance(this), new BaseHttpRequestCallback<BalanceModel>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(BalanceModel response) {
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    balance = response.getItems().getWalletBalance();
                    tvBlance.setText("(" + "您的余额：" + new DecimalFormat("#0.00").format(balance) + "元" + ")");
                    // 看抵用金额是否小于订单金额，若小于，则订单金额=订单金额-抵用金额
                    if (Double.parseDouble(mOrderResultBean.getUseCouponEndMoney()) > balance) {
                        // Example: an amount of "500" with a balance of 120.75 gives 379.25, and a
                        // balance of 600 takes the else branch and gives 0.
                        usedOrderMoney = Double.parseDouble(mOrderResultBean.getUseCouponEndMoney()) - balance;
                    } else {
                        usedOrderMoney = 0;
                    }
                } else {
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }

            // Only error code 1003 is shown to the user; any other failure is silent and leaves
            // balance and usedOrderMoney unchanged.
            @Override
            public void onFailure(int errorCode, String msg) {
                // 1003: 请求超时
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map is posted to mHandler to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity2.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPayActivity2.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // 回到首页
                        AlertDialog alertDialog3 = new AlertDialog.Builder(mContext)
                                .setTitle("温馨提示")
                                .setMessage("支付成功，您可回到首页，至“我的订单”中查看。")
                                .setPositiveButton("回首页", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // NEW_TASK with CLEAR_TASK removes every activity in the
                                        // task, so MainActivity is left alone; the other success
                                        // dialogs use CLEAR_TOP instead.
                                        startActivity(new Intent(mContext, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                })
                                .create();
                        alertDialog3.show();
                    } else {
                        Toast.makeText(OrderPayActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderPayActivity2.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderPayActivity2.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "订单支付";
    }

    @OnClick({R.id.use_balance_rl, R.id.tv_pay_all, R.id.tv_pay_part})
    public void onClick(final View view) {
        switch (view.getId()) {
            // The checkbox's selected flag, not its checked state, records the toggle; each tap
            // flips that flag, isUse, the shown amount and the background drawable together.
            case R.id.use_balance_rl:
                // 点击后更改 订单金额：文字 （判断是否点击）
                if (cbUseBlance.isSelected()) {  // 不用余额抵用
                    cbUseBlance.setSelected(false);
                    tvOrderPrice.setText("订单金额: " + (int) Float.parseFloat(mOrderResultBean.getUseCouponEndMoney())); // 原始订单金额
                    isUse = "unuse";    // use/unuse   是否使用余额支付
                    cbUseBlance.setBackgroundResource(R.drawable.checkbox_unselect);
                } else {    // 用余额抵用
                    isUse = "use";  // use/unuse   是否使用余额支付
                    // "#0" rounds to a whole number, so 379.25 shows as "379". This is only a
                    // local estimate; the server works out the real amount from hasBalanceSupport.
                    tvOrderPrice.setText("订单金额: " + new DecimalFormat("#0").format(usedOrderMoney));    // 抵用后的订单金额
                    cbUseBlance.setSelected(true);
                    cbUseBlance.setBackgroundResource(R.drawable.checkbox_selected);
                }
                break;
            case R.id.tv_pay_all:
                // A busy order never reaches the amount request; showBusyAlert offers a way to
                // OrderListActivity instead.
                if (1 == mOrderResultBean.getIsBusy()) {// 用车紧张，需客服确认后方可支付
                    showBusyAlert();
                    return;
                }
                payType = 1;
                nPayType = "all";
                // Amount query body for the full-payment option; serId is a fresh random UUID on
                // every tap.
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("command", "getOrderPayMoney");
                jsonObject2.put("serId", UUID.randomUUID().toString());
                jsonObject2.put("orderInfoNum", mOrderResultBean.getOrderInfoNum());
                // Sends "use" or "unuse" from the balance toggle, so the server applies the
                // balance deduction.
                jsonObject2.put("hasBalanceSupport", isUse);
                jsonObject2.put("payType", nPayType);

                // The request runs on the io scheduler and its callbacks on the main thread, so
                // the dialogs and popup below can be shown directly.
                newUserSevice.getOrderPayMoney(OkHttpUtils.getBody(jsonObject2))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultOrderPayMoneyBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("WeKer", "onError: " + e.getMessage());
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(ResultOrderPayMoneyBean baseHttpBean) {
                                payType = 2;
                                // When the response marks the order as generated, no payment popup
                                // is opened and a success dialog is shown instead.
                                if (baseHttpBean.isGenerateOrder()) {
                                    AlertDialog alertDialog4 = new AlertDialog.Builder(mContext)
                                            .setTitle("提示")
                                            .setMessage("支付成功，您可以回到首页，至“我的订单”中查看")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startActivity(new Intent(mContext, MainActivity.class)
                                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                                }
                                            })
                                            .create();
                                    alertDialog4.show();
                                } else {
                                    // With the deposit already paid, payNo is replaced only by a
                                    // non-empty payMoney and otherwise keeps its earlier value;
                                    // the unpaid branch always overwrites it, even with null.
                                    if ("1".equals(mOrderResultBean.getPayStatus())) {
                                        Log.d("我弹窗", "onNext: 1");
                                        showBottomPop(tvPayAll, baseHttpBean.getOrderInfoAmount(), baseHttpBean.getPayMoney());
                                        if (!TextUtils.isEmpty(baseHttpBean.getPayMoney()))
                                            payNo = baseHttpBean.getPayMoney();
                                    } else {
                                        showBottomPop(tvPayAll, baseHttpBean.getOrderInfoAmount(), baseHttpBean.getPayMoney());
                                        payNo = baseHttpBean.getPayMoney();
                                    }
                                }
                            }
                        });
                break;
            case R.id.tv_pay_part:
                payType = 1;
                nPayType = "deposit";
                if (1 == mOrderResultBean.getIsBusy()) {// 用车紧张，需客服确认后方可支付
                    showBusyAlert();
                    return;
                }
                // The deposit query goes through HttpRequest and RequesParamsUtils instead of the
                // Rx service. Errors arrive as a non-success result, which toasts the message, or
                // through onFailure, which reports only code 1003.
                HttpRequest.post("https://api.example/app/webApi.do", RequesParamsUtils.getOrderPayMoney(this, mOrderResultBean.getOrderInfoNum(), isUse, nPayType), new BaseHttpRequestCallback<GetOrderPayMoneyModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @SuppressLint("StringFormatMatches")
                    @Override
                    protected void onSuccess(GetOrderPayMoneyModel response) {
                        if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                            if (response.getItems().isIsGenerateOrder()) {
                                AlertDialog alertDialog4 = new AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("支付成功，您可以回到首页，至“我的订单”中查看")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(mContext, MainActivity.class)
                                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                            }
                                        })
                                        .create();
                                alertDialog4.show();
                            } else {
                                payType = 2;
                                Log.d("okh", "showBottomPop: " + response.getItems().getOrderInfoAmount() + "**" + response.getItems().getPayMoney());
                                // The popup is anchored below the tapped deposit button, and payNo
                                // is updated after it is shown, before the user can pick a method.
                                showBottomPop(view, response.getItems().getOrderInfoAmount(), response.getItems().getPayMoney()); // tvPayPart是popwindow的参照物
                                payNo = response.getItems().getPayMoney();
                            }
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // 1003: 请求超时
                        if (errorCode == 1003) {
                            ToastUtil.show("请求超时了，请检查您的网络");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Confirming opens OrderListActivity without finishing this screen, so back returns here.
     */
    private void showBusyAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("平台当天用车紧张，你的订单需要客服确认后方可支付")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(OrderPayActivity2.this, OrderListActivity.class);
                        startActivity(intent);
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * 底部支付框
     *
     * @param v            参照的view
     * @param realOrder    订单金额
     * @param orderPayNo   用户需要支付的金额
     */

    public void showBottomPop(View v, String realOrder, String orderPayNo) {
        Log.d("okh", "showBottomPop: " + realOrder + "**" + orderPayNo);
        popWindow = new PayPopWindow(this, realOrder, orderPayNo, mOrderResultBean);
        popWindow.setOnSelectedCompleteListener(this);
        popWindow.showAsDropDown(v);
    }

    /**
     * 底部支付框的回调
     *
     * @param type
     */
    @Override
    public void onComplete(int type) {
        // type 1: 支付宝；2: 微信；其他: 直接提示支付成功
        if (1 == type) {
            // Each branch calls orderPay with a fresh UUID, the order number, the stored user_id
            // and payNo; only the last argument differs: "1" for type 1, "3" for type 2 and "2"
            // otherwise.
            newUserSevice.orderPay(UUID.randomUUID().toString(), mOrderResultBean.getOrderInfoNum(), SharedPreferencesUtils.getString("user_id"), payNo, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderPayResultBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onNext(OrderPayResultBean baseHttpBean) {
                            // The Alipay order string is the server's unsigned string with
                            // "&sign=" and the server's signature appended, then passed to payV2.
                            payV2(baseHttpBean.getAlipayUnSign() + "&sign=" + baseHttpBean.getAlipaySign());
                        }
                    });
        } else if (2 == type) {
            newUserSevice.orderPay(UUID.randomUUID().toString(), mOrderResultBean.getOrderInfoNum(), SharedPreferencesUtils.getString("user_id"), payNo, "3")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderPayResultBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onNext(OrderPayResultBean baseHttpBean) {
                            PayReq request = new PayReq();
                            // appId and packageValue are fixed literals; partnerId, prepayId,
                            // nonceStr, timeStamp and sign are copied from the server response,
                            // and the request goes out through api registered in init.
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = baseHttpBean.getPartnerid();
                            request.prepayId = baseHttpBean.getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = baseHttpBean.getNoncestr();
                            request.timeStamp = baseHttpBean.getTimestamp();
                            request.sign = baseHttpBean.getSign();
                            api.sendReq(request);
                        }
                    });
        } else {
            newUserSevice.orderPay(UUID.randomUUID().toString(), mOrderResultBean.getOrderInfoNum(), SharedPreferencesUtils.getString("user_id"), payNo, "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderPayResultBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                        }

                        @Override
                        public void onNext(OrderPayResultBean baseHttpBean) {
                            // No payment SDK is called on this branch; any orderPay response that
                            // reaches onNext is shown as a successful payment.
                            AlertDialog alertDialog4 = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage("支付成功，您可以回到首页，至“我的订单”中查看")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(mContext, MainActivity.class)
                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        }
                                    })
                                    .create();
                            alertDialog4.show();
                        }
                    });
        }
    }

    private void initData() {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userWallet");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));

        newService.userWallet(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(WalletBean baseHttpBean) {
                        mOrderResultBean.setWalletBalance(new DecimalFormat("#0.00").format(baseHttpBean.getWalletBalance() + ""));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popWindow != null) popWindow.dissmiss();
        // The identity check keeps the static reference if another instance has already replaced
        // this one.
        if (orderPayActivity == this) orderPayActivity = null;
    }

    /**
     * Returns the fixed RSA sign-type fragment with the value in double quotes.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind applies the generated OrderPayActivity2$$ViewBinder to this activity,
        // filling the @Bind fields and attaching the onClick listeners.
        ButterKnife.bind(this);
    }

}
