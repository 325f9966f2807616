/*
 * Carries a list of consumption records along with msg and result strings, a ser_id, a long
 * timestamp and two int counts; each Item holds an amount, type codes, ids, text times and a month
 * label. All methods are plain accessors, so count and totalCount are stored as given and never
 * recomputed from the item list, and no field of an Item is derived from another.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class ConsumptionListModel implements Serializable {
    private String msg;
    private String result;
    /**
     * count and totalCount are independent ints; neither is checked against item.size(), so a
     * response with count 10 and three items is stored unchanged.
     */
    private int count;
    private String ser_id;
    private int totalCount;
    private long timestamp;
    /**
     * item is null until setItem runs, and setItem keeps the passed list reference, so later
     * changes to that list are visible through getItem.
     */
    private List<Item> item;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public List<Item> getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public String getSer_id() {
        return ser_id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * One consumption entry; its fields are set one to one through setters, and month is not
     * filled in by any of the others.
     */
    public static class Item {
        private int bussinessType;
        private int relBusinessId;
        private int consumptionType;
        private String createTime;
        /**
         * consumptionAmount is a double and its sign is not constrained here; createTime is kept
         * as a String.
         */
        private double consumptionAmount;
        private String orderInfoNum;
        private int userConsumptionId;
        private String title;
        /**
         * bussinessType, consumptionType and payStatus are int codes that this class does not
         * interpret; an unset code reads 0.
         */
        private int payStatus;
        private int userId;
        private String consumptionNo;

        /**
         * month starts as an empty string rather than null, so getMonth is non-null until
         * setMonth(null) is called; it is not derived from createTime.
         */
        private String month = "";

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setBussinessType(int bussinessType) {
            this.bussinessType = bussinessType;
        }

        public void setRelBusinessId(int relBusinessId) {
            this.relBusinessId = relBusinessId;
        }

        public void setConsumptionType(int consumptionType) {
            this.consumptionType = consumptionType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setConsumptionAmount(double consumptionAmount) {
            this.consumptionAmount = consumptionAmount;
        }

        public void setOrderInfoNum(String orderInfoNum) {
            this.orderInfoNum = orderInfoNum;
        }

        public void setUserConsumptionId(int userConsumptionId) {
            this.userConsumptionId = userConsumptionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setConsumptionNo(String consumptionNo) {
            this.consumptionNo = consumptionNo;
        }

        public int getBussinessType() {
            return bussinessType;
        }

        public int getRelBusinessId() {
            return relBusinessId;
        }

        public int getConsumptionType() {
            return consumptionType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getConsumptionAmount() {
            return consumptionAmount;
        }

        public String getOrderInfoNum() {
            return orderInfoNum;
        }

        public int getUserConsumptionId() {
            return userConsumptionId;
        }

        public String getTitle() {
            return title;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getUserId() {
            return userId;
        }

        public String getConsumptionNo() {
            return consumptionNo;
        }
    }
}
