/*
 * Coupon screen: init finds the three coupon views and calls getCoupon, which posts a
 * getCanIUseCouponV2_0_1 command on an io thread. Back on the main thread, it shows either the
 * amount row or the no-coupon text. The request's Subscription is kept so onDestroy can
 * unsubscribe it, and a reply that arrives after the screen closes then reaches no callback.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.IsUseYHBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠券: asks the server for the user's coupon (the same getCanIUseCouponV2_0_1 call as the order
 * form) and shows its amount, or that the user has none ("0").
 */
public class YouHuiQuanActivity extends BaseActivity {
    private LinearLayout llCoupon;
    private TextView tvCouponMoney;
    private TextView tvNoCoupon;
    /**
     * Set by getCoupon; onDestroy checks for null in case the request was never made.
     */
    private Subscription couponSubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These views are looked up before getCoupon subscribes, so they are set by the time
        // onNext or onError runs on the main thread.
        llCoupon = (LinearLayout) findViewById(R.id.ll_coupon);
        tvCouponMoney = (TextView) findViewById(R.id.tv_coupon_money);
        tvNoCoupon = (TextView) findViewById(R.id.tv_no_coupon);
        getCoupon();
    }

    private void getCoupon() {
        UserService newService = ServiceFactory.createOauthService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "getCanIUseCouponV2_0_1");
        // serId is a fresh random UUID for each call, and userId is whatever the preferences hold
        // under "user_id".
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        // subscribeOn(io) makes the request off the main thread, and observeOn(mainThread)
        // delivers onNext and onError on the main thread, where the views may be changed.
        couponSubscription = newService.isyouhui(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IsUseYHBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast shows, and neither llCoupon nor tvNoCoupon
                        // changes visibility.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(IsUseYHBean isUseYHBean) {
                        // items is the coupon's amount, "0" when the user has none.
                        if (isUseYHBean.getItems() != null && !isUseYHBean.getItems().equals("0")) {
                            // Example: items "50" shows "￥50" with the coupon row and hides the
                            // no-coupon text; items null or "0" take the else branch.
                            tvCouponMoney.setText("￥" + isUseYHBean.getItems());
                            llCoupon.setVisibility(View.VISIBLE);
                            tvNoCoupon.setVisibility(View.GONE);
                        } else {
                            llCoupon.setVisibility(View.GONE);
                            tvNoCoupon.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // couponSubscription stays null if getCoupon never ran, so unsubscribe is skipped then.
        if (couponSubscription != null) {
            couponSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "优惠券";
    }
}
