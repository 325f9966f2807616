/*
 * Holds one order for a bill list: its id, number, amount and submission time as Strings. It also
 * holds a boolean selection flag. The getters and setters only store and return values.
 */
package com.eldatia.marrylove.entity;

public class BillOrderBean {
    private String orderInfoId;       // 订单信息Id
    private String orderInfoNum;//         订单号
    private String orderInfoAmount;//         消费金额
    private String createTime; //         提交时间
    /**
     * The only non-String field; it is false until setSelected(true) is called.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getOrderInfoNum() {
        return orderInfoNum;
    }

    public void setOrderInfoNum(String orderInfoNum) {
        this.orderInfoNum = orderInfoNum;
    }

    /**
     * The amount is text, so totals over selected orders must parse each value first.
     */
    public String getOrderInfoAmount() {
        return orderInfoAmount;
    }

    public void setOrderInfoAmount(String orderInfoAmount) {
        this.orderInfoAmount = orderInfoAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
