/*
 * Holds the result of an order-and-pay request on top of the fields inherited from BaseHttpBean:
 * one flag and four string values, each with a plain getter and setter and no checks.
 */
package com.eldatia.marrylove.entity;

public class ResultOrderPayMoneyBean extends BaseHttpBean {
    /**
     * The accessors are isGenerateOrder()/setGenerateOrder, so the JavaBeans property name is
     * generateOrder while the field keeps the is prefix; it is false on a new instance.
     */
    private boolean isGenerateOrder;
    private String orderInfoId;
    private String orderInfoNum;
    private String orderInfoAmount;
    private String payMoney;

    public boolean isGenerateOrder() {
        return isGenerateOrder;
    }

    public void setGenerateOrder(boolean generateOrder) {
        isGenerateOrder = generateOrder;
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

    public String getOrderInfoAmount() {
        return orderInfoAmount;
    }

    public void setOrderInfoAmount(String orderInfoAmount) {
        this.orderInfoAmount = orderInfoAmount;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
