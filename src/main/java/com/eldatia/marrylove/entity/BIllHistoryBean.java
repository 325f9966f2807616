/*
 * Holds one ticket-booking record: creation time and the ticket's id, name, address, price and
 * count. Every field is a String exposed through a getter and setter with no checks or conversion.
 * A null or malformed value passes through unchanged.
 */
package com.eldatia.marrylove.entity;

public class BIllHistoryBean {
    private String createTime;
    private String orderTicketId;  //订票记录id
    private String orderTicketName;    //车票名称
    private String orderTicketAddr;    // 车票地址
    private String orderTicketPrice;       // 票价
    private String orderTicketCount;       //车票数量

    public String getOrderTicketId() {
        return orderTicketId;
    }

    public void setOrderTicketId(String orderTicketId) {
        this.orderTicketId = orderTicketId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderTicketName() {
        return orderTicketName;
    }

    public void setOrderTicketName(String orderTicketName) {
        this.orderTicketName = orderTicketName;
    }

    public String getOrderTicketAddr() {
        return orderTicketAddr;
    }

    public void setOrderTicketAddr(String orderTicketAddr) {
        this.orderTicketAddr = orderTicketAddr;
    }

    /**
     * The price comes back as stored text, so a caller that sums or compares prices must parse it
     * first.
     */
    public String getOrderTicketPrice() {
        return orderTicketPrice;
    }

    public void setOrderTicketPrice(String orderTicketPrice) {
        this.orderTicketPrice = orderTicketPrice;
    }

    /**
     * The count is also text and needs parsing before any arithmetic.
     */
    public String getOrderTicketCount() {
        return orderTicketCount;
    }

    public void setOrderTicketCount(String orderTicketCount) {
        this.orderTicketCount = orderTicketCount;
    }
}
