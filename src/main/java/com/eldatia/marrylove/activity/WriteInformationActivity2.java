/*
 * Collects contact, date, time, region and route details for a vehicle order and sends them to the
 * server, either as a new order or as a change to an existing order passed in as "orderInfo". init
 * fills the form from intent extras and starts a balance request. Taps on the date, time, region,
 * route and coupon views update carDate, carTime, isUse and the shared JsonAddOrderBean, and
 * EventBus events from the region and route screens write into that same bean. On submit the form
 * is checked first. In edit mode modifyOrder runs; otherwise an authentication-status reply
 * chooses between a confirmation dialog that posts the order itself and saveOrder.
 */
package com.eldatia.marrylove.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.CityBean;
import com.eldatia.marrylove.entity.IsUseYHBean;
import com.eldatia.marrylove.entity.JsonAddOrderBean;
import com.eldatia.marrylove.entity.OrderBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.entity.RouteBean;
import com.eldatia.marrylove.entity.model.BalanceModel;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.RegexUtil;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WriteInformationActivity2 extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_use_date)
    TextView tvUseDate;
    @Bind(R.id.tv_use_time)
    TextView tvUseTime;
    @Bind(R.id.tv_use_address)
    TextView tvUseAddress;
    @Bind(R.id.tv_route)
    TextView tvRoute;
    @Bind(R.id.et_message)
    EditText etMessage;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_route_info)
    TextView tvRouteInfo;
    @Bind(R.id.is_discount_cb)
    CheckBox isDiscountCb;
    /**
     * Used only as the starting value of the date and time pickers. It is created with the object,
     * so the pickers open at the creation moment, not at tap time.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * One request bean for the whole screen. Region, route list, command and contact fields are
     * set on it piecemeal by init, the event handlers and the submit paths, and fields set by an
     * earlier submit stay set for the next one.
     */
    private JsonAddOrderBean mJsonAddOrderBean = new JsonAddOrderBean();
    /**
     * Taken from the "selectedVehicleId" extra and sent unchanged as selectedVehicleIds on every
     * submit path.
     */
    private String selectedVehicleId;
    /**
     * The same list instance is handed to mJsonAddOrderBean. onEventMainThread refills it in place
     * with clear and addAll, so the bean sees every update without being reset.
     */
    private List<RouteBean> routeBeens = new ArrayList<>();
    /**
     * Order price from the "price" extra. The coupon path sends it as the price to check against
     * and parses it with Double.parseDouble to subtract the coupon.
     */
    private String price;
    /**
     * Shown struck through in primePriceTv as the price before discount.
     */
    private String bPrice = "0";
    /**
     * Non-null only in edit mode; modifyOrder reads its order id.
     */
    private OrderBean orderBean;
    /**
     * Set by the date picker, or from the order in edit mode, as "yyyy-MM-dd".
     */
    private String carDate;
    /**
     * Set by the time picker, or from the order in edit mode, as "HH:mm". It may stay null.
     */
    private String carTime;
    private UserService newService;
    @Bind(R.id.is_use_rl)
    RelativeLayout isUseRl;
    @Bind(R.id.lingqu)
    TextView lingqu;
    @Bind(R.id.blance_tv)
    TextView blanceTv;
    @Bind(R.id.use_blance_cb)
    CheckBox useBlanceCb;
    @Bind(R.id.use_balance_rl)
    RelativeLayout useBalanceRl;
    @Bind(R.id.prime_price_tv)
    TextView primePriceTv;
    /**
     * Coupon amount string returned by the coupon check; it is subtracted from price.
     */
    private String youHuiJuan;
    private CharSequence temp;
    private int editStart;
    private int editEnd;
    private final int charMaxNum = 200;
    /**
     * Coupon flag that saveOrder sends as the coupon field. It is "1" only after the server
     * returned a coupon amount other than "0", and "0" otherwise.
     */
    private String isUse = "0";
    /**
     * Wallet balance filled by getUserBalance and shown to two decimals in blanceTv.
     */
    private double balance = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_write_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The EventBus registration here must be paired with the unregister in onDestroy. The two
        // onEventMainThread handlers receive events only while it is in place.
        mContext = this;
        EventBus.getDefault().register(this);
        // setFlags replaces all paint flags, so the text ends up with exactly strike-through and
        // anti-aliasing.
        primePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  //设置中间线
        // The balance request starts before newService exists. It uses HttpRequest rather than
        // this service, so it does not depend on it.
        getUserBalance();
        newService = ServiceFactory.createOauthService(UserService.class);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Defaults to the stored user phone. In edit mode the order's contact phone overwrites it
        // below.
        etPhone.setText(SharedPreferencesUtils.getString("user_phone"));
        selectedVehicleId = getIntent().getStringExtra("selectedVehicleId");
        price = getIntent().getStringExtra("price");
        // Without a bPrice extra (a special offer, or an order being modified) the "0" stays.
        if (getIntent().hasExtra("bPrice")) {
            bPrice = getIntent().getStringExtra("bPrice");
        }

        primePriceTv.setText("\u00a5"+bPrice);

        // The presence of orderInfo selects edit mode here and again in onClick. The form is then
        // filled from the order instead of the price extra.
        if (getIntent().hasExtra("orderInfo")) {
            orderBean = (OrderBean) getIntent().getSerializableExtra("orderInfo");
            etName.setText(orderBean.getLinkUser());
            etPhone.setText(orderBean.getLinkPhone());
            // substring(0, 10) keeps the "yyyy-MM-dd" head of the use-car time. It needs at least
            // 10 characters or substring throws.
            carDate = orderBean.getUseCarTime().substring(0, 10);
            tvUseDate.setText(carDate);
            // Aggregate time is optional. Without it carTime stays null and submit sends no
            // aggregate time.
            if (!TextUtils.isEmpty(orderBean.getAggregateTime())) {
                // Characters 11–15 of "yyyy-MM-dd HH:mm:ss" are "HH:mm".
                carTime = orderBean.getAggregateTime().substring(11, 16);
                tvUseTime.setText(carTime);
            }
            // The region is copied into the bean only when present. For an order without one the
            // address stays empty and submit stops at the region check.
            if (!TextUtils.isEmpty(orderBean.getSetRegion())) {
                mJsonAddOrderBean.setSetRegion(orderBean.getSetRegion());
                tvUseAddress.setText(orderBean.getSetRegion());
            }
            if (!TextUtils.isEmpty(orderBean.getMessageInfo())) {
                etMessage.setText(orderBean.getMessageInfo());
            }
            tvRouteInfo.setText("查看路线");
            // Edit mode shows the stored order amount, not the price extra.
            tvPrice.setText("\u00a5" + orderBean.getOrderInfoAmount());

            // Each route entry is rebuilt as a RouteBean from address, latitude, longitude and
            // place type. A null or empty list leaves routeBeens empty.
            if (orderBean.getOrderRouteinfoList() != null && orderBean.getOrderRouteinfoList().size() > 0) {
                for (int i = 0; i < orderBean.getOrderRouteinfoList().size(); i++) {
                    routeBeens.add(new RouteBean(orderBean.getOrderRouteinfoList().get(i).getAddr(), orderBean.getOrderRouteinfoList().get(i).getLatitude(),
                            orderBean.getOrderRouteinfoList().get(i).getLongitude(), orderBean.getOrderRouteinfoList().get(i).getPlaceType()));
                }
            }
            // Set even when empty, so the route screen opened from tvRouteInfo receives the same
            // list the submit will send.
            mJsonAddOrderBean.setOrderRouteinfoList(routeBeens);
            tvSubmit.setText("更改");

        } else {
            tvPrice.setText("\u00a5" + price);
        }
        etName.requestFocus();

        // Both boxes start with the unselected drawable. Selection is tracked with
        // View.setSelected, and onClick swaps the drawable by hand.
        isDiscountCb.setBackgroundResource(R.drawable.checkbox_unselect);
        useBlanceCb.setBackgroundResource(R.drawable.checkbox_unselect);

    }


    //获取余额
    public void getUserBalance() {
        // Posts the balance request. The callback alone updates balance and blanceTv, and it can
        // finish before or after the rest of init.
        HttpRequest.post("https://api.example/webApi.do", RequesParamsUtils.getUserBalance(this), new BaseHttpRequestCallback<BalanceModel>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(BalanceModel response) {
                // Success is a result equal to Constants.RESULT_CODE_STRING. Any other result
                // shows the server message, and the "" prefix turns a null message into the text
                // "null".
                if (response.getResult().equals(Constants.RESULT_CODE_STRING)) {
                    balance = response.getItems().getWalletBalance();
                    // "#0.00" keeps at least one integer digit and exactly two decimals: 12.5
                    // becomes "12.50" and 0.3 becomes "0.30".
                    blanceTv.setText("(您的余额：" + new DecimalFormat("#0.00").format(balance) + "元)");

                } else {
                    Toast.makeText(mContext, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Only error code 1003 shows a toast. Any other failure leaves blanceTv unchanged
                // and shows nothing.
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }
            }
        });
    }


    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "填写信息";
    }

    /**
     * One handler for all bound clicks, chosen by view id. is_discount_cb is listed but has no
     * case, so coupon toggling goes through is_use_rl.
     */
    @OnClick({R.id.tv_use_date, R.id.tv_use_time, R.id.tv_use_address,
            R.id.tv_route_info, R.id.tv_submit, R.id.lingqu, R.id.is_use_rl,R.id.is_discount_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The checks run in this order and stop at the first failure: name, phone present,
                // phone format by RegexUtil.isMobile, date, region. Time and route are not
                // required.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.show("姓名不能为空");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show("手机号码不能为空");
                } else if (!RegexUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.show("手机号码格式不对");
                } else if (TextUtils.isEmpty(tvUseDate.getText().toString())) {
                    ToastUtil.show("用车日期不能为空");
                } else if (TextUtils.isEmpty(tvUseAddress.getText().toString())) {
                    ToastUtil.show("使用区域不能为空");
                } else {
                    // Edit mode skips the authentication check and goes straight to modifyOrder.
                    if (getIntent().hasExtra("orderInfo")) {
                        modifyOrder();
                    } else {
                        // Asks the server for the user's authentication status. serId is a fresh
                        // random UUID on every request, as in every request built in this class.
                        JSONObject authStatusJson = new JSONObject();
                        authStatusJson.put("command", "userAuthenticationStatus");
                        authStatusJson.put("serId", UUID.randomUUID().toString());
                        authStatusJson.put("userId", SharedPreferencesUtils.getString("user_id"));
                        newService.userAuthenticationStatus(OkHttpUtils.getBody(authStatusJson))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ResultAuthBean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On error the throwable's message is shown and no order
                                        // is sent.
                                        ToastUtil.show(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(ResultAuthBean baseHttpBean) {

                                        // Status "1" asks for confirmation first and, on confirm,
                                        // builds and posts the order right here. Any other status
                                        // goes to saveOrder. The negative button has a null
                                        // listener, so it only closes the dialog and sends
                                        // nothing.
                                        if ("1".equals(baseHttpBean.getUserCerStatus())) {
                                            new AlertDialog.Builder(mContext)
                                                    .setTitle("提示")
                                                    .setMessage("您所在的婚庆公司：" + baseHttpBean.getOrgName() + "，信誉度较高。此张订单可享受合作价与0元定金派车。是否确定？")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int which) {
                                                            // Fills the bean the same way saveOrder does, except
                                                            // that no coupon flag is set.
                                                            mJsonAddOrderBean.setCommand("saveOrder");
                                                            mJsonAddOrderBean.setUserId(SharedPreferencesUtils.getString("user_id"));
                                                            mJsonAddOrderBean.setSerId(UUID.randomUUID().toString());
                                                            mJsonAddOrderBean.setLinkUser(etName.getText().toString());
                                                            mJsonAddOrderBean.setLinkPhone(etPhone.getText().toString());
                                                            // useCarTime carries only the date at midnight. The
                                                            // chosen time goes into aggregateTime, so a carTime
                                                            // of "09:05" adds " 09:05:00" after the date.
                                                            mJsonAddOrderBean.setUseCarTime(carDate + " 00:00:00");
                                                            if (!TextUtils.isEmpty(carTime)) {
                                                                mJsonAddOrderBean.setAggregateTime(carDate + " " + carTime + ":00");
                                                            }

                                                            mJsonAddOrderBean.setMessageInfo(etMessage.getText().toString());
                                                            mJsonAddOrderBean.setSelectedVehicleIds(selectedVehicleId);
                                                            mJsonAddOrderBean.setOrderRouteinfoList(routeBeens);
                                                            newService.saveOrder(OkHttpUtils.getBody((JSONObject) JSON.toJSON(mJsonAddOrderBean)))
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new Subscriber<OrderResultBean>() {
                                                                        @Override
                                                                        public void onCompleted() {
                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            ToastUtil.show(e.getMessage());
                                                                        }

                                                                        @Override
                                                                        public void onNext(OrderResultBean baseHttpBean) {
                                                                            // For userPayType "1" no payment screen opens. The
                                                                            // dialog leads to MainActivity, and NEW_TASK |
                                                                            // CLEAR_TASK removes this activity and the rest of
                                                                            // the back stack.
                                                                            if (baseHttpBean.getUserPayType().equals("1")) {
                                                                                AlertDialog.Builder isAdd = new AlertDialog.Builder(mContext);
                                                                                isAdd
                                                                                        .setTitle("提示")
                                                                                        .setMessage("支付成功，您可以回到首页，至“我的订单”中查看。")
                                                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                                            @Override
                                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                                startActivity(new Intent(mContext, MainActivity.class)
                                                                                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                                                            }
                                                                                        }).create().show();
                                                                            } else {
                                                                                // Any other pay type is handled like saveOrder: the
                                                                                // message is shown, and only a success result moves
                                                                                // on to OrderPayActivity with the result and the
                                                                                // region text.
                                                                                ToastUtil.show(baseHttpBean.getMsg());
                                                                                if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                                                                                    startActivity(new Intent(mContext, OrderPayActivity.class)
                                                                                            .putExtra("OrderResultBean", baseHttpBean)
                                                                                            .putExtra("orderAddress", tvUseAddress.getText().toString()));
                                                                                    finish();
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                        }
                                                    })
                                                    .setNegativeButton("取消", null).create().show();
                                        } else {
                                            saveOrder();
                                        }

                                    }
                                });

                    }
                }

                break;
            case R.id.tv_use_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Builds carDate as yyyy-MM-dd. monthOfYear is 0-based, so 1 is added and
                        // values below 10 are padded: monthOfYear 2 and dayOfMonth 7 give
                        // "-03-07".
                        carDate = new StringBuilder().append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString();

                        // The label uses 年/月/日 separators instead, so tvUseDate's text differs
                        // from carDate, and carDate is the value that is sent.
                        tvUseDate.setText(new StringBuilder().append(year).append("年").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("月").append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth) + "日");

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The earliest selectable date is one minute (1*60*1000 ms) before the value
                // DateUtil.millis() returns.
                datePickerDialog.getDatePicker().setMinDate(DateUtil.millis() - 1 * 60 * 1000);
                datePickerDialog.show();
                break;
            case R.id.tv_use_time:
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Zero-pads hour and minute, so hour 9 and minute 5 give "09:05", which
                        // carTime copies from the label. The final argument true puts the picker
                        // in 24-hour mode.
                        tvUseTime.setText(new StringBuilder().append((hour < 10) ? "0" + hour : hour).append(":").append((minute < 10) ? "0" + minute : minute));
                        carTime = tvUseTime.getText().toString();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();

                break;
            case R.id.tv_use_address:
                // isNotFastClick keeps a quick double tap from opening the region screen twice.
                // The chosen region comes back as a CityBean event.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, SelectGatherAddressActivity.class));
                }
                break;
            case R.id.lingqu:
                // Sends the coupon-claim command through isyouhui with a fixed publisherUserId.
                // Errors are shown as a toast.
                JSONObject selectReceiveJson = new JSONObject();
                selectReceiveJson.put("command", "postThreeCouponsV2_0_1");
                selectReceiveJson.put("serId", UUID.randomUUID().toString());
                selectReceiveJson.put("userId", SharedPreferencesUtils.getString("user_id"));
                selectReceiveJson.put("publisherUserId", "1506");
                newService.isyouhui(OkHttpUtils.getBody(selectReceiveJson))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<IsUseYHBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(e.getMessage());
                            }

                            @Override
                            public void onNext(IsUseYHBean pUserInfoBean) {
                            }
                        });
                break;
            case R.id.tv_route_info:

                // Passes the shared bean to the route screen. Edited routes come back as a
                // JsonAddOrderBean event.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, PreinstallAddressActivity.class)
                            .putExtra("JsonAddOrderBean", mJsonAddOrderBean));
                }

                break;


            case R.id.is_use_rl:
                // Acts as a toggle on the box's selected state. Deselecting restores the full
                // price and clears isUse without contacting the server.
                if (isDiscountCb.isSelected()) {
                    isDiscountCb.setSelected(false);
                    tvPrice.setText("￥" + price);
                    isUse = "0";
                    isDiscountCb.setBackgroundResource(R.drawable.checkbox_unselect);
                } else {
                    // The box is shown selected before the server answers, and a "0" answer
                    // reverts it.
                    isDiscountCb.setSelected(true);
                    isDiscountCb.setBackgroundResource(R.drawable.checkbox_selected);
                    JSONObject isUseJson = new JSONObject();
                    isUseJson.put("command", "getCanIUseCouponV2_0_1");
                    isUseJson.put("serId", UUID.randomUUID().toString());
                    isUseJson.put("userId", SharedPreferencesUtils.getString("user_id"));
                    isUseJson.put("price", price);
                    newService.isyouhui(OkHttpUtils.getBody(isUseJson))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<IsUseYHBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.show(e.getMessage());
                                }

                                @Override
                                public void onNext(IsUseYHBean isUseYHBean) {
                                    // Any items value other than "0" is taken as the coupon
                                    // amount. With price "300" and items "50" the new price is
                                    // 250.0, shown as "￥250.0" because the double is printed
                                    // unformatted.
                                    if (!isUseYHBean.getItems().equals("0")) {
                                        youHuiJuan = isUseYHBean.getItems();
                                        isUse = "1";
                                        double newPrice = Double.parseDouble(price) - Double.parseDouble(youHuiJuan);
                                        Toast.makeText(mContext, "您使用了优惠券优惠了" + youHuiJuan + "元", Toast.LENGTH_SHORT).show();
                                        tvPrice.setText("￥" + newPrice);
                                    } else {
                                        // Reverts the early selection so that the box, isUse and
                                        // the displayed full price agree again.
                                        isUse = "0";
                                        isDiscountCb.setSelected(false);
                                        isDiscountCb.setBackgroundResource(R.drawable.checkbox_unselect);
                                        Toast.makeText(mContext, "您没有优惠券！", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
                break;
        }
    }


    /**
     * Fills the shared bean from the form and posts it with command "saveOrder", including the
     * coupon flag isUse. A success result opens OrderPayActivity with the result and region text
     * and finishes this screen. Otherwise only the server message is shown and the form stays
     * open.
     */
    private void saveOrder() {
        isDiscountCb.isSelected();

        mJsonAddOrderBean.setCommand("saveOrder");
        mJsonAddOrderBean.setUserId(SharedPreferencesUtils.getString("user_id"));
        mJsonAddOrderBean.setSerId(UUID.randomUUID().toString());
        mJsonAddOrderBean.setLinkUser(etName.getText().toString());
        mJsonAddOrderBean.setLinkPhone(etPhone.getText().toString());
        mJsonAddOrderBean.setUseCarTime(carDate + " 00:00:00");
        // aggregateTime is set only when a time was picked; otherwise that field of the bean is
        // left untouched.
        if (!TextUtils.isEmpty(carTime)) {
            mJsonAddOrderBean.setAggregateTime(carDate + " " + carTime + ":00");
        }

        mJsonAddOrderBean.setMessageInfo(etMessage.getText().toString());
        mJsonAddOrderBean.setSelectedVehicleIds(selectedVehicleId);
        mJsonAddOrderBean.setOrderRouteinfoList(routeBeens);
        mJsonAddOrderBean.setCoupon(isUse);
        // JSON.toJSON turns the bean into a fastjson JSONObject through its getters, and
        // OkHttpUtils.getBody wraps it as the request body. The call runs on the io scheduler, and
        // results arrive on the main thread.
        newService.saveOrder(OkHttpUtils.getBody((JSONObject) JSON.toJSON(mJsonAddOrderBean)))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderResultBean baseHttpBean) {
                        ToastUtil.show(baseHttpBean.getMsg());
                        if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                            startActivity(new Intent(mContext, OrderPayActivity.class)
                                    .putExtra("OrderResultBean", baseHttpBean)
                                    .putExtra("orderAddress", tvUseAddress.getText().toString()));
                            finish();
                        }
                    }
                });
    }


    /**
     * Sent through the saveOrder endpoint with command "modifyOrder" and the order id. Date and
     * time come from carDate and carTime (prefilled from the order, or picked). SetRegion is
     * filled from the order in init and replaced by a CityBean event.
     */
    private void modifyOrder() {
        mJsonAddOrderBean.setCommand("modifyOrder");
        mJsonAddOrderBean.setUserId(SharedPreferencesUtils.getString("user_id"));
        mJsonAddOrderBean.setSerId(UUID.randomUUID().toString());
        // orderBean is set in init whenever orderInfo is present, and that is the only case that
        // calls this method, so the id is available here.
        mJsonAddOrderBean.setOrderInfoId(orderBean.getOrderInfoId());
        mJsonAddOrderBean.setLinkUser(etName.getText().toString());
        mJsonAddOrderBean.setLinkPhone(etPhone.getText().toString());
        mJsonAddOrderBean.setUseCarTime(carDate + " 00:00:00");
        if (!TextUtils.isEmpty(carTime)) {
            mJsonAddOrderBean.setAggregateTime(carDate + " " + carTime + ":00");
        }
        mJsonAddOrderBean.setMessageInfo(etMessage.getText().toString());
        mJsonAddOrderBean.setSelectedVehicleIds(selectedVehicleId);
        mJsonAddOrderBean.setOrderRouteinfoList(routeBeens);
        newService.saveOrder(OkHttpUtils.getBody((JSONObject) JSON.toJSON(mJsonAddOrderBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderResultBean baseHttpBean) {
                        // Only "0000" closes the form. Other results show the server message.
                        if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                            ToastUtil.show("修改成功");
                            // On success this screen just closes and returns to the caller; no
                            // payment screen is opened.
                            finish();
                        } else {
                            ToastUtil.show(baseHttpBean.getMsg());
                        }
                    }
                });
    }

    /**
     * EventBus calls this on the main thread for each posted JsonAddOrderBean while registered.
     * The list is replaced in place, and the label changes only for a non-empty list, so an empty
     * list leaves the previous label.
     */
    public void onEventMainThread(JsonAddOrderBean jsonAddOrderBean) {
        routeBeens.clear();
        routeBeens.addAll(jsonAddOrderBean.getOrderRouteinfoList());
        if (routeBeens.size() > 0) {
            tvRouteInfo.setText("查看路线");
        }

        mJsonAddOrderBean.setOrderRouteinfoList(routeBeens);
    }

    /**
     * Only CityBean events of type "2" set the region; events of any other type are ignored.
     */
    public void onEventMainThread(CityBean cityBean) {
        if (cityBean.getType().equals("2")) {
            mJsonAddOrderBean.setSetRegion(cityBean.getCityName());
            tvUseAddress.setText(cityBean.getCityName());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds WriteInformationActivity2$$ViewBinder for this class and fills
        // the @Bind fields and click listeners after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in init, so no later events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
