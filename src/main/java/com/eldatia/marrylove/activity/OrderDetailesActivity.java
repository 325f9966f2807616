/*
 * Shows one order, received as a serializable OrderBean in the launching Intent, and lets the user
 * act on it. init registers with EventBus, reads the bean, looks up the views Butter Knife does
 * not bind, and calls initData. initData writes amounts, times, contacts and route stops, shows or
 * hides the action icons by status and payStatus, and builds the list of ordered products. Delete
 * and cancel taps ask for confirmation and then post a JSON command through the shared UserService
 * on an Rx io thread. Other taps open the dispatch, pay, appraise or customer-service screens. An
 * EventBus event with code 100 refetches the order, replaces orderBean and reruns initData.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.entity.OrderBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen layout, title and system-bar flag come from the overrides below; setup logic is in init,
 * which the base class is expected to call.
 */
public class OrderDetailesActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_order_car)
    RecyclerView rvOrderCar;
    @Bind(R.id.tv_order_totalprice)
    TextView tvTotalPrice;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_user_name)
    TextView tvOrderUserName;
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;
    @Bind(R.id.tv_addr_start)
    TextView tvAddrStart;
    @Bind(R.id.tv_addr_middle)
    TextView tvAddrMiddle;
    @Bind(R.id.tv_addr_end)
    TextView tvAddrEnd;
    @Bind(R.id.tv_order_message)
    TextView tvOrderMessage;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.iv_order_cancel)
    ImageView ivOrderCancel;
    @Bind(R.id.iv_order_car_details)
    ImageView ivOrderCarDetails;
    @Bind(R.id.iv_order_pay)
    ImageView ivOrderPay;
    @Bind(R.id.iv_order_car_addr)
    ImageView ivOrderCarAddr;
    private TextView tv_order_payStatus;
    private TextView tv_order_user_phone;
    private TextView outPay;
    private TextView readyPay;
    private TextView noPay;
    /**
     * Replaced in initData by the bean's own product list, whose entries then get their display
     * names written into them.
     */
    private List<OrderBean.OrderProListBean> orderProListBeens = new ArrayList<>();
    /**
     * Replaced in initData by the bean's route list; only read there to fill the start, middle and
     * end stops.
     */
    private List<OrderBean.OrderRouteinfoListBean> orderRouteinfoListBeans = new ArrayList<>();
    private CommonAdapter<OrderBean.OrderProListBean> commonAdapter;
    private OrderBean orderBean;
    /**
     * Names split from the order name on ';'. The i-th name is given to the i-th product.
     */
    private String[] productName;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_appraise)
    TextView tvAppraise;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Assigned in init from ib_kefu. Taps on that button reach onClick through the binder's
     * listener instead.
     */
    private ImageButton mKefu;

    /**
     * App-indexing client built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;

    /**
     * Created in init. updateOrderStatus, delOrder and getData all send their requests through it.
     */
    private UserService newService;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    /**
     * Registers with EventBus first, so an event with code 100 can trigger a refresh while this
     * screen is open. Reads the Butter Knife fields right away, so they must already be bound.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // mContext is used afterwards for dialogs, intents, the layout manager and the adapter.
        mContext = this;
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("修改订单");
        newService = ServiceFactory.createNewService(UserService.class);
        // Null when the extra "OrderBean" is missing. initData then skips all its work and the
        // views keep their layout defaults.
        orderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_order_payStatus = (TextView) findViewById(R.id.tv_order_payStatus);
        tv_order_user_phone = (TextView) findViewById(R.id.tv_order_user_phone);
        outPay = (TextView) findViewById(R.id.outPay);
        readyPay = (TextView) findViewById(R.id.readyPay);
        noPay = (TextView) findViewById(R.id.noPay);
        mKefu = (ImageButton) findViewById(R.id.ib_kefu);

        // Runs only after the findViewById lookups above, because initData writes to
        // tv_order_payStatus, readyPay, noPay, outPay and tv_order_user_phone.
        initData();

        // tvEdit has no @OnClick, so its listener is set here. It sends the current bean and its
        // order amount to the edit screen.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WriteInformationActivity2.class).putExtra("orderInfo", orderBean).putExtra("price", orderBean.getOrderInfoAmount()));
            }
        });
    }

    /**
     * Fills the screen from orderBean and runs again from getData with a freshly fetched bean.
     * Views are only changed in the branches that touch them, so on a second call any visibility
     * left from an earlier call stays as it was.
     */
    private void initData() {

        if (orderBean != null) {


            // payStatus "0" means nothing paid: paid shows 0 and the whole order amount is
            // outstanding. "1" means deposit paid, "2" means paid in full. Any other value is
            // shown as a failed payment with the full amount outstanding.
            if ("0".equals(orderBean.getPayStatus())) {
                tv_order_payStatus.setText("支付状态:未支付");
                readyPay.setText("¥ 0");
                noPay.setText("¥ " + orderBean.getOrderInfoAmount());
            } else if ("1".equals(orderBean.getPayStatus())) {
                tv_order_payStatus.setText("支付状态:已支付定金");
                // An empty deposit is treated as zero, which also keeps Float.parseFloat from
                // receiving an empty string.
                if (TextUtils.isEmpty(orderBean.getDepositAmount())) {
                    readyPay.setText("¥ 0");
                    noPay.setText("¥ " + orderBean.getOrderInfoAmount());
                } else {
                    readyPay.setText("¥ " + orderBean.getDepositAmount());
                    // Outstanding amount is the order amount minus the deposit, cut to an int. For
                    // example, "1500.5" and "500" give 1000.5, which is shown as "¥ 1000".
                    noPay.setText("¥ " + (int) (Float.parseFloat(orderBean.getOrderInfoAmount()) - Float.parseFloat(orderBean.getDepositAmount())));
                }

            } else if ("2".equals(orderBean.getPayStatus())) {
                tv_order_payStatus.setText("支付状态:已全额支付");
                readyPay.setText("¥ " + orderBean.getOrderInfoAmount());
                noPay.setText("¥ 0");
            } else {
                tv_order_payStatus.setText("支付状态:支付失败");
                readyPay.setText("¥ 0");
                noPay.setText("¥ " + orderBean.getOrderInfoAmount());
            }

            // The (int) cast drops the fraction rather than rounding, so "880.9" is shown as "¥
            // 880". Float.parseFloat throws on a null or non-numeric amount.
            tvTotalPrice.setText("¥ " + (int) Float.parseFloat(orderBean.getProductAmount()));
            tvOrderPrice.setText("¥ " + (int) Float.parseFloat(orderBean.getUseCouponEndMoney()));
            // Keeps the first ten characters of the use time. substring throws if the string is
            // shorter. The text set here is overwritten by either branch below.
            tvCreatTime.setText("用车时间:" + orderBean.getUseCarTime().substring(0, 10));
            // Both branches hide tvOrderTime. With an aggregate time present, its characters at
            // indices 11 to 15 are appended after the ten-character use time.
            if (TextUtils.isEmpty(orderBean.getAggregateTime())) {
                tvOrderTime.setVisibility(View.GONE);
                tvCreatTime.setText("用车时间:" + orderBean.getUseCarTime().substring(0, 10));
            } else {
                tvOrderTime.setVisibility(View.GONE);
                tvCreatTime.setText("用车时间:" + orderBean.getUseCarTime().substring(0, 10) + " " + orderBean.getAggregateTime().substring(11, 16));
            }
            tvOrderUserName.setText("联系人:" + orderBean.getLinkUser());
            tv_order_user_phone.setText("联系电话:" + orderBean.getLinkPhone());
            if (TextUtils.isEmpty(orderBean.getSetRegion())) {
                tvOrderAddress.setText("集合区域:未设置");
            } else {
                tvOrderAddress.setText("集合区域:" + orderBean.getSetRegion());
            }


            // placeType "1" fills the start stop, "2" the middle stop, and any other value the end
            // stop. Only the last space-separated word of the address is shown, so "A B C" shows
            // "C". A later entry of the same type overwrites an earlier one.
            orderRouteinfoListBeans = orderBean.getOrderRouteinfoList();
            if (orderRouteinfoListBeans != null && orderRouteinfoListBeans.size() > 0) {
                for (int i = 0; i < orderRouteinfoListBeans.size(); i++) {
                    if ("1".equals(orderRouteinfoListBeans.get(i).getPlaceType())) {
                        String[] add = orderRouteinfoListBeans.get(i).getAddr().split(" ");
                        tvAddrStart.setText(add[add.length - 1]);
                    } else if ("2".equals(orderRouteinfoListBeans.get(i).getPlaceType())) {
                        String[] add = orderRouteinfoListBeans.get(i).getAddr().split(" ");
                        tvAddrMiddle.setText(add[add.length - 1]);
                    } else {
                        String[] add = orderRouteinfoListBeans.get(i).getAddr().split(" ");
                        tvAddrEnd.setText(add[add.length - 1]);
                    }
                }
            }
            tvOrderMessage.setText("备注:" + orderBean.getMessageInfo());
            tvOrderNo.setText("订单编号:" + orderBean.getOrderInfoNum());
            // Shows the first sixteen characters of the creation time.
            tvOrderDate.setText("下单日期:" + orderBean.getCreateTime().substring(0, 16));
            // A zero increment is shown as "¥0". Otherwise the amount is truncated, so "120.7"
            // shows "¥120". Unlike the other amounts, neither form has a space after the currency
            // sign.
            if (Float.parseFloat(orderBean.getIncrementalAmount()) == 0) {
                outPay.setText("¥0");
            } else {
                outPay.setText("¥" + (int) Float.parseFloat(orderBean.getIncrementalAmount()));
            }
            // isBusy "1" takes priority over status: the text becomes pending confirmation and no
            // icon is changed. Otherwise status "1" placed, "2" in progress, "3" finished and "4"
            // cancelled each get their own branch, and any other status is treated as already
            // reviewed.
            if (orderBean.getIsBusy().equals("1")) {
                tvOrderStatus.setText("订单状态:待确认");
            } else if ("1".equals(orderBean.getStatus())) {
                tvOrderStatus.setText("订单状态:已下单");
                // While the order is only placed, the cancel icon stays visible. An unpaid order
                // hides route and dispatch. Partial or full payment swaps the pay icon and shows
                // dispatch.
                if ("0".equals(orderBean.getPayStatus())) {
                    ivOrderCarAddr.setVisibility(View.GONE);
                    ivOrderCarDetails.setVisibility(View.GONE);
                } else if ("1".equals(orderBean.getPayStatus())) {
                    ivOrderPay.setImageResource(R.drawable.pay_part_icon);
                    ivOrderCarDetails.setVisibility(View.VISIBLE);
                } else if ("2".equals(orderBean.getPayStatus())) {
                    ivOrderPay.setImageResource(R.drawable.pay_finished_icon);
                    ivOrderCarDetails.setVisibility(View.VISIBLE);
                }
            } else if ("2".equals(orderBean.getStatus())) {
                tvOrderStatus.setText("订单状态:进行中");
                ivOrderCancel.setVisibility(View.GONE);
                if ("0".equals(orderBean.getPayStatus())) {
                    ivOrderCarAddr.setVisibility(View.GONE);
                    ivOrderCarDetails.setVisibility(View.GONE);
                } else if ("1".equals(orderBean.getPayStatus())) {
                    ivOrderPay.setImageResource(R.drawable.pay_part_icon);
                    ivOrderCarAddr.setVisibility(View.VISIBLE);
                    ivOrderCarDetails.setVisibility(View.VISIBLE);
                } else if ("2".equals(orderBean.getPayStatus())) {
                    ivOrderPay.setImageResource(R.drawable.pay_finished_icon);
                    ivOrderCarAddr.setVisibility(View.VISIBLE);
                    ivOrderCarDetails.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(orderBean.getStatus())) {
                // A finished order shows the appraise button. onClick only opens the appraise
                // screen for status "3", so this is the one state where tapping it does something.
                tvOrderStatus.setText("订单状态:已完结");
                ivOrderCancel.setVisibility(View.GONE);
                tvAppraise.setVisibility(View.VISIBLE);
                if ("0".equals(orderBean.getPayStatus())) {
                    ivOrderCarAddr.setVisibility(View.GONE);
                    ivOrderCarDetails.setVisibility(View.GONE);
                } else if ("1".equals(orderBean.getPayStatus())) {
                    ivOrderPay.setImageResource(R.drawable.pay_part_icon);
                    ivOrderCarAddr.setVisibility(View.GONE);
                    ivOrderCarDetails.setVisibility(View.VISIBLE);
                } else if ("2".equals(orderBean.getPayStatus())) {
                    ivOrderPay.setImageResource(R.drawable.pay_finished_icon);
                    ivOrderCarDetails.setVisibility(View.VISIBLE);
                    ivOrderCarAddr.setVisibility(View.GONE);
                }

            } else if ("4".equals(orderBean.getStatus())) {
                // A cancelled order hides every action icon and shows only the delete button.
                tvOrderStatus.setText("订单状态:已取消");
                ivOrderCancel.setVisibility(View.GONE);
                ivOrderCarAddr.setVisibility(View.GONE);
                ivOrderPay.setVisibility(View.GONE);
                ivOrderCarDetails.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvOrderStatus.setText("订单状态:已评价");
                ivOrderCancel.setVisibility(View.GONE);
                ivOrderCarAddr.setVisibility(View.GONE);
                ivOrderCarDetails.setVisibility(View.GONE);
                // In this branch the appraise button shows already-reviewed text. onClick ignores
                // taps on it because the status is not "3".
                ivOrderPay.setImageResource(R.drawable.pay_finished_icon);
                tvAppraise.setText("已评价");
                tvAppraise.setVisibility(View.VISIBLE);
            }
            rvOrderCar.setLayoutManager(new LinearLayoutManager(mContext));
            orderProListBeens = orderBean.getOrderProList();
            productName = new String[orderProListBeens.size()];
            // The allocation on the previous line is replaced by this split. The loop below needs
            // at least as many ';'-separated names as products, otherwise indexing productName
            // throws. For example, "A;B" with two products names them A and B.
            productName = orderBean.getOrderInfoName().split(";");
            for (int i = 0; i < orderProListBeens.size(); i++) {
                orderProListBeens.get(i).setProductName(productName[i]);
            }
            // Each row reads the first vehicle's picture, model name and head-car color. Package
            // products, parent type "2", also read a second vehicle with the follow-car color and
            // show each vehicle's own count, so their vehicle list needs two entries. Type "1"
            // chooses a head or follow icon by useType and shows the product num. Any other type
            // gets the business-vehicle icon.
            commonAdapter = new CommonAdapter<OrderBean.OrderProListBean>(mContext, orderProListBeens, R.layout.item_order_details) {
                @Override
                public void convert(ViewHolder holder, OrderBean.OrderProListBean orderProListBean) {
                    holder.setText(R.id.tv_car_name, orderProListBean.getProductName());
                    holder.setImageByUrl(R.id.iv_car_img, AppUtils.getFullUrl(orderProListBean.getRelVehicleList().get(0).getVehicleModelPic()));
                    if ("2".equals(orderProListBean.getProductParentType())) {
                        holder.setImageResource(R.id.iv_car_type, R.drawable.tao);
                        holder.setText(R.id.tv_car_color, orderProListBean.getRelVehicleList().get(0).getVehicleModelName() + " " + orderProListBean.getHeadCarColorName());
                        holder.setText(R.id.tv_car_num, "x" + orderProListBean.getRelVehicleList().get(0).getVehicleNum());
                        holder.setText(R.id.tv_car_color2, orderProListBean.getRelVehicleList().get(1).getVehicleModelName() + " " + orderProListBean.getFollowCarColorName());
                        holder.setText(R.id.tv_car_num2, "x" + orderProListBean.getRelVehicleList().get(1).getVehicleNum());
                    } else if ("1".equals(orderProListBean.getProductParentType())) {
                        if ("1".equals(orderProListBean.getUseType())) {
                            holder.setImageResource(R.id.iv_car_type, R.drawable.tou);
                        } else {
                            holder.setImageResource(R.id.iv_car_type, R.drawable.gen);
                        }
                        holder.setText(R.id.tv_car_color, orderProListBean.getRelVehicleList().get(0).getVehicleModelName() + " " + orderProListBean.getHeadCarColorName());
                        holder.setText(R.id.tv_car_num, "x" + orderProListBean.getNum());
                    } else {
                        holder.setImageResource(R.id.iv_car_type, R.drawable.shangwuche1);
                        holder.setText(R.id.tv_car_color, orderProListBean.getRelVehicleList().get(0).getVehicleModelName() + " " + orderProListBean.getHeadCarColorName());
                        holder.setText(R.id.tv_car_num, "x" + orderProListBean.getNum());
                    }
                    // The standard price is truncated to an int the same way as the order totals.
                    holder.setText(R.id.tv_car_price, "¥ " + (int) Float.parseFloat(orderProListBean.getCarStandardPrice()));
                }
            };
            rvOrderCar.setAdapter(commonAdapter);


        }
    }

    @Override
    protected boolean applySystemBarDrawable() {
        return true;
    }

    /**
     * Returns the title text itself ("order details"), not a resource id.
     */
    @Override
    protected String getTitleResId() {
        return "订单详情";
    }

    /**
     * Receives taps from all seven ids through the binder's listeners and branches on the view id.
     * orderBean is read without a null check in each branch.
     */
    @OnClick({R.id.tv_delete, R.id.iv_order_cancel, R.id.iv_order_car_details, R.id.iv_order_pay, R.id.tv_appraise, R.id.iv_order_car_addr, R.id.ib_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            // Deletion only happens after the user confirms; the negative button just closes the
            // dialog.
            case R.id.tv_delete:
                //删除订单
                new AlertDialog.Builder(mContext, -1)
                        .setTitle("温馨提示")
                        .setMessage("确定删除该订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delOrder(orderBean.getOrderInfoId());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            // Confirming sends status "4", which initData displays as cancelled.
            case R.id.iv_order_cancel:
                new AlertDialog.Builder(mContext, -1)
                        .setTitle("温馨提示")
                        .setMessage("确定要取消该订单?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateOrderStatus(orderBean.getOrderInfoId());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            // Passes the order id and the unformatted use time to the dispatch screen.
            case R.id.iv_order_car_details:
                //车辆调度
                startActivity(new Intent(mContext, CarDispatchActivity.class)
                        .putExtra("orderInfoId", orderBean.getOrderInfoId())
                        .putExtra("useTime", orderBean.getUseCarTime()));
                break;
            case R.id.iv_order_pay:
                // Only unpaid or deposit-paid orders open the pay screen. With full payment,
                // payStatus "2", the tap does nothing. Five fields are copied into a new
                // OrderResultBean for that screen.
                if ("0".equals(orderBean.getPayStatus()) ||
                        "1".equals(orderBean.getPayStatus())) {
                    //支付定金 支付尾款
                    OrderResultBean orderResultBean = new OrderResultBean();
                    orderResultBean.setCreateTime(orderBean.getCreateTime());
                    orderResultBean.setUseCouponEndMoney(orderBean.getUseCouponEndMoney());
                    orderResultBean.setOrderInfoName(orderBean.getOrderInfoName());
                    orderResultBean.setOrderInfoNum(orderBean.getOrderInfoNum());
                    orderResultBean.setPayStatus(orderBean.getPayStatus());
                    startActivity(new Intent(mContext, OrderPayActivity.class)
                            .putExtra("OrderResultBean", orderResultBean)
                            .putExtra("orderAddress", orderBean.getSetRegion()));
                }
                break;
            case R.id.tv_appraise:
                if ("3".equals(orderBean.getStatus())) {
                    startActivity(new Intent(mContext, AppraiseActivity.class)
                            .putExtra("OrderId", orderBean.getOrderInfoId()));
                }
                break;
            // Builds a JSON array holding a single {"key":"mobile_phone","value":...} entry from
            // the stored "user_phone" preference. It opens the Unicorn service screen with the
            // source title and then hands that array, as a string, to Unicorn as user info.
            case R.id.ib_kefu:
                // 将用户手机号传给客服
                JSONArray array = new JSONArray();
                JSONObject obj = new JSONObject();
                obj.put("key", "mobile_phone");
                obj.put("value", SharedPreferencesUtils.getString("user_phone"));
                array.add(obj);
                String userInfo = array.toString();
                String source = "爱嫁客服";
                ConsultSource cs = new ConsultSource(null, source, null);
                cs.productDetail = null;
                Unicorn.openServiceActivity(mContext, source, cs);
                YSFUserInfo userInfo2 = new YSFUserInfo();
                userInfo2.data = userInfo;
                Unicorn.setUserInfo(userInfo2);
                break;
        }

    }

    //订单状态修改
    private void updateOrderStatus(String orderId) {
        JSONObject obj = new JSONObject();
        obj.put("command", "updateOrderStatus");
        obj.put("serId", UUID.randomUUID().toString());
        obj.put("orderInfoId", orderId);
        obj.put("status", "4");
        newService.updateOrderStatus(OkHttpUtils.getBody(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseHttpBean baseHttpBean) {
                        if (Constants.RESULT_CODE_STRING.equals(baseHttpBean.getResult())) {
                            ToastUtil.show("取消成功");
                            finish();
                        }
                    }
                });
    }

    //删除订单
    private void delOrder(String orderId) {
        JSONObject obj = new JSONObject();
        obj.put("command", "delOrders");
        obj.put("serId", UUID.randomUUID().toString());
        obj.put("orderInfoIds", orderId);
        newService.updateOrderStatus(OkHttpUtils.getBody(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseHttpBean baseHttpBean) {
                        ToastUtil.show(baseHttpBean.getMsg());
                        // Unregisters before posting code 100, so this screen does not refetch the
                        // order it has just deleted while other registered subscribers still
                        // receive the event.
                        EventBus.getDefault().unregister(OrderDetailesActivity.this);
                        EventBus.getDefault().post(new EventBusBean(100, ""));
                        finish();
                    }
                });
    }

    /**
     * Fetches the order again by its current id and, on success, replaces orderBean and reruns
     * initData. This rebuilds the text, the icons and the product adapter.
     */
    private void getData() {
        JSONObject obj = new JSONObject();
        obj.put("command", "orderDetail");
        obj.put("serId", UUID.randomUUID().toString());
        obj.put("orderInfoId", orderBean.getOrderInfoId());
        newService.orderDetail(OkHttpUtils.getBody(obj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderBean o) {
                        orderBean = o;
                        initData();
                    }
                });
    }

    /**
     * EventBus calls methods with this name on the main thread. Only code 100 triggers a refetch;
     * other codes are ignored.
     */
    public void onEventMainThread(EventBusBean event) {
        if (100 == event.getCode()) {
            getData();
        }
    }

    /**
     * Balances the registration done in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Builds a new schema.org ViewAction, marked completed, on every call. onStart and onStop use
     * it to begin and end the indexing session.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("OrderDetailes Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    /**
     * Connects before starting the indexing session; onStop ends the session before disconnecting,
     * the reverse order.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

}
