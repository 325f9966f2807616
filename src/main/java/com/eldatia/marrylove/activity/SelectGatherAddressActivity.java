/*
 * Shows the cities listed under the user's saved city in a five-column grid and returns the tapped
 * one over the EventBus. init adds a "contact service" text button that opens a dialog offering a
 * phone call, and wires the toolbar. It then attaches the grid adapter over cityBeens and calls
 * initData. initData requests the list under the saved city id and appends the response. A tap
 * marks the chosen CityBean with type "2", posts that same object and closes the activity.
 */
package com.eldatia.marrylove.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.CityBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectGatherAddressActivity extends BaseActivity {

    /**
     * This one list is shared by the adapter and the click listener, so grid positions index it
     * directly.
     */
    private List<CityBean> cityBeens = new ArrayList<>();

    private CommonAdapter<CityBean> cityBeanCommonAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gather_address;
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_gather_address)
    RecyclerView rvGatherAddress;
    /**
     * Looked up with findViewById rather than bound, so unbind leaves it set.
     */
    TextView tv_edit;

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("联系客服");
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog starts ACTION_CALL with a tel: URI. ACTION_CALL places the
                // call without a dialer step and requires the CALL_PHONE permission.
                new AlertDialog.Builder(mContext).setTitle("客服电话")
                        .setMessage("400-000-0000").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_CALL).setData(Uri
                                .parse("tel:" + "4000000000")));
                    }
                }).setNegativeButton("取消", null).create().show();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The column count is fixed at five, whatever the number of entries.
        rvGatherAddress.setLayoutManager(new GridLayoutManager(mContext, 5));

        cityBeanCommonAdapter = new CommonAdapter<CityBean>(mContext, cityBeens, R.layout.item_select_car) {
            @Override
            public void convert(ViewHolder holder, CityBean cityBean) {
                holder.setText(R.id.title, cityBean.getCityName());
                holder.setTextColor(R.id.title, Color.parseColor("#ffffff"));
                // Every cell gets white text on the shape_car_select background.
                holder.setBackgroundRes(R.id.title, R.drawable.shape_car_select);
            }
        };
        rvGatherAddress.setAdapter(cityBeanCommonAdapter);
        cityBeanCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view,
                                    Object item, int position) {
                // Type "2" is set on the list's own object and that same instance is posted, which
                // lets subscribers tell it apart from the type "1" city picks.
                cityBeens.get(position).setType("2");
                EventBus.getDefault().post(cityBeens.get(position));

                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item,
                                           int position) {
                return false;
            }
        });

        initData();

    }


    private void initData() {

        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "serviceCityList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        // Uses the saved "user_city_id" as the parent. When none is saved (missing or empty),
        // "107" is sent instead.
        jsonObject.put("parentCityId", TextUtils.isEmpty(SharedPreferencesUtils.getString("user_city_id")) ? "107" : SharedPreferencesUtils.getString("user_city_id"));
        newService.getServiceCityList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<CityBean>>(mContext))
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<List<CityBean>>() {
                    @Override
                    public void onNext(List<CityBean> response) {
                        // The response is appended and the grid refreshed. onError does nothing,
                        // so a failed request leaves the grid empty.
                        cityBeens.addAll(response);
                        cityBeanCommonAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext));
    }


    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "使用区域";
    }
}
