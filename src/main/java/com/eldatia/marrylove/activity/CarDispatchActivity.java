/*
 * Shows the fleet assigned to one order. init reads the order id from the launching intent and
 * posts an orderFleetInfo request. It also builds a list whose rows show each driver's name,
 * score, service count, avatar and car. The response is appended to carListBeens, which the
 * adapter reads directly. Then either the list or the threeDayCar image is shown, depending on the
 * day difference to the intent's useTime. Captain rows get a phone icon that opens a dial dialog,
 * and onDestroy cancels a request still pending.
 */
package com.eldatia.marrylove.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.entity.CarListBean;
import com.eldatia.marrylove.entity.ResultDispathBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.DateUtil;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车队信息
 */

public class CarDispatchActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_car_list)
    RecyclerView rvCarList;
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * The adapter reads carListBeens itself, so rows appear by appending to that list and calling
     * notifyDataSetChanged.
     */
    private CommonAdapter<CarListBean> commonAdapter;

    private List<CarListBean> carListBeens = new ArrayList<>();
    private UserService newService;
    private RatingBar mStartBar;
    private ImageView threeDayCar;
    /**
     * Held so onDestroy can cancel a request that is still in flight when the screen closes.
     */
    private Subscription fleetSubscription;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carlist_detaile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Looked up by hand because it has no @Bind field. It is the image shown in place of the
        // list when the use time falls outside the allowed range.
        threeDayCar = (ImageView) findViewById(R.id.threeDayCar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        newService = ServiceFactory.createNewService(UserService.class);
        String orderInfoId = getIntent().getStringExtra("orderInfoId");
        // initData runs before the adapter is built. This works because the result is observed on
        // the main thread, so onNext cannot run until init has returned and commonAdapter is set.
        initData(orderInfoId);
        rvCarList.setLayoutManager(new LinearLayoutManager(mContext));
        commonAdapter = new CommonAdapter<CarListBean>(mContext, carListBeens, R.layout.item_cardetaile_list) {
            @Override
            public void convert(ViewHolder holder, final CarListBean carListBean) {
                holder.setText(R.id.tv_name, carListBean.getUserName());
                RatingBar mStartBar = (RatingBar) holder.getView(R.id.starBar);
                mStartBar.setRating(carListBean.getUserScore());
                holder.setText(R.id.tv_service_times, "服务次数：" + carListBean.getServiceCount());
                holder.setCircleImageViewByUrl(R.id.iv_img, AppUtils.getFullUrl(carListBean.getUserProfile()));
                // A useType of "1" picks the tou icon, and any other value, null included, picks
                // the gen icon.
                if ("1".equals(carListBean.getUseType())) {
                    holder.setImageResource(R.id.iv_type, R.drawable.tou);
                } else {
                    holder.setImageResource(R.id.iv_type, R.drawable.gen);
                }
                // Only captain rows show the phone icon. Setting visibility on every bind keeps a
                // recycled row from keeping the previous row's state.
                if ("1".equals(carListBean.getIsCarCaptain())) {
                    holder.setVisibleOrInVisible(R.id.iv_phone, true);
                } else {
                    holder.setVisibleOrInVisible(R.id.iv_phone, false);
                }
                // 订单类型为3时不显示类型图标
                if ("3".equals(carListBean.getOrderInfoType())){
                    holder.setVisibleOrInVisible(R.id.iv_type,false);
                }else {
                    holder.setVisibleOrInVisible(R.id.iv_type,true);
                }
                holder.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows the driver's number. The positive button hands that
                        // number to the dialer through a tel: URI, so the user still places the
                        // call there.
                        new AlertDialog.Builder(mContext, -1)
                                .setTitle("司机电话").setMessage(carListBean.getDriverPhone())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent("android.intent.action.DIAL");
                                        Uri data = Uri.parse("tel:" + carListBean.getDriverPhone());
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                }).create().show();
                    }
                });
                holder.setText(R.id.tv_car_name, carListBean.getVehicleBrandName());
            }
        };
        rvCarList.setAdapter(commonAdapter);
    }

    /**
     * Builds the JSON body with a fresh random serId on each call and the given orderInfoId, which
     * is null if the intent carried none.
     */
    private void initData(String orderInfoId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "orderFleetInfo");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("orderInfoId", orderInfoId);
        fleetSubscription = newService.orderFleetInfo(OkHttpUtils.getBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDispathBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows its message as a toast. The list stays empty and
                        // rlNodata keeps the visibility the layout gave it.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(ResultDispathBean baseHttpBean) {
                        // Appends to the list the adapter shares. initData runs once, from init,
                        // so the list starts empty.
                        carListBeens.addAll(baseHttpBean.getItem());
                        // With zero items this block is skipped, so rlNodata, the list and
                        // threeDayCar stay as they were.
                        if (carListBeens.size()>0){
                            rlNodata.setVisibility(View.GONE);
                            // 用车时间距当前在0到3天之内时显示车队信息
                            long dayDiff = DateUtil.getDayDiff(new Date(),
                                    DateUtil.str2Date(getIntent().getStringExtra("useTime"), "yyyy-MM-dd HH:mm:ss"));
                            // The bounds are inclusive. Example: dayDiff 0, 2 or 3 keeps the list
                            // visible and hides threeDayCar, while dayDiff 5 or -1 hides the list
                            // and shows threeDayCar. useTime is parsed in yyyy-MM-dd HH:mm:ss
                            // form.
                            if (dayDiff<=3 && DateUtil.getDayDiff(new Date(),
                                    DateUtil.str2Date(getIntent().getStringExtra("useTime"), "yyyy-MM-dd HH:mm:ss"))>=0){
                                rvCarList.setVisibility(View.VISIBLE);
                                threeDayCar.setVisibility(View.GONE);
                            }else {
                                rvCarList.setVisibility(View.GONE);
                                threeDayCar.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs even for an empty response, so the adapter stays in step with
                        // carListBeens.
                        commonAdapter.notifyDataSetChanged();

                    }
                });


    }


    @Override
    protected void onDestroy() {
        // Skips the call when nothing was subscribed or the request has already ended.
        if (fleetSubscription != null && !fleetSubscription.isUnsubscribed()) {
            fleetSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    @Override
    protected String getTitleResId() {
        return "车队信息";
    }
}
