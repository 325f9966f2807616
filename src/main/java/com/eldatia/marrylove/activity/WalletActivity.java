/*
 * Shows the wallet screen. It fetches amounts once at start-up and routes taps on five entries to
 * other activities. init registers this activity as the click listener, sets back navigation on
 * the toolbar and calls initData. initData sends a userWallet command for the stored user id
 * through an Rx call on the io scheduler, and writes the four returned amounts into text views on
 * the main thread. onClick switches on the tapped view's id. The withdraw entry forwards the
 * balance text that initData wrote earlier.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.entity.WalletBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_wallet_limit)
    TextView tvWalletLimit;
    @Bind(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @Bind(R.id.tv_wallet_red_packet)
    TextView tvWalletRedPacket;
    @Bind(R.id.tv_wallet_bill)
    TextView tvWalletBill;
    @Bind(R.id.tv_wallet_submit)
    TextView tvWalletSubmit;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_wallet_balance_one)
    TextView tvWalletBalanceOne;
    @Bind(R.id.youhuijuan)
    TextView youhuijuan;
    @Bind(R.id.tv_wallet_history)
    TextView tvWalletHistory;
    @Bind(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // mContext must be set here because the Intents in onClick are built from it.
        mContext = this;
        // The history entry is made visible and then, with the other four entries, routed to
        // onClick.
        tvWalletHistory.setVisibility(View.VISIBLE);
        tvWalletHistory.setOnClickListener(this);
        tvWalletSubmit.setOnClickListener(this);
        tvWalletBill.setOnClickListener(this);
        youhuijuan.setOnClickListener(this);
        rlRedPacket.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initData();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "钱包";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initData() {
        UserService apiService = ServiceFactory.createNewService(UserService.class);
        JSONObject params = new JSONObject();
        params.put("command", "userWallet");
        // serId is a new random UUID on each call, so every request carries a different value.
        params.put("serId", UUID.randomUUID().toString());
        params.put("userId", SharedPreferencesUtils.getString("user_id"));
        // The call runs on the io scheduler and delivers on the main thread, which is why onNext
        // can set TextViews directly.
        apiService.userWallet(OkHttpUtils.getBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WalletBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error only the exception message is shown, and the amount views keep whatever
                // text they already had.
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(WalletBean baseHttpBean) {
                // "#0.00" always gives two decimals and at least one integer digit, so 5 becomes
                // 5.00 and 0.5 becomes 0.50. The other three amounts are concatenated as returned,
                // with a 元 suffix.
                tvWalletBalanceOne.setText(new DecimalFormat("#0.00").format(baseHttpBean.getWalletBalance()));
                tvWalletLimit.setText(baseHttpBean.getLineCredit() + "元");
                tvWalletBalance.setText(baseHttpBean.getCreditBalance() + "元");
                tvWalletRedPacket.setText(baseHttpBean.getRedPacketAmount() + "元  ");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_red_packet://红包
                // Each branch starts its screen only when AppUtils.isNotFastClick returns true;
                // otherwise the tap is ignored.
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, RedPacketRecordActivity.class));
                }
                break;
            case R.id.youhuijuan://优惠券列表
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, YouHuiQuanActivity.class));
                }
                break;
            case R.id.tv_wallet_bill://交易流水
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, BillListActivity.class));
                }
                break;
            case R.id.tv_wallet_submit://提现
                if (AppUtils.isNotFastClick()) {
                    // The key money carries the formatted string shown in tvWalletBalanceOne, not
                    // a number, so it holds whatever text that view has at the moment of the tap.
                    startActivity(new Intent(mContext, WithdrawMoneyActivity.class).putExtra("money", tvWalletBalanceOne.getText().toString()));
                }
                break;
            case R.id.tv_wallet_history://交易记录
                if (AppUtils.isNotFastClick()) {
                    startActivity(new Intent(mContext, TradingRecordActivity.class));
                }
                break;
        }
    }
}
