/*
 * Connects the order-detail activity to its layout through Butter Knife. bind looks up each view
 * id in the source, casts the view and stores it in the matching field of the target. For seven
 * ids it also attaches a click listener that passes the view to the target's single onClick
 * method. unbind clears the same fields again. The activity reads these fields in init and
 * initData, so bind must finish before that code runs.
 */
package com.eldatia.marrylove.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eldatia.marrylove.R;

public class OrderDetailesActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.OrderDetailesActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the fields one view at a time, reusing the local view variable for each lookup. The
     * description string names what the id is needed for and only appears in the error raised when
     * a lookup or cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source.
        // castView then casts the view to the field's declared type, here Toolbar, and reports the
        // field name if the types do not match.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_order_car, "field 'rvOrderCar'");
        target.rvOrderCar = finder.castView(view, R.id.rv_order_car, "field 'rvOrderCar'");
        view = finder.findRequiredView(source, R.id.tv_order_totalprice, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_order_totalprice, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
        target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_order_user_name, "field 'tvOrderUserName'");
        target.tvOrderUserName = finder.castView(view, R.id.tv_order_user_name, "field 'tvOrderUserName'");
        view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
        target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
        view = finder.findRequiredView(source, R.id.tv_addr_start, "field 'tvAddrStart'");
        target.tvAddrStart = finder.castView(view, R.id.tv_addr_start, "field 'tvAddrStart'");
        view = finder.findRequiredView(source, R.id.tv_addr_middle, "field 'tvAddrMiddle'");
        target.tvAddrMiddle = finder.castView(view, R.id.tv_addr_middle, "field 'tvAddrMiddle'");
        view = finder.findRequiredView(source, R.id.tv_addr_end, "field 'tvAddrEnd'");
        target.tvAddrEnd = finder.castView(view, R.id.tv_addr_end, "field 'tvAddrEnd'");
        view = finder.findRequiredView(source, R.id.tv_order_message, "field 'tvOrderMessage'");
        target.tvOrderMessage = finder.castView(view, R.id.tv_order_message, "field 'tvOrderMessage'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tvCreatTime'");
        target.tvCreatTime = finder.castView(view, R.id.tv_creat_time, "field 'tvCreatTime'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        // This id serves both as a field and as a click source, so the same view object is stored
        // first and then gets its listener.
        view = finder.findRequiredView(source, R.id.iv_order_cancel, "field 'ivOrderCancel' and method 'onClick'");
        target.ivOrderCancel = finder.castView(view, R.id.iv_order_cancel, "field 'ivOrderCancel'");
        // DebouncingOnClickListener calls doClick only for clicks it does not filter out as rapid
        // repeats. Every listener in bind forwards to the same target.onClick, which tells the
        // buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_car_details, "field 'ivOrderCarDetails' and method 'onClick'");
        target.ivOrderCarDetails = finder.castView(view, R.id.iv_order_car_details, "field 'ivOrderCarDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_pay, "field 'ivOrderPay' and method 'onClick'");
        target.ivOrderPay = finder.castView(view, R.id.iv_order_pay, "field 'ivOrderPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_car_addr, "field 'ivOrderCarAddr' and method 'onClick'");
        target.ivOrderCarAddr = finder.castView(view, R.id.iv_order_car_addr, "field 'ivOrderCarAddr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'onClick'");
        target.tvAppraise = finder.castView(view, R.id.tv_appraise, "field 'tvAppraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_edit is bound as a field only. Its click handler is set directly by the activity's
        // init method, not here.
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        // ib_kefu gets a listener but no field. The activity stores its own reference to this
        // button with findViewById.
        view = finder.findRequiredView(source, R.id.ib_kefu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned, so the target holds no views after unbinding.
     * Listeners stay on the views, and ib_kefu is not touched because bind gave it no field.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvOrderCar = null;
        target.tvTotalPrice = null;
        target.tvOrderPrice = null;
        target.tvOrderDate = null;
        target.tvOrderTime = null;
        target.tvOrderUserName = null;
        target.tvOrderAddress = null;
        target.tvAddrStart = null;
        target.tvAddrMiddle = null;
        target.tvAddrEnd = null;
        target.tvOrderMessage = null;
        target.tvOrderNo = null;
        target.tvCreatTime = null;
        target.tvOrderStatus = null;
        target.ivOrderCancel = null;
        target.ivOrderCarDetails = null;
        target.ivOrderPay = null;
        target.ivOrderCarAddr = null;
        target.tvDelete = null;
        target.tvAppraise = null;
        target.tvEdit = null;
    }
}
