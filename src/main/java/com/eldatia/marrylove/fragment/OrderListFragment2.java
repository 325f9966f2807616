/*
 * Shows a paged, pull-to-refresh list of orders for the user id held in shared preferences, with
 * an optional date-range filter and actions on each order. getData requests the current pageNo and
 * filter and puts the result into dictBeens, which is the list the adapter renders. pageNo,
 * isLoading and isAllLoad are shared by the refresh listener, the filter button, the scroll
 * listener, the cancel and delete callbacks and the EventBus handler; each of them resets or
 * advances pageNo before it calls getData. Every row's labels and button visibility come from the
 * order's status and pay status. Its buttons open the payment, detail, dispatch or review screens,
 * or send cancel and delete requests that reload page one.
 */
package com.eldatia.marrylove.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.activity.AppraiseActivity;
import com.eldatia.marrylove.activity.CarDispatchActivity;
import com.eldatia.marrylove.activity.MainActivity;
import com.eldatia.marrylove.activity.OrderDetailesActivity;
import com.eldatia.marrylove.activity.OrderPayActivity;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.EmptyRecyclerView;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.entity.OrderBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.RelVehicleBean;
import com.eldatia.marrylove.entity.model.UserStatusInfo;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.newhttp.RequesParamsUtils;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.pb_more)
    ProgressBar pbMore;
    /**
     * Backing list shared with commonAdapter: getData clears it for page 1 and appends later
     * pages, then notifies the adapter; row taps index into it directly.
     */
    private List<OrderBean> dictBeens = new ArrayList<>();
    /**
     * 1-based page number sent with every list request. Refresh, the filter button, cancel, delete
     * and the code-100 event reset it to 1; the scroll listener increments it.
     */
    private int pageNo = 1;
    private LinearLayoutManager linearLayoutManager;
    private TextView timeStart;
    private TextView timeEnd;
    private TextView choose;
    /**
     * Date filter last applied by the choose button. It starts empty, and refresh and scroll
     * paging reuse the stored values so later pages keep the same filter.
     */
    private String startTime = "";
    private String endTime = "";
    private String carDate;
    /**
     * Static reference to the most recently initialised instance; init assigns it and nothing in
     * this class clears it.
     */
    public  static  OrderListFragment2 orderListFragment;
    private LinearLayout ll_Empty_shopping_cart;
    private TextView tv_go_shopping;
    /**
     * Captured once when the fragment is created, so both date pickers open on this calendar's
     * date rather than on the text currently shown in the labels.
     */
    private Calendar calendar = Calendar.getInstance();
    private CommonAdapter<OrderBean> commonAdapter;
    private UserService newService;

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void init() {
        // getData dereferences newService, so the service is created before the first page is
        // requested; that first request carries no date filter.
        newService = ServiceFactory.createNewService(UserService.class);
        orderListFragment = this;
        getData("","");
        getExtendInfo();


    }
    public void getExtendInfo() {

        // Posts the user-order-list parameters for the current pageNo with empty filters. Only
        // failures are acted on: error code 1003 shows a toast, and any other code does nothing.
        HttpRequest.post("http://backend.example/app/webApi.do", RequesParamsUtils
                .getUserOrderList((HttpCycleContext) this.getActivity(), pageNo+"", "", ""), new BaseHttpRequestCallback<UserStatusInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            @SuppressLint("StringFormatMatches")
            protected void onSuccess(UserStatusInfo response) {
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (errorCode == 1003) {
                    ToastUtil.show("请求超时了，请检查您的网络");
                }

            }
        });
    }

    /**
     * Builds the userOrderList body: a fresh random serId per call, the current pageNo, a fixed
     * page size of 20, the two filter strings and the stored user id. Both callbacks clear
     * isLoading and the refresh spinner, so the scroll listener can ask again afterwards.
     */
    private void getData(String starttime, String endtime) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userOrderList");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("pageNo",pageNo+"");
        jsonObject.put("pageSize", "20");
        jsonObject.put("starttime", starttime);
        jsonObject.put("endtime", endtime);
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        newService.userOrderList( OkHttpUtils.getBody(jsonObject)).compose(new DefaultTransformer<List<OrderBean>>(getActivity())).subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<List<OrderBean>>() {
            @Override
            public void onNext(List<OrderBean> orders) {
                isLoading = false;
                pbMore.setVisibility(View.GONE);
                ll_Empty_shopping_cart.setVisibility(View.GONE);
                swipeLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the list instead of appending, so refresh, filter and reload
                // start from an empty list.
                if (pageNo == 1) {
                    dictBeens.clear();
                }
                // A page shorter than the 20 requested means there is nothing further. For
                // example, 20 rows keep paging open, while 7 rows set isAllLoad, so the next
                // bottom scroll only shows a toast.
                if(orders.size() < 20){
                    isAllLoad = true;
                }else {
                    isAllLoad = false;
                }
                dictBeens.addAll(orders);

                swipeLayout.setRefreshing(false);
                // Checked after appending, so the dialog appears only when the whole list is
                // empty, not merely the latest page.
                if(dictBeens.size()==0 ){
                    new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage("订单列表无品，请至首页查看更多商品").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();
                }

                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request sets isAllLoad, which blocks scroll paging until a later
                // successful load recomputes it. The empty-state view replaces the list only when
                // nothing has been loaded before.
                swipeLayout.setRefreshing(false);
                isAllLoad = true;
                isLoading = false;
                pbMore.setVisibility(View.GONE);
                if (dictBeens.size() == 0) {
                    ll_Empty_shopping_cart.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                }
            }
        } , getActivity()));
    }




    /**
     * Sends status "4" for the order, which is the status whose rows render the delete action,
     * with a fresh serId. On success it shows the server message and reloads page 1 with empty
     * filters.
     */
    private void updateOrderStatus(String orderInfoId) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "updateOrderStatus");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("orderInfoId",orderInfoId);
        jsonObject.put("status","4");
        // The request runs on the IO scheduler and its callbacks on the main thread, because
        // onNext shows toasts and refreshes the list.
        newService.updateOrderStatus(OkHttpUtils.getBody(jsonObject)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<BaseHttpBean>() {

                    @Override

                    public void onCompleted() {

                    }

                    @Override

                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override

                    public void onNext(BaseHttpBean httpResult) {
                        ToastUtil.show(httpResult.getMsg());
                        pageNo=1;

                        getData("","");
                    }
                });
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_car_package;
    }

    /**
     * Registers with EventBus before it wires the views, and onDestroyView unregisters. This
     * method already uses swipeLayout and rvOptional, so ButterKnife must have bound them before
     * it runs.
     */
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);

        timeStart = (TextView) view.findViewById(R.id.timeStart);
        timeEnd = (TextView) view.findViewById(R.id.timeEnd);
        choose = (TextView) view.findViewById(R.id.choose);

        ll_Empty_shopping_cart = (LinearLayout) view.findViewById(R.id.ll_Empty_shopping_cart);
        tv_go_shopping = (TextView) view.findViewById(R.id.tv_go_shopping);

        // Tapping the empty-state view starts MainActivity with NEW_TASK plus CLEAR_TASK, which
        // clears the current task so the main screen becomes its only activity.
        ll_Empty_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });


        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(this);
        // Kept in a field because the scroll listener asks it for the last visible position.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOptional.setLayoutManager(linearLayoutManager);

        timeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so one is added, and month and day are
                        // zero-padded: monthOfYear 8 with day 5 gives "-09-05". This yyyy-MM-dd
                        // text is what the choose button later sends as starttime.
                        timeStart.setText(year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        timeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same formatting as the start picker; this label's text becomes the
                        // endtime filter.
                        timeEnd.setText(year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to page 1 and copies both labels into fields before requesting, so
                // refresh and scroll paging keep this filter. A label that was never picked sends
                // whatever text it currently shows.
                pageNo = 1;
                startTime = timeStart.getText().toString();
                endTime = timeEnd.getText().toString();
                getData(startTime, endTime);
            }
        });

        commonAdapter = new CommonAdapter<OrderBean>(getActivity(), dictBeens, R.layout.item_order) {
            // Fills one row from an OrderBean. The holder is reused across orders, which is why
            // the status branches below set button visibility for the row.
            @Override
            public void convert(ViewHolder holder, final OrderBean dictBean) {
                holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(dictBean.getVehiclePhotoPath()));
                holder.setText(R.id.tv_car_name,dictBean.getOrderInfoName());
                // The use time is the first 11 characters of use-car time (date plus separator)
                // followed by characters 11 to 16 of aggregate time, which is HH:mm in a
                // "yyyy-MM-dd HH:mm:ss" value. When aggregate time is empty, 00:00 is shown
                // instead. substring needs strings at least that long.
                if (!TextUtils.isEmpty(dictBean.getAggregateTime()))
                {
                    holder.setText(R.id.tv_creat_time, "用车时间： " + dictBean.getUseCarTime().substring(0, 11) +  dictBean.getAggregateTime().substring(11, 16));
                }else
                    {
                        holder.setText(R.id.tv_creat_time, "用车时间： " + dictBean.getUseCarTime().substring(0, 11)  +"00:00");
                }
                holder.setText(R.id.tv_order_no, "订单编号： " + dictBean.getOrderInfoNum());
                // The amount is parsed as a float and cast to int, which truncates: "12.8" shows
                // ¥12. A non-numeric value throws NumberFormatException.
                holder.setText(R.id.tv_excess_price, "¥" + (int) Float.parseFloat(dictBean.getIncrementalAmount()));
                holder.setText(R.id.tv_incremental_number, dictBean.getIncrementalNumber());
                // The first 16 characters keep the date through the minutes of a "yyyy-MM-dd
                // HH:mm:ss" value.
                holder.setText(R.id.tv_car_time,"下单日期： "+ dictBean.getCreateTime().substring(0,16));


                holder.setOnClickListener(R.id.tv_order_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment opens only for pay status "0" or "1"; any other value leaves the
                        // tap without effect. OrderPayActivity receives the five copied fields,
                        // plus the region as orderAddress.
                        if ("0".equals(dictBean.getPayStatus())||"1".equals(dictBean.getPayStatus())){

                            OrderResultBean orderResultBean = new OrderResultBean();
                            orderResultBean.setCreateTime(dictBean.getCreateTime());
                            orderResultBean.setOrderInfoAmount(dictBean.getOrderInfoAmount());
                            orderResultBean.setOrderInfoName(dictBean.getOrderInfoName());
                            orderResultBean.setOrderInfoNum(dictBean.getOrderInfoNum());
                            orderResultBean.setPayStatus(dictBean.getPayStatus());

                            startActivity(new Intent(mContext, OrderPayActivity.class).putExtra("OrderResultBean",orderResultBean).putExtra("orderAddress",dictBean.getSetRegion()));
                        }
                    }
                });
                //detailtext  订单详情
                holder.setOnClickListener(R.id.detailtext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole OrderBean goes into the intent, so it must be Serializable or
                        // Parcelable for putExtra to accept it.
                        startActivity(new Intent(getActivity(), OrderDetailesActivity.class).putExtra("OrderBean", dictBean));
                    }
                });

                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling needs confirmation: only the positive button calls
                        // updateOrderStatus, and the negative button just dismisses the dialog.
                        new AlertDialog.Builder(getActivity(), -1)
                                .setTitle("温馨提示").setMessage("确定要取消该订单?")

                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateOrderStatus(dictBean.getOrderInfoId());


                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }

                        }).create().show();
                    }
                });

                holder.setOnClickListener(R.id.tv_car_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dispatch screen receives the order id and the raw use-car time
                        // string.
                        startActivity(new Intent(mContext,CarDispatchActivity.class).putExtra("orderInfoId",dictBean.getOrderInfoId()).putExtra("useTime",dictBean.getUseCarTime()));
                    }
                });
                holder.setOnClickListener(R.id.tv_car_addr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // What this button does depends on status: "4" asks for confirmation and then
                // calls delOrder, "3" opens the review screen, and any other status ignores the
                // tap.
                holder.setOnClickListener(R.id.tv_order_pingjia, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("4".equals(dictBean.getStatus())) {
                            new AlertDialog.Builder(getActivity(), -1)
                                    .setTitle("温馨提示").setMessage("确定删除该订单?")

                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            delOrder(dictBean.getOrderInfoId());

                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }

                            }).create().show();

                        } else if ("3".equals(dictBean.getStatus())) {
                            startActivity(new Intent(mContext, AppraiseActivity.class).putExtra("OrderId", dictBean.getOrderInfoId()));
                        }
                    }
                });
                // isBusy "1" is tested before status, so it overrides the status label; this
                // branch changes no button visibility. equals is called on getIsBusy, so that
                // value must not be null.
                if(dictBean.getIsBusy().equals("1")){
                    holder.setText(R.id.order_status, "待确认");
                }else if ("1".equals(dictBean.getStatus())) {
                    // Status "1": the pay button is shown with a label chosen by pay status ("0",
                    // "1", "2" or anything else). Cancel is visible and address hidden for all of
                    // them, while dispatch details show only for pay status "1" and "2".
                    holder.setText(R.id.order_status, "已下单");
                    holder.setVisible(R.id.tv_order_pay, true);

                    if ("0".equals(dictBean.getPayStatus())) {
                        holder.setText(R.id.tv_order_pay, "支付");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, true);
                        holder.setVisible(R.id.tv_car_details, false);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }else if ("1".equals(dictBean.getPayStatus())){
                        holder.setText(R.id.tv_order_pay, "支付余款");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, true);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }else if ("2".equals(dictBean.getPayStatus())){
                        holder.setText(R.id.tv_order_pay, "已支付");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, true);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }else {
                        holder.setText(R.id.tv_order_pay, "支付失败");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, true);
                        holder.setVisible(R.id.tv_car_details, false);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }



                } else if ("2".equals(dictBean.getStatus())) {
                    // Status "2": address and dispatch details are shown and cancel and review are
                    // hidden whatever the pay status; only the pay button's label changes.
                    holder.setText(R.id.order_status, "进行中");
                    holder.setVisible(R.id.tv_order_pay, true);

                    if ("0".equals(dictBean.getPayStatus())) {
                        holder.setText(R.id.tv_order_pay, "支付");
                        holder.setVisible(R.id.tv_car_addr, true);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }else if ("1".equals(dictBean.getPayStatus())){
                        holder.setText(R.id.tv_order_pay, "支付余款");
                        holder.setVisible(R.id.tv_car_addr, true);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }else if ("2".equals(dictBean.getPayStatus())){
                        holder.setText(R.id.tv_order_pay, "已支付");
                        holder.setVisible(R.id.tv_car_addr, true);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }else {
                        holder.setText(R.id.tv_order_pay, "支付失败");
                        holder.setVisible(R.id.tv_car_addr, true);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, false);
                    }
                } else if ("3".equals(dictBean.getStatus())) {
                    // Status "3": pay status "0" shows the address button and hides review; every
                    // other pay status hides address and shows the review button, whose tap opens
                    // AppraiseActivity.
                    holder.setText(R.id.order_status, "已完结");
                    holder.setText(R.id.tv_order_pingjia, "评价");
                    holder.setVisible(R.id.tv_order_pay, true);

                    if ("0".equals(dictBean.getPayStatus())) {
                        holder.setText(R.id.tv_order_pay, "支付");
                        holder.setVisible(R.id.tv_car_addr, true);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia,false);

                    }else if ("1".equals(dictBean.getPayStatus())){
                        holder.setText(R.id.tv_order_pay, "支付余款");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, true);
                    }else if ("2".equals(dictBean.getPayStatus())){
                        holder.setText(R.id.tv_order_pay, "已支付");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, true);
                    }else {
                        holder.setText(R.id.tv_order_pay, "支付失败");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_car_details, true);
                        holder.setVisible(R.id.tv_order_pingjia, true);
                    }
                } else if ("4".equals(dictBean.getStatus())) {
                    // Status "4": every action except the review slot is hidden, and that button
                    // is relabelled so its tap, handled above, deletes the order.
                    holder.setText(R.id.order_status, "已取消");

                    holder.setVisible(R.id.tv_car_addr, false);
                    holder.setVisible(R.id.tv_car_details, false);
                    holder.setVisible(R.id.tv_cancel, false);
                    holder.setVisible(R.id.tv_order_pay, false);
                    holder.setText(R.id.tv_order_pingjia, "删除订单");

                    holder.setVisible(R.id.tv_order_pingjia, true);

                } else {


                    // Any other status, including null since "1".equals(null) is false, lands
                    // here. The review-slot button shows the same label as the status, and its tap
                    // does nothing because the click handler reacts only to "3" and "4".
                    holder.setText(R.id.order_status, "已评价");
                    holder.setVisible(R.id.tv_car_addr, false);
                    holder.setVisible(R.id.tv_car_details, false);
                    holder.setVisible(R.id.tv_cancel, false);
                    holder.setVisible(R.id.tv_order_pingjia, true);
                    holder.setText(R.id.tv_order_pingjia, "已评价");
                    holder.setVisible(R.id.tv_order_pay, false);
                }
                // With one product, the second line is cleared. Parent type "2" sums the counts of
                // the first two related vehicles ("3" and "2" give 5), so it needs at least two
                // entries with integer counts; other types show the product's num. With several
                // products, the first product's num is shown with a hint to open details. The list
                // must not be empty, because get(0) is used.
                List<OrderBean.OrderProListBean> orderProListBeens = dictBean.getOrderProList();
                if (orderProListBeens.size()==1)
                {
                    OrderBean.OrderProListBean orderProListBean = orderProListBeens.get(0);
                    holder.setText(R.id.tv_car_color2, "");
                    if ("2".equals(orderProListBean.getProductParentType())){
                        List<RelVehicleBean> relVehicleBeens = orderProListBean.getRelVehicleList();
                        int firstCount = Integer.parseInt(relVehicleBeens.get(0).getVehicleNum());
                        int secondCount = Integer.parseInt(relVehicleBeens.get(1).getVehicleNum());
                        int totalCount = firstCount + secondCount;
                        holder.setText(R.id.tv_car_num, "共计:" + totalCount + "辆");
                    }else {
                        orderProListBean.getRelVehicleList();

                        holder.setText(R.id.tv_car_num, "共计:" +orderProListBean.getNum() + "辆");
                    }

                }else {
                    orderProListBeens.get(0).getRelVehicleList();

                    holder.setText(R.id.tv_car_num, "共计:" +orderProListBeens.get(0).getNum() + "辆");
                    holder.setText(R.id.tv_car_color2, "详情查看更多车型");
                }
            }
        };
        // A row tap opens details for dictBeens.get(position), which is the list the adapter
        // renders, so positions match. Long press returns false, leaving the event unconsumed.
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                startActivity(new Intent(getActivity(), OrderDetailesActivity.class).putExtra("OrderBean", dictBeens.get(position)));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        rvOptional.setAdapter(commonAdapter);

        rvOptional.addOnScrollListener(mOnScrollListener);


    }



    /**
     * Sends the delete command through the same service method as updateOrderStatus, with the id
     * under orderInfoIds. Success shows the server message and reloads page 1 with empty filters;
     * failure toasts the error message.
     */
    private void delOrder(String orderInfoId) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "delOrders");
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("orderInfoIds",orderInfoId );
        newService.updateOrderStatus(OkHttpUtils.getBody(jsonObject)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<BaseHttpBean>() {

                    @Override

                    public void onCompleted() {

                    }

                    @Override

                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override

                    public void onNext(BaseHttpBean httpResult) {
                        ToastUtil.show(httpResult.getMsg());
                        pageNo=1;
                        getData("","");
                    }
                });
    }

    /**
     * While registered, EventBus delivers posted EventBusBean events to this method on the main
     * thread. Code 100 reloads page 1 with empty filters, and any other code is ignored.
     */
    public void onEventMainThread(EventBusBean e){
        if (100 == e.getCode()) {
            pageNo = 1;
            getData("","");
        }
    }

    /**
     * getData sets isAllLoad when a page comes back short or a request fails. isLoading stays true
     * while a scroll-triggered page is in flight, so repeated scroll callbacks do not start
     * duplicate requests.
     */
    private boolean isAllLoad;
    private boolean isLoading;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // The next page loads only when the last item is visible, dy is positive (scrolling
            // down) and no page load is running. For example, with 40 items, last visible index 39
            // gives 40 == 40 and pageNo goes from 2 to 3. Once isAllLoad is set, each such scroll
            // shows a toast instead.
            if (lastVisibleItem + 1 == commonAdapter.getItemCount() && dy > 0 && !isLoading) {
                if (!isAllLoad) {//上拉加载逻辑部分
                    pbMore.setVisibility(View.VISIBLE);
                    isLoading = true;
                    pageNo++;
                    getData(startTime, endTime);
                } else {
                    pbMore.setVisibility(View.GONE);
                    ToastUtil.show("无更多数据");
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the generated binder and stops EventBus delivery, pairing
        // the register call in initView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 but keeps the stored date filter; isAllLoad is recomputed
        // when the response arrives.
        pageNo = 1;
        getData(startTime, endTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets the base class create the root view, then binds the @Bind fields into it;
        // onDestroyView undoes this with unbind.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
