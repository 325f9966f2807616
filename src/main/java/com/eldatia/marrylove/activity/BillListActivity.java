/*
 * Shows the user's orders that can still be invoiced as a selectable list, keeps a count and a
 * whole-number total of the selected ones, and passes their ids and totals on to
 * ApplyTicketActivity. Each BillOrderBean's selected flag drives the row icons. The item click
 * handler, the select-all toggle and each reload recompute selectNum, totalPrice and isAllSelect
 * from those flags. getData fills the list once in init and again whenever an EventBusBean
 * arrives, which also resets the selection. tv_edit opens BillHistoryListActivity.
 */
package com.eldatia.marrylove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wx.android.common.util.SharedPreferencesUtils;
import com.eldatia.marrylove.R;
import com.eldatia.marrylove.adapter.ViewHolder;
import com.eldatia.marrylove.adapter.recyclerview.CommonAdapter;
import com.eldatia.marrylove.adapter.recyclerview.OnItemClickListener;
import com.eldatia.marrylove.entity.BillOrderBean;
import com.eldatia.marrylove.entity.EventBusBean;
import com.eldatia.marrylove.http.ServiceFactory;
import com.eldatia.marrylove.http.UserService;
import com.eldatia.marrylove.subscribers.ProgressSubscriber;
import com.eldatia.marrylove.subscribers.SubscriberOnNextListener;
import com.eldatia.marrylove.transformer.DefaultTransformer;
import com.eldatia.marrylove.utils.AppUtils;
import com.eldatia.marrylove.utils.OkHttpUtils;
import com.eldatia.marrylove.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 开发票列表
 */
