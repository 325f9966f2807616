/*
 * Shows the user's transaction records in a pull-to-refresh list. init wires the toolbar back
 * button, the refresh listener and a single-layout adapter over consumptionBeens. It then calls
 * getData, which requests page 1 of 20 records for the stored user id and refills that list. Each
 * pull-to-refresh reruns getData.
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
import com.eldatia.marrylove.entity.ConsumptionBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ConsumptionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rv_consumption)
    RecyclerView rvConsumption;

    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The adapter holds this instance, so every load clears and refills it in place.
     */
    private List<ConsumptionBean> consumptionBeens = new ArrayList<>();
    private CommonAdapter<ConsumptionBean> commonAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consumption_list;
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
        rvConsumption.setLayoutManager(new LinearLayoutManager(mContext));

        commonAdapter = new CommonAdapter<ConsumptionBean>(mContext, consumptionBeens, R.layout.item_consumption_list) {
            @Override
            public void convert(ViewHolder holder, ConsumptionBean consumptionBean) {
                holder.setText(R.id.tv_title, consumptionBean.getTitle());
                // Business type "1" is shown with a plus sign and every other type with a dash.
                // For example, an amount of 50 shows as "+50" for type "1" and "—50" for type "2".
                if ("1".equals(consumptionBean.getBusinessType())) {
                    holder.setText(R.id.tv_price, "+" + consumptionBean.getConsumptionAmount());
                } else {
                    holder.setText(R.id.tv_price, "—" + consumptionBean.getConsumptionAmount());
                }
                holder.setText(R.id.tv_date, consumptionBean.getCreateTime());
            }
        };
        rvConsumption.setAdapter(commonAdapter);

        // The first load runs only after the adapter is attached.
        getData();
    }

    private void getData() {
        // A new service is created on each call instead of being kept in a field.
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "consumptionList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "20");
        newService.consumptionList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<ConsumptionBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<ConsumptionBean>>(new SubscriberOnNextListener<List<ConsumptionBean>>() {
                    @Override
                    public void onNext(List<ConsumptionBean> o) {
                        // Replaces the full contents, so a refresh never appends duplicates.
                        consumptionBeens.clear();
                        consumptionBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner stops, and the records already shown stay
                        // visible.
                        swipeLayout.setRefreshing(false);
                    }
                }, mContext));
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "交易记录";
    }


    @Override
    public void onRefresh() {
        getData();
    }

}
