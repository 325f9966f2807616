/*
 * Shows the orders of the user whose id is stored under user_id in a paged, pull-to-refresh list
 * that can be filtered by a start and an end date. getData posts a userOrderList request for page
 * pageNo with 20 rows and merges the reply into dictBeens, which the CommonAdapter renders.
 * pageNo, isAllLoad, isLoading and the last date pair are shared by the refresh handler, the
 * scroll listener and the filter button, so every later page repeats the same dates. Each row
 * picks its labels and visible buttons from the order's status and pay status, and its buttons
 * lead to payment, details, dispatch, review, cancel or delete. Cancel, delete and an EventBus
 * event with code 100 each reset to page 1 and reload with no date filter.
 */
package com.eldatia.marrylove.fragment;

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

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.activity.AppraiseActivity;
import com.eldatia.marrylove.activity.CarDispatchActivity;
import com.eldatia.marrylove.activity.NewMainActivity;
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
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the generated binder when onCreateView binds the root view, and set back to null
     * by ButterKnife.unbind in onDestroyView; the response callbacks test swipeLayout for null to
     * detect that state.
     */
    @Bind(R.id.rv_optional)
    EmptyRecyclerView rvOptional;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.pb_more)
    ProgressBar pbMore;

    /**
     * Built in initView over dictBeens, so calling notifyDataSetChanged after changing that list
     * is what redraws the rows.
     */
    private CommonAdapter<OrderBean> commonAdapter;
    /**
     * Rows loaded so far across all pages; they are cleared only when a page-1 reply arrives, so
     * the old rows stay on screen during a refresh until the new page lands.
     */
    private List<OrderBean> dictBeens = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when the last reply held fewer than 20 rows, or after any failed load; while true the
     * scroll listener shows a toast instead of asking for another page.
     */
    private boolean isAllLoad;
    /**
     * 1-based page number sent to the server; every path that restarts the list sets it to 1
     * before calling getData, and only the scroll listener increments it.
     */
    private int pageNo = 1;
    private UserService newService;
    private LinearLayout ll_Empty_shopping_cart;
    private TextView tv_go_shopping, timeStart, timeEnd, choose;
    /**
     * Assigned in init to the most recent instance so it can be reached statically; nothing in
     * this class resets it.
     */
    public static OrderListFragment orderListFragment;
    private String carDate;
    /**
     * Date pair of the latest request, reused by pull-to-refresh and by paging so that later pages
     * match the first; init and the reloads after cancel, delete or an event pass empty strings,
     * which also clears the pair for later refreshes.
     */
    private String lastStartTime = "", lastEndTime = "";
    /**
     * True from the moment a request is sent until its success or error callback runs; only the
     * scroll listener reads it, to avoid sending a second page request while one is pending.
     */
    private boolean isLoading;
    //获取当前日期
    private Calendar calendar = Calendar.getInstance();


    /**
     * Runs with pageNo still at its initial 1, so this first load replaces the (empty) list rather
     * than appending.
     */
    @Override
    public void init() {
        newService = ServiceFactory.createNewService(UserService.class);
        orderListFragment = this;
        getData("", "");
    }

    /**
     * Records the dates and sets the loading flag before sending, so refresh and paging can repeat
     * exactly this query; a page-1 reply replaces dictBeens and any later page appends to it.
     * Example: pageNo 3 sends pageNo "3" and pageSize "20", and a reply of 20 rows leaves
     * isAllLoad false so scrolling can ask for page 4.
     */
    private void getData(final String starttime, String endtime) {
        lastStartTime = starttime;
        lastEndTime = endtime;
        isLoading = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "userOrderList");
        // A new random UUID string for each request.
        jsonObject.put("serId", UUID.randomUUID().toString());
        // Page number and size go out as strings; the 20 here must match the size check in onNext,
        // which treats any shorter reply as the last page.
        jsonObject.put("pageNo", pageNo + "");
        jsonObject.put("pageSize", "20");
        jsonObject.put("starttime", starttime);
        jsonObject.put("endtime", endtime);
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        // The request goes through DefaultTransformer and a ProgressSubscriber, both built with
        // the current activity; the listener below receives the parsed order list or the error.
        newService.userOrderList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<OrderBean>>(getActivity()))
                .subscribe(new ProgressSubscriber<List<OrderBean>>(new SubscriberOnNextListener<List<OrderBean>>() {

                    @Override
                    public void onNext(List<OrderBean> o) {
                        // Cleared before the view check so a reply arriving after the view is gone
                        // still lets later loads proceed.
                        isLoading = false;
                        // A null bound view means onDestroyView has already unbound the fragment,
                        // so none of the views below may be touched.
                        if (swipeLayout == null) {
                            return;
                        }
                        pbMore.setVisibility(View.GONE);
                        // Page 1 means a refresh, a new filter or a reload after an action, so the
                        // earlier rows are dropped; any higher page appends.
                        if (pageNo == 1) {
                            dictBeens.clear();
                        }
                        // A short page marks the end. Example: with 45 orders, pages 1 and 2 bring
                        // 20 rows each and page 3 brings 5, which sets isAllLoad and stops further
                        // paging.
                        if (o.size() < 20) {
                            isAllLoad = true;
                        } else {
                            isAllLoad = false;
                        }
                        dictBeens.addAll(o);
                        swipeLayout.setRefreshing(false);
                        // Any successful reply hides the empty panel and shows the list, even when
                        // no orders came back; that case is reported by the dialog below instead.
                        ll_Empty_shopping_cart.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        // Tests the whole accumulated list, not just this page, so the notice
                        // appears only when there are no orders at all.
                        if (dictBeens.size() == 0) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("提示")
                                    .setMessage("订单列表无品，请至首页查看更多商品")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }

                        // Redraws after the list change; this also runs when the dialog above is
                        // shown.
                        commonAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same early exit as onNext: the loading flag is cleared first, then
                        // nothing is touched once the views are unbound.
                        isLoading = false;
                        if (swipeLayout == null) {
                            return;
                        }
                        swipeLayout.setRefreshing(false);
                        // A failed load is treated as the end of the data, so scrolling stops
                        // requesting pages until a page-1 reply sets isAllLoad again from its
                        // size.
                        isAllLoad = true;
                        pbMore.setVisibility(View.GONE);
                        // The empty panel replaces the list only when nothing had been loaded
                        // before; otherwise the earlier rows stay on screen.
                        if (dictBeens.size() == 0) {
                            ll_Empty_shopping_cart.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                        }
                    }
                }, getActivity()));
    }

    /**
     * Posts status "4" for one order, the value the row renderer shows as cancelled, and reloads
     * page 1 on success. Unlike getData it sets up its own threading, subscribing on the io
     * scheduler and observing on the main thread.
     */
    private void updateOrderStatus(String orderInfoId) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("command", "updateOrderStatus");
        jsonObject1.put("serId", UUID.randomUUID().toString());
        jsonObject1.put("orderInfoId", orderInfoId);
        jsonObject1.put("status", "4");
        newService.updateOrderStatus(OkHttpUtils.getBody(jsonObject1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any failure is shown to the user only as the exception's message in a toast.
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(BaseHttpBean baseHttpBean) {
                // Shows the server's message, then resets paging and reloads; because empty dates
                // are passed, the reload also drops any date filter the user had applied.
                ToastUtil.show(baseHttpBean.getMsg());
                pageNo = 1;
                getData("", "");
            }
        });
    }

    @Override
    public int getResourceId() {
        // The list screen uses the fragment_car_package layout, which holds the list, the date
        // fields, the filter button and the empty panel.
        return R.layout.fragment_car_package;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so onEventMainThread receives events
        // only while this view exists.
        EventBus.getDefault().register(this);
        timeStart = (TextView) view.findViewById(R.id.timeStart);
        timeEnd = (TextView) view.findViewById(R.id.timeEnd);
        choose = (TextView) view.findViewById(R.id.choose);
        //设置购物车为空界面
        ll_Empty_shopping_cart = (LinearLayout) view.findViewById(R.id.ll_Empty_shopping_cart);
        tv_go_shopping = (TextView) view.findViewById(R.id.tv_go_shopping);
        // Tapping the empty panel opens NewMainActivity; NEW_TASK together with CLEAR_TASK makes
        // it start a fresh task that replaces the current one.
        ll_Empty_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // This fragment is the refresh listener, so a pull calls onRefresh.
        swipeLayout.setOnRefreshListener(this);

        // Kept in a field because the scroll listener asks it for the last visible position.
        linearLayoutManager = new LinearLayoutManager(getActivity());

        rvOptional.setLayoutManager(linearLayoutManager);
        //设置时间控件
        timeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the date held by calendar, which was read once when the
                // fragment was created and is never updated here.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // Writes the pick as year-month-day with a zero-padded month and
                                // day; the picker's month is 0-based, so month 2 and day 5 become
                                // "-03-05" after the year.
                                timeStart.setText(new StringBuilder().append(year).append("-").append((monthOfYear +
                                        1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-")
                                        .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));
                            }
                        }
                        // 设置初始日期
                        , calendar.get(Calendar.YEAR)
                        , calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }

        });
        timeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // Same formatting as the start date, written to the end field.
                                timeEnd.setText(new StringBuilder().append(year).append("-").append((monthOfYear +
                                        1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-")
                                        .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth));
                            }
                        }
                        // 设置初始日期
                        , calendar.get(Calendar.YEAR)
                        , calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }

        });
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the filter: restarts at page 1 with whatever text the two date fields
                // hold, and that text becomes the pair reused by refresh and paging.
                pageNo = 1;
                getData(timeStart.getText().toString(), timeEnd.getText().toString());

            }

        });
        // Renders each row from item_order; convert fills one row from one order and wires all its
        // buttons, so it runs again whenever a row is rebound.
        commonAdapter = new CommonAdapter<OrderBean>(getActivity(), dictBeens, R.layout.item_order) {


            @Override
            public void convert(ViewHolder holder, final OrderBean dictBean) {
                holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(dictBean.getVehiclePhotoPath()));
                holder.setText(R.id.tv_car_name, dictBean.getOrderInfoName());
                // The use-car line takes the first 11 characters of getUseCarTime and characters
                // 11 to 15 of getAggregateTime, or "00:00" when there is none; with yyyy-MM-dd
                // HH:mm:ss values this gives the date and a space from the first string and HH:mm
                // from the second, so those strings need at least 11 and 16 characters.
                if (!TextUtils.isEmpty(dictBean.getAggregateTime())){
                    holder.setText(R.id.tv_creat_time, "用车时间： " + dictBean.getUseCarTime().substring(0,11)+dictBean.getAggregateTime().substring(11,16));
                }
                else {
                    holder.setText(R.id.tv_creat_time, "用车时间： " + dictBean.getUseCarTime().substring(0,11)+"00:00");
                }
                holder.setText(R.id.tv_order_no, "订单编号： " + dictBean.getOrderInfoNum());
                // The excess amount is parsed as a float and cast to int, which truncates toward
                // zero, so "12.80" is displayed as ¥12.
                holder.setText(R.id.tv_excess_price, "¥" + (int) Float.parseFloat(dictBean.getIncrementalAmount()));
                holder.setText(R.id.tv_incremental_number, dictBean.getIncrementalNumber());

                // Creation time cut to its first 16 characters, which is minute precision for a
                // yyyy-MM-dd HH:mm:ss value.
                holder.setText(R.id.tv_car_time, "下单日期： " + dictBean.getCreateTime().substring(0,16));

                holder.setOnClickListener(R.id.tv_order_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment opens only for pay status "0" or "1"; for any other pay status
                        // the button does nothing. The order fields the payment screen needs are
                        // copied into an OrderResultBean, and the region is passed as
                        // orderAddress.
                        if ("0".equals(dictBean.getPayStatus()) || "1".equals(dictBean.getPayStatus())) {
                            OrderResultBean orderResultBean = new OrderResultBean();
                            orderResultBean.setCreateTime(dictBean.getCreateTime());
                            orderResultBean.setOrderInfoAmount(dictBean.getOrderInfoAmount());
                            orderResultBean.setUseCouponEndMoney(dictBean.getUseCouponEndMoney());
                            orderResultBean.setOrderInfoName(dictBean.getOrderInfoName());
                            orderResultBean.setOrderInfoNum(dictBean.getOrderInfoNum());
                            orderResultBean.setPayStatus(dictBean.getPayStatus());
                            startActivity(new Intent(mContext, OrderPayActivity.class).putExtra("OrderResultBean", orderResultBean).putExtra("orderAddress", dictBean.getSetRegion()));
                        }
                    }
                });
                //点击查看详情
                holder.setOnClickListener(R.id.detailtext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the whole order bean, the same as tapping
                        // the row itself.
                        startActivity(new Intent(getActivity(), OrderDetailesActivity.class).putExtra("OrderBean", dictBean));
                    }
                });
                //取消订单
                holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first; only the positive button sends the cancel,
                        // and its toast appears as soon as the request is sent, before
                        // updateOrderStatus shows the server's reply.
                        new AlertDialog.Builder(getActivity(), -1)
                                .setTitle("温馨提示")
                                .setMessage("确定要取消该订单?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateOrderStatus(dictBean.getOrderInfoId());
                                        ToastUtil.show("取消订单成功");
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//响应事件
                                dialog.dismiss();

                            }
                        }).create()
                                .show();

                    }
                });
                //车辆调度
                holder.setOnClickListener(R.id.tv_car_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dispatch screen gets the order id and the raw use-car time string.
                        startActivity(new Intent(mContext, CarDispatchActivity.class).putExtra("orderInfoId", dictBean.getOrderInfoId()).putExtra("useTime", dictBean.getUseCarTime()));

                    }
                });
                //车辆跟踪
                holder.setOnClickListener(R.id.tv_car_addr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //订单评价
                holder.setOnClickListener(R.id.tv_order_pingjia, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One button serves two statuses: for status "4" it deletes the order
                        // after confirmation, for status "3" it opens the review screen, and for
                        // any other status it does nothing.
                        if ("4".equals(dictBean.getStatus())) {
                            new AlertDialog.Builder(getActivity(), -1)
                                    .setTitle("温馨提示")
                                    .setMessage("确定删除该订单?")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            delOrder(dictBean.getOrderInfoId());
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//响应事件
                                    dialog.dismiss();

                                }
                            }).create()
                                    .show();
                        } else if ("3".equals(dictBean.getStatus())) {
                            startActivity(new Intent(mContext, AppraiseActivity.class).putExtra("OrderId", dictBean.getOrderInfoId()));

                        }

                    }
                });
                // An isBusy of "1" takes precedence over status: only the status label is set and
                // no button visibility is changed in this branch. equals is called on the value
                // itself, so isBusy must not be null.
                if (dictBean.getIsBusy().equals("1")) {
                    holder.setText(R.id.order_status, "待确认");
                } else {
                    //已下单
                    if ("1".equals(dictBean.getStatus())) {
                        // Status "1" shows the pay button with a label that follows pay status
                        // "0", "1", "2" or anything else; cancel stays visible in all four cases,
                        // while dispatch appears only for pay status "1" and "2".
                        holder.setText(R.id.order_status, "已下单");
                        //支付
                        holder.setVisible(R.id.tv_order_pay, true);
                        //待支付
                        if ("0".equals(dictBean.getPayStatus())) {

                            holder.setText(R.id.tv_order_pay, "支付");
                            holder.setVisible(R.id.tv_car_addr, false);
                            holder.setVisible(R.id.tv_cancel, true);
                            holder.setVisible(R.id.tv_car_details, false);
                            holder.setVisible(R.id.tv_order_pingjia, false);
                        } //取消，车辆调度
                        else if ("1".equals(dictBean.getPayStatus())) {
                            holder.setText(R.id.tv_order_pay, "支付余款");
                            holder.setVisible(R.id.tv_car_addr, false);
                            holder.setVisible(R.id.tv_cancel, true);
                            holder.setVisible(R.id.tv_car_details, true);
                            holder.setVisible(R.id.tv_order_pingjia, false);

                        } //取消，车辆调度
                        else if ("2".equals(dictBean.getPayStatus())) {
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

                        //进行中
                    } else if ("2".equals(dictBean.getStatus())) {
                        // Status "2" hides cancel and shows tracking and dispatch for every pay
                        // status; only the pay button's label changes with the pay status.
                        holder.setText(R.id.order_status, "进行中");

                        holder.setVisible(R.id.tv_order_pay, true);
                        if ("0".equals(dictBean.getPayStatus())) {
                            holder.setText(R.id.tv_order_pay, "支付");
                            holder.setVisible(R.id.tv_car_addr, true);
                            holder.setVisible(R.id.tv_cancel, false);
                            holder.setVisible(R.id.tv_car_details, true);
                            holder.setVisible(R.id.tv_order_pingjia, false);
                        } else if ("1".equals(dictBean.getPayStatus())) {
                            holder.setText(R.id.tv_order_pay, "支付余款");


                            holder.setVisible(R.id.tv_car_addr, true);
                            holder.setVisible(R.id.tv_cancel, false);
                            holder.setVisible(R.id.tv_car_details, true);
                            holder.setVisible(R.id.tv_order_pingjia, false);

                        } //取消不显示
                        else if ("2".equals(dictBean.getPayStatus())) {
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


                        //已完结
                    } else if ("3".equals(dictBean.getStatus())) {
                        // Status "3" labels the last button for reviewing; it is hidden when pay
                        // status is "0" and shown otherwise, while tracking shows only for pay
                        // status "0".
                        holder.setText(R.id.order_status, "已完结");
                        holder.setText(R.id.tv_order_pingjia, "评价");
                        holder.setVisible(R.id.tv_order_pay, true);
                        if ("0".equals(dictBean.getPayStatus())) {
                            holder.setText(R.id.tv_order_pay, "支付");


                            holder.setVisible(R.id.tv_car_addr, true);
                            holder.setVisible(R.id.tv_cancel, false);
                            holder.setVisible(R.id.tv_car_details, true);
                            holder.setVisible(R.id.tv_order_pingjia, false);
                        } else if ("1".equals(dictBean.getPayStatus())) {
                            holder.setText(R.id.tv_order_pay, "支付余款");


                            holder.setVisible(R.id.tv_car_addr, false);
                            holder.setVisible(R.id.tv_cancel, false);
                            holder.setVisible(R.id.tv_car_details, true);
                            holder.setVisible(R.id.tv_order_pingjia, true);

                        } //取消不显示
                        else if ("2".equals(dictBean.getPayStatus())) {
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



                        //已取消
                    } else if ("4".equals(dictBean.getStatus())) {
                        // Status "4" hides every button except the last, relabelled for deleting,
                        // which its click handler matches by checking status "4".
                        holder.setText(R.id.order_status, "已取消");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_car_details, false);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_order_pay, false);
                        holder.setText(R.id.tv_order_pingjia, "删除订单");
                        holder.setVisible(R.id.tv_order_pingjia, true);
                        //已评价
                    } else {
                        // Any other status is labelled as reviewed and keeps the same single
                        // button, but its click handler does nothing for such a status.
                        holder.setText(R.id.order_status, "已评价");
                        holder.setVisible(R.id.tv_car_addr, false);
                        holder.setVisible(R.id.tv_car_details, false);
                        holder.setVisible(R.id.tv_cancel, false);
                        holder.setVisible(R.id.tv_order_pingjia, true);
                        holder.setText(R.id.tv_order_pingjia, "已评价");
                        holder.setVisible(R.id.tv_order_pay, false);


                    }
                }

                // The vehicle total depends on how many product lines the order has; the list must
                // not be null.
                List<OrderBean.OrderProListBean> orderProListBeens = dictBean.getOrderProList();
                //后台传过来的只有一个对象
                if (orderProListBeens.size() == 1) {
                    OrderBean.OrderProListBean orderProListBean = orderProListBeens.get(0);
                    // Cleared because rows are reused and a multi-line order bound to this row
                    // earlier may have set the see-more text.
                    holder.setText(R.id.tv_car_color2, "");
                    if ("2".equals(orderProListBean.getProductParentType())) {
                        List<RelVehicleBean> relVehicleBeens = orderProListBean.getRelVehicleList();
                        // Parent type "2" adds the counts of the first two related vehicles, so it
                        // needs at least two entries whose counts parse as integers. Example:
                        // counts "1" and "2" display a total of 3.
                        int a = Integer.parseInt(relVehicleBeens.get(0).getVehicleNum());
                        int b = Integer.parseInt(relVehicleBeens.get(1).getVehicleNum());
                        int c = a + b;

                        //出现总计字样
                        holder.setText(R.id.tv_car_num, "共计:" + c + "辆");

                    } else {
                        List<RelVehicleBean> relVehicleBeens = orderProListBean.getRelVehicleList();
                        // Other parent types show the line's own num string unchanged.
                        holder.setText(R.id.tv_car_num, "共计:" + orderProListBean.getNum() + "辆");

                    }

                    //多个对象
                } else {

                    // Several lines sum each line's num, parsed as an integer. Example: lines with
                    // num "2" and "3" give 5; the list must hold at least one line here, since
                    // get(0) is read below.
                    int carNum = 0;
                       for(int i=0;i<orderProListBeens.size();i++){
                           carNum += Integer.parseInt(orderProListBeens.get(i).getNum());
                       }
                    List<RelVehicleBean> relVehicleBeens = orderProListBeens.get(0).getRelVehicleList();
                    holder.setText(R.id.tv_car_num, "共计:" + carNum + "辆");
                    // Multi-line orders also get the see-more note that the single-line branch
                    // clears.
                    holder.setText(R.id.tv_car_color2, "详情查看更多车型");

                }


            }
        };
        // Tapping a row opens its details, looked up by position in dictBeens, the list the
        // adapter was built over.
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                //进入订单详情界面
                startActivity(new Intent(getActivity(), OrderDetailesActivity.class).putExtra("OrderBean", (Serializable) dictBeens.get(position)));


            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rvOptional.setAdapter(commonAdapter);
        // 监听recyclerView滑动事件
        rvOptional.addOnScrollListener(mOnScrollListener);

    }

    //处理删除订单接口
    private void delOrder(String orderInfoId) {
        // Sends a delOrders command through the same updateOrderStatus endpoint, passing the
        // single id as orderInfoIds, and on success reloads page 1 without a date filter, just as
        // a cancel does.
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("command", "delOrders");
        jsonObject1.put("serId", UUID.randomUUID().toString());
        jsonObject1.put("orderInfoIds", orderInfoId);
        newService.updateOrderStatus(OkHttpUtils.getBody(jsonObject1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onNext(BaseHttpBean baseHttpBean) {
                // Same reply handling as updateOrderStatus: a toast with the server's message,
                // then a reset to page 1.
                ToastUtil.show(baseHttpBean.getMsg());
                pageNo = 1;
                getData("", "");
            }
        });
    }


    /**
     * The onEventMainThread name makes EventBus deliver EventBusBean posts here on the main
     * thread; only code 100 triggers a reload of page 1, and that reload drops any date filter.
     */
    public void onEventMainThread(EventBusBean e) {

        if (100 == e.getCode()) {

            pageNo = 1;
            getData("", "");

        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onDestroyView() {
        // Unbinds before unregistering; afterwards the bound fields are null, which pending
        // response callbacks detect through swipeLayout.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 but keeps the last date filter, unlike the reloads
        // after cancel, delete or an event.
        pageNo = 1;
        getData(lastStartTime, lastEndTime);

    }


    /**
     * Loads the next page when a downward scroll reaches the last row while no request is pending.
     * Example: with 20 rows the last index is 19, so 19 + 1 equals the item count of 20 and page 2
     * is requested with the same dates.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // dy > 0 limits this to downward scrolls, and the isLoading check stops repeated
            // scroll callbacks from sending the same page twice.
            if (lastVisibleItem + 1 == commonAdapter.getItemCount() && dy > 0 && !isLoading) {
                if (!isAllLoad) {
                    pbMore.setVisibility(View.VISIBLE);
                    // Incremented before the request, so the reply is appended rather than
                    // replacing the list.
                    pageNo++;
                    getData(lastStartTime, lastEndTime);
                } else {
                    // Once the end is reached, every further downward scroll onto the last row
                    // repeats this toast.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the root view; binding on it here fills rvOptional, swipeLayout
        // and pbMore from that view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