public class BillListActivity extends BaseActivity {

    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_bill)
    RecyclerView rvBill;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Shared with the adapter and refilled in place by getData.
     */
    private List<BillOrderBean> billOrderBeens = new ArrayList<>();
    private CommonAdapter<BillOrderBean> commonAdapter;
    private boolean isAllSelect;
    private int selectNum;
    /**
     * Sum of the selected amounts, each cut to an int before adding, so "12.9" and "7.5" give 19,
     * not 20.4.
     */
    private int totalPrice;
    /**
     * Reused buffer for the comma-joined order ids; it is emptied before each build.
     */
    private StringBuffer sb = new StringBuffer();//orderId


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;
        // Registering here is paired with unregister in onDestroy; between the two, any posted
        // EventBusBean reloads the list.
        EventBus.getDefault().register(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvEdit.setText("开票历史");
        tvEdit.setVisibility(View.VISIBLE);
        rvBill.setLayoutManager(new LinearLayoutManager(mContext));
        // convert runs for each bound row and picks the icon from isSelected, so flags changed
        // elsewhere show only after a notify call.
        commonAdapter = new CommonAdapter<BillOrderBean>(mContext, billOrderBeens, R.layout.item_bill_order) {
            @Override
            public void convert(ViewHolder holder, BillOrderBean billOrderBean) {
                holder.setText(R.id.tv_bill_no, "订单编号:" + billOrderBean.getOrderInfoNum());
                // The amount is parsed as a float and truncated, so "99.99" shows as ¥99; a
                // non-numeric amount throws NumberFormatException.
                holder.setText(R.id.tv_bill_price, "¥" + (int) Float.parseFloat(billOrderBean.getOrderInfoAmount()));
                holder.setText(R.id.tv_bill_date, billOrderBean.getCreateTime());
                if (billOrderBean.isSelected()) {
                    holder.setImageResource(R.id.iv_select_bill, R.drawable.yixuan);
                } else {
                    holder.setImageResource(R.id.iv_select_bill, R.drawable.weixuan);
                }
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Flips only the tapped row, then recounts every row instead of adjusting the
                // totals by one, so the figures always match the flags.
                if (billOrderBeens.get(position).isSelected()) {
                    billOrderBeens.get(position).setSelected(false);
                } else {
                    billOrderBeens.get(position).setSelected(true);
                }
                commonAdapter.notifyItemChanged(position);
                selectNum = 0;
                totalPrice = 0;
                for (int i = 0; i < billOrderBeens.size(); i++) {
                    if (billOrderBeens.get(i).isSelected()) {
                        selectNum++;
                        totalPrice += (int) Float.parseFloat(billOrderBeens.get(i).getOrderInfoAmount());

                    }
                }
                // Selecting every row by tapping also turns select-all on, so the next ll_select
                // tap clears everything; for example, 3 of 3 selected sets isAllSelect to true.
                if (selectNum == billOrderBeens.size()) {
                    ivSelect.setImageResource(R.drawable.yixuan);
                    isAllSelect = true;
                } else {
                    ivSelect.setImageResource(R.drawable.weixuan);
                    isAllSelect = false;
                }
                // For example, two selected rows worth 30 and 45 show "2个行程,共" and "75".
                tvOrderNum.setText(selectNum + "个行程,共");
                tvPrice.setText("" + totalPrice);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        rvBill.setAdapter(commonAdapter);
        getData();
    }

    private void getData() {
        UserService newService = ServiceFactory.createNewService(UserService.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("command", "unTicketOrderList");
        // Each request carries a fresh random serId and asks only for page 1 with a page size of
        // 20.
        jsonObject.put("serId", UUID.randomUUID().toString());
        jsonObject.put("userId", SharedPreferencesUtils.getString("user_id"));
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "20");
        newService
                .unTicketOrderList(OkHttpUtils.getBody(jsonObject))
                .compose(new DefaultTransformer<List<BillOrderBean>>(mContext))
                .subscribe(new ProgressSubscriber<List<BillOrderBean>>(new SubscriberOnNextListener<List<BillOrderBean>>() {
                    @Override
                    public void onNext(List<BillOrderBean> o) {
                        // a reload (after an invoice) replaces the rows and starts unselected
                        billOrderBeens.clear();
                        billOrderBeens.addAll(o);
                        commonAdapter.notifyDataSetChanged();
                        selectNum = 0;
                        totalPrice = 0;
                        isAllSelect = false;
                        ivSelect.setImageResource(R.drawable.weixuan);
                        tvOrderNum.setText(selectNum + "个行程,共");
                        tvPrice.setText("" + totalPrice);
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
        return "申请发票";
    }

    @OnClick({R.id.ll_select, R.id.tv_next, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // isAllSelect decides the direction: when it is on, every flag is cleared and both
                // totals drop to 0.
                if (isAllSelect) {
                    for (int i = 0; i < billOrderBeens.size(); i++) {
                        billOrderBeens.get(i).setSelected(false);
                    }
                    isAllSelect = false;
                    selectNum = 0;
                    totalPrice=0;
                    ivSelect.setImageResource(R.drawable.weixuan);
                } else {
                    // recount from scratch so already selected items are not counted twice
                    selectNum = 0;
                    totalPrice = 0;
                    // For example, amounts "30" and "45.5" give selectNum 2 and totalPrice 75.
                    for (int i = 0; i < billOrderBeens.size(); i++) {
                        billOrderBeens.get(i).setSelected(true);
                        selectNum++;
                        totalPrice += (int) Float.parseFloat(billOrderBeens.get(i).getOrderInfoAmount());
                    }
                    isAllSelect = true;
                    ivSelect.setImageResource(R.drawable.yixuan);
                }
                // A full refresh is needed because every row's icon may have changed.
                commonAdapter.notifyDataSetChanged();
                tvOrderNum.setText(selectNum + "个行程,共");
                tvPrice.setText("" + totalPrice);
                break;
            case R.id.tv_next:
                // Guards the substring below: with at least one selected row the buffer ends in a
                // comma, which is cut off. For example, ids 7 and 9 build "7,9," and pass "7,9".
                if (selectNum <= 0) {
                    ToastUtil.show("请选择开发票的订单");
                    break;
                }
                sb.setLength(0);
                for (int i = 0; i < billOrderBeens.size(); i++) {
                    if (billOrderBeens.get(i).isSelected()) {
                        sb.append(billOrderBeens.get(i).getOrderInfoId() + ",");
                    }
                }
                // All three extras are Strings, with totalPrice being the truncated whole-number
                // sum shown in tv_price.
                startActivity(new Intent(mContext, ApplyTicketActivity.class)
                        .putExtra("totalPrice", totalPrice + "")
                        .putExtra("orderId", sb.toString().substring(0, sb.toString().length() - 1))
                        .putExtra("selectNum", selectNum + ""));
                break;
            case R.id.tv_edit:
                // isNotFastClick gates only this button; the other two rely on the binder's
                // debouncing alone.
                if(AppUtils.isNotFastClick()){
                    startActivity(new Intent(mContext,BillHistoryListActivity.class));
                }
                break;
        }
    }

    /**
     * 接收EventBus回调
     *
     */
    public void onEventMainThread(EventBusBean mEventBusBean) {
        // Any EventBusBean, whatever it holds, triggers a reload that also resets the selection.
        getData();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events from reaching this finished activity and its bound
        // views.
        EventBus.getDefault().unregister(this);
    }
}
