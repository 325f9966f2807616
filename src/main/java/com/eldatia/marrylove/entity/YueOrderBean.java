/*
 * Stores one YueOrderBean record as twelve String fields with a plain getter and setter each; it
 * is Serializable, does no validation or conversion, and every unset field stays null.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

public class YueOrderBean implements Serializable {
    /**
     * carTime, createTime and dealTime are plain Strings, so the bean neither parses nor checks
     * their format, and ordering by them compares text; for example "9:00" sorts after "10:00" as
     * text.
     */
    private String carTime;
    private String fastId;
    private String fastType;
    private String carAddr;
    /**
     * contactInfo and carAddr are held verbatim with no trimming or format check, so empty strings
     * and nulls pass through unchanged.
     */
    private String contactInfo;
    private String otherInstruction;
    private String createTime;
    private String userId;
    /**
     * status is an unchecked String; the bean accepts any value, so mapping it to a state is left
     * to the code that reads it.
     */
    private String status;
    private String userName;
    private String dealTime;
    private String carType;

    public String getCarTime() {
        return carTime;
    }

    public void setCarTime(String carTime) {
        this.carTime = carTime;
    }

    public String getFastId() {
        return fastId;
    }

    public void setFastId(String fastId) {
        this.fastId = fastId;
    }

    public String getFastType() {
        return fastType;
    }

    public void setFastType(String fastType) {
        this.fastType = fastType;
    }

    public String getCarAddr() {
        return carAddr;
    }

    public void setCarAddr(String carAddr) {
        this.carAddr = carAddr;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getOtherInstruction() {
        return otherInstruction;
    }

    public void setOtherInstruction(String otherInstruction) {
        this.otherInstruction = otherInstruction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
