/*
 * Lists the user's invoicing history. init connects the RecyclerView to an adapter over
 * bIllHistoryBeens and loads the data, and a swipe-to-refresh reloads it through the same getData.
 * getData asks for page 1 with 20 records using the userHistoryTicketList command, then replaces
 * the list contents and redraws the rows. The adapter and the callback share a single list
 * instance, and the refresh spinner is stopped after both success and failure.
 */
package com.eldatia.marrylove.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.entity.BIllHistoryBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 开票历史
 */
public class BillHistoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_bill_history)
    RecyclerView rvBillHistory;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The adapter holds this same list object, so it must be cleared and refilled in place, never
     * reassigned, for updates to appear.
     */
    private List<BIllHistoryBean> bIllHistoryBeens = new ArrayList<>();
    private CommonAdapter<BIllHistoryBean> commonAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        swipeLayout.setOnRefreshListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // convert runs for each displayed row and copies the bean's date, price, count, name and
        // address into that row's text views.
        commonAdapter = new CommonAdapter<BIllHistoryBean>(mContext, bIllHistoryBeens, R.layout.item_bill_history) {
            @Override
            public void convert(ViewHolder holder, BIllHistoryBean bIllHistoryBean) {
                holder.setText(R.id.tv_bill_date, bIllHistoryBean.getCreateTime());
                holder.setText(R.id.tv_bill_price, bIllHistoryBean.getOrderTicketPrice());
                holder.setText(R.id.tv_bill_num, bIllHistoryBean.getOrderTicketCount());
                holder.setText(R.id.tv_bill_username, bIllHistoryBean.getOrderTicketName());
                holder.setText(R.id.tv_bill_addr, bIllHistoryBean.getOrderTicketAddr());
            }
        };
        rvBillHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvBillHistory.setAdapter(commonAdapter);
        // The first load happens on entry, without waiting for a swipe gesture.
        getData();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "开票历史";
    }


    @Override
    public void onRefresh() {
        getData();
    }

    private void getData(){
        UserService userService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userHistoryTicketList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        // Only page 1 of 20 is ever requested, so with 35 records the list shows the first 20.
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "20");
        // The response passes through DefaultTransformer, and ProgressSubscriber then hands the
        // result or the error to the listener below.
        userService.userHistoryTicketList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<BIllHistoryBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<BIllHistoryBean>>(new SubscriberOnNextListener<List<BIllHistoryBean>>() {
                    @Override
                    public void onNext(List<BIllHistoryBean> bIllHistoryBeen) {
                        // Clearing before addAll makes each load a full replacement, so repeated
                        // refreshes do not duplicate rows.
                        bIllHistoryBeens.clear();
                        bIllHistoryBeens.addAll(bIllHistoryBeen);
                        commonAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner still stops, and the rows from the last
                        // successful load stay on screen.
                        swipeLayout.setRefreshing(false);

                    }
                }, mContext));
    }
}
