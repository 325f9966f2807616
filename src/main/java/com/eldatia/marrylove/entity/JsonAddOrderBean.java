/*
 * Carries the fields for creating an order: contact, times, remarks, region, selected vehicles,
 * coupon, payment type and a route list. Numeric codes are kept as Strings. The class only stores
 * values; nothing here checks a field against another.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding or removing
 * fields makes previously serialized instances unreadable.
 */
public class JsonAddOrderBean implements Serializable {
    private String orderInfoId;
    /**
     * The command codes are Strings, so callers set "1" or "2" rather than numbers.
     */
    private String command; // 1 常规创建 2再来一单
    private String serId; // 售后 ID（再来一单)
    private String userId; // 用户 ID
    private String linkUser;    //  联系人姓名
    private String linkPhone;    //  联系人电话
    private String useCarTime;       // 用车时间
    private String aggregateTime;       // 集合时间
    private String messageInfo;     // 备注信息
    /**
     * The field is named setRegion, which is why its accessors read getSetRegion and setSetRegion.
     */
    private String setRegion;
    /**
     * Several vehicles must be packed into this single String by the caller.
     */
    private String selectedVehicleIds; // 选中的车
    private String coupon; // 使用什么优惠券
    /**
     * The payment code is text as well, matching the other String codes.
     */
    private String userPayType;// 1 微信支付 2 支付宝支付 3余额支付
    /**
     * Serializing this object also serializes the list. A list element that is not Serializable
     * makes writeObject throw NotSerializableException.
     */
    private List<RouteBean> orderRouteinfoList;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getUserPayType() {
        return userPayType;
    }

    public void setUserPayType(String userPayType) {
        this.userPayType = userPayType;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getSerId() {
        return serId;
    }

    public void setSerId(String serId) {
        this.serId = serId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLinkUser() {
        return linkUser;
    }

    public void setLinkUser(String linkUser) {
        this.linkUser = linkUser;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getAggregateTime() {
        return aggregateTime;
    }

    public void setAggregateTime(String aggregateTime) {
        this.aggregateTime = aggregateTime;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getSetRegion() {
        return setRegion;
    }

    public void setSetRegion(String setRegion) {
        this.setRegion = setRegion;
    }

    public String getSelectedVehicleIds() {
        return selectedVehicleIds;
    }

    public void setSelectedVehicleIds(String selectedVehicleIds) {
        this.selectedVehicleIds = selectedVehicleIds;
    }

    public List<RouteBean> getOrderRouteinfoList() {
        return orderRouteinfoList;
    }

    public void setOrderRouteinfoList(List<RouteBean> orderRouteinfoList) {
        this.orderRouteinfoList = orderRouteinfoList;
    }
}
