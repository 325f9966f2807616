/*
 * Serializable data holder for one driver and car of an order's fleet. Each field has a plain
 * getter and setter. The driver's score is a float, and the other values, counts and type codes
 * included, are kept as strings.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A driver and car of an order's fleet (orderFleetInfo).
 */
public class CarListBean implements Serializable {
    private String userName;
    private String userProfile;
    /**
     * useType, isCarCaptain and orderInfoType are codes kept as strings; this class does not
     * interpret their values.
     */
    private String useType;
    private String isCarCaptain;
    private String orderInfoType;
    private String driverPhone;
    private String vehicleBrandName;
    /**
     * userScore is a primitive float, so it reads 0.0 when no score was set.
     */
    private float userScore;
    /**
     * serviceCount is a string, so callers must parse it before any arithmetic.
     */
    private String serviceCount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getIsCarCaptain() {
        return isCarCaptain;
    }

    public void setIsCarCaptain(String isCarCaptain) {
        this.isCarCaptain = isCarCaptain;
    }

    public String getOrderInfoType() {
        return orderInfoType;
    }

    public void setOrderInfoType(String orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public float getUserScore() {
        return userScore;
    }

    public void setUserScore(float userScore) {
        this.userScore = userScore;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }
}
