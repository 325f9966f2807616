/*
 * Holds a smaller set of order values than OrderBean as plain getter and setter pairs with no
 * logic, and is Serializable on the same terms. Amount and balance values are Strings that nothing
 * here parses.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

public class OrderResultBean extends BaseHttpBean implements Serializable {
    private  String  orderInfoNum;
    private  String  orderInfoAmount;
    private  String  createTime;
    private  String  orderInfoName;
    private  String  payStatus;//	支付状态
    /**
     * Unlike OrderBean's String isBusy, this is an int. It reads as 0 when never set and can't be
     * null, so copying between the two beans needs a conversion.
     */
    private  int  isBusy;//	是否忙期
    /**
     * Balance as text; any comparison with orderInfoAmount must parse both values and handle null.
     */
    private  String  walletBalance;//钱包余额
    private  String  userPayType;//钱包余额支付方式
    private  String useCouponEndMoney;

    public String getUseCouponEndMoney() {
        return useCouponEndMoney;
    }

    public void setUseCouponEndMoney(String useCouponEndMoney) {
        this.useCouponEndMoney = useCouponEndMoney;
    }

    public String getUserPayType() {
        return userPayType;
    }

    public void setUserPayType(String userPayType) {
        this.userPayType = userPayType;
    }

    public int getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(int isBusy) {
        this.isBusy = isBusy;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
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

    public String getOrderInfoName() {
        return orderInfoName;
    }

    public void setOrderInfoName(String orderInfoName) {
        this.orderInfoName = orderInfoName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
