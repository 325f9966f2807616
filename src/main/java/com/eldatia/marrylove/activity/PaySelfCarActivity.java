/*
 * Shows a self-drive order taken from the launching Intent, fetches its deposit from the server,
 * and lets the user pay that deposit through Alipay or WeChat Pay. init sets up the WeChat API and
 * an RxJava service, then getData fills the labels and calls readyPay, whose reply sets
 * intentionalAmount. The pay button refuses to open the payment sheet until that amount is
 * positive. payPop offers both channels: each calls orderSelfPay, and the reply becomes either a
 * signed Alipay order string for payV2 or a WeChat PayReq. payV2 runs the Alipay call on its own
 * thread and hands the result map to mHandler, which reports back on the main thread.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.OrderPayResultBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.model.ReadyPayModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AuthResult;
import com.eldatia.marrylove.utils.PayResult;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySelfCarActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Static handle to the live instance, set in init and cleared in onDestroy only while it still
     * points at this instance.
     */
    public static PaySelfCarActivity orderPayActivity;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    private OrderResultBean mOrderResultBean;
    @Bind(R.id.tv_pay)
    TextView tvPay;
 public static final String PID = "YOUR_ALIPAY_PID";
    //支付宝AppID
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    //微信支付AppID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String TARGET_ID = "";

    private String nPayType;

    //微信API
    private IWXAPI api;
    private UserService newUserSevice;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_car_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext=this;
        orderPayActivity=this;
        // The same APP_ID is registered here and is later put into every PayReq, so both places
        // must use one value.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        newUserSevice = ServiceFactory.createNewService(UserService.class);
        getData();
    }
    private String days;
    private String applyNo;
    /**
     * Deposit returned by readyPay. It stays at 0 until a successful reply arrives, and onClick
     * uses that 0 to tell that the amount is not loaded yet.
     */
    private double intentionalAmount = 0.00;
    private String carName;
    private String payNo;
    private String vehicleProductId;

    /**
     * Posts days, applyNo and vehicleProductId and waits for the deposit. Only a result equal to
     * Constants.RESULT_CODE_STRING updates intentionalAmount; any other result shows the server's
     * message and leaves the old value.
     */
    private void readyPay() {
        HttpRequest.post("https://selfdrive.example/webApi.do", RequesParamsUtils.postSelfDrivePayFront(this, days, applyNo, vehicleProductId), new BaseHttpRequestCallback<ReadyPayModel>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @SuppressLint("StringFormatMatches")
            @Override
            protected void onSuccess(ReadyPayModel response) {
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {

                    intentionalAmount = response.getItems().getIntentionalAmount();
                    // The label shows ten times the deposit as the total. For example, a deposit
                    // of 50.0 prints "￥500.0" through double-to-string concatenation.
                    tvOrderPrice.setText("总金额：     ￥" + intentionalAmount * 10 + "（订金收取10%）");

                } else
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Error code 1003 gets the timeout message. Every other failure gets the generic
                // "could not get amount" message.
                if (errorCode == 1003)
                    ToastUtil.show("请求超时了，请检查您的网络");
                else
                    ToastUtil.show("获取订单金额失败，请稍后重试");


            }

        });

    }


    /**
     * Must run after the views are bound, since it attaches listeners to tvPay and the toolbar and
     * writes the labels. It then starts the deposit request.
     */
    private void getData() {
        tvPay.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra comes back as null, and string concatenation then prints it as "null" in
        // the labels.
        days = getIntent().getStringExtra("days");
        applyNo = getIntent().getStringExtra("applyNo");
        carName = getIntent().getStringExtra("carName");
        vehicleProductId = getIntent().getStringExtra("vehicleProductId");
        tvOrderNo.setText("订单编号：   " + applyNo);
        tvUseTime.setText("使用时间：   " + getIntent().getStringExtra("beginTime") + " 至 " + getIntent().getStringExtra("endTime"));
        tvOrderName.setText("车辆名称：   " + getIntent().getStringExtra("carName"));
        tvAddress.setText("使用区域：   " + getIntent().getStringExtra("usePlace"));

        // Runs after applyNo and vehicleProductId are read, because readyPay sends them.
        readyPay();

    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. This lets
     * results from payV2's worker thread update the UI.
     */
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
                        Toast.makeText(PaySelfCarActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success a dialog offers the way home. Its only button leaves through
                        // NewMainActivity.
                        new AlertDialog.Builder(mContext)
                                .setTitle("温馨提示")
                                .setMessage("支付成功，您可回到首页，至“我要自驾-自驾订单”中查看。")
                                .setPositiveButton("回首页", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // NEW_TASK together with CLEAR_TASK empties the current
                                        // task before starting the main screen, so Back cannot
                                        // return to this payment page.
                                        startActivity(new Intent(mContext,NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                })
                                .create()
                                .show();

                    } else {
                        Toast.makeText(PaySelfCarActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(PaySelfCarActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PaySelfCarActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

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
        return "自驾订单支付";
    }

    /**
     * Returns a fixed RSA sign_type fragment, quotes included.
     */
    public String getSignType() {

        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields declared with @Bind, which getData reads.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance, which may already have replaced the static
        // field, from being cleared by an older one's destruction.
        if (orderPayActivity == this)
            orderPayActivity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // A deposit of zero or less means readyPay has not yet succeeded. The click
                // therefore retries the request instead of opening the sheet, and the user must
                // tap again once the amount arrives.
                if (intentionalAmount <= 0) {
                    ToastUtil.show("正在获取订单金额，请稍后再试");
                    readyPay();
                    break;
                }
                payPop(v);
                break;
                default:
                    break;

        }
    }

    /**
     * Inflates the payment sheet full-screen, fills in both amounts and connects the close button
     * and the two channel buttons. It then shows the sheet from the bottom of the given view.
     */
    public void payPop(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_pay, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivCancle = ((ImageView) contentView.findViewById(R.id.iv_cancle));
        TextView tvPayPrice = ((TextView) contentView.findViewById(R.id.tv_pay_price));
        TextView tvPayAll = ((TextView) contentView.findViewById(R.id.tv_pay_all));
        TextView tvPayZFB = ((TextView) contentView.findViewById(R.id.tv_pay_zhifubao));
        TextView tvPayWX = (TextView) contentView.findViewById(R.id.tv_pay_weixin);
        // Uses the same times-ten total as readyPay's label, while tvPayPrice shows the deposit
        // itself. For example, a deposit of 50.0 gives "(总金额：￥500.0)" and "￥50.0".
        tvPayAll.setText("(总金额：￥" + intentionalAmount * 10 + ")");
        tvPayPrice.setText("￥" + intentionalAmount);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvPayZFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new random UUID as the first argument, together with the
                // deposit as a string and the "ali-pay" channel.
                newUserSevice.orderSelfPay(UUID.randomUUID().toString(), applyNo, SharedPreferencesUtils.getString("user_id"), intentionalAmount + "", "ali-pay", carName)
                        .subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                        .subscribe(new Subscriber<OrderPayResultBean>() {


                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(OrderPayResultBean orderPayResultBean) {
                                // Joins the server's unsigned order string and its signature into
                                // the single order string that payV2 passes to PayTask.
                                String aliPay = orderPayResultBean.getAlipayUnSign() + "&sign=" + orderPayResultBean.getAlipaySign();
                                payV2(aliPay);
                            }
                        });
                // Dismisses the sheet right away, before the order request answers. Errors
                // therefore appear only as a toast of the exception message.
                popupWindow.dismiss();
            }
        });
        tvPayWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same request as the Alipay path except for the "wechat-pay" channel value.
                newUserSevice.orderSelfPay(UUID.randomUUID().toString(), applyNo, SharedPreferencesUtils.getString("user_id"), intentionalAmount + "", "wechat-pay", carName)
                        .subscribeOn(Schedulers.io())//请求在新的线程中执行
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                        .subscribe(new Subscriber<OrderPayResultBean>() {


                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(OrderPayResultBean orderPayResultBean) {


                                // Fills the WeChat request from the server's reply. Only appId and
                                // the "Sign=WXPay" package value are set locally.
                                PayReq request = new PayReq();

                                request.appId = APP_ID;

                                request.partnerId = orderPayResultBean.getPartnerid();

                                request.prepayId = orderPayResultBean.getPrepayid();

                                request.packageValue = "Sign=WXPay";

                                request.nonceStr = orderPayResultBean.getNoncestr();

                                request.timeStamp = orderPayResultBean.getTimestamp();

                                request.sign = orderPayResultBean.getSign();

                                // Hands the request to the WeChat API. No result comes back into
                                // this method.
                                api.sendReq(request);
                            }
                        });
                popupWindow.dismiss();
            }
        });
        // Being focusable lets the sheet take key events such as Back. The transparent background
        // keeps the dimming defined by the layout rather than a default frame.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // One LayoutParams object is shared with the dismiss listener, which writes alpha back to
        // 1.0 when the sheet closes.
        final WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = 1.0f;
        getWindow().setAttributes(wlBackground);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            //在dismiss中恢复透明度  
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                getWindow().setAttributes(wlBackground);
            }
        });
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar);
        // Anchored at the bottom of the tapped view's window. The animation style set just above
        // applies to the appearance.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Takes the full signed order string built in the Alipay onNext and starts one new thread per
     * call.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaySelfCarActivity.this);
                // The second argument asks PayTask to show its loading indicator. The call returns
                // only when the payment flow ends, which is why it runs off the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // Wraps the result map with SDK_PAY_FLAG so that handleMessage picks the payment
                // branch.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        // The thread is not kept or joined; the only link back to the activity is mHandler.
        payThread.start();
    }
}
