/*
 * Carries a list of task records together with result and msg strings, a ser_id and a timestamp.
 * Each Items entry holds contact and car details as text, several int ids, a budget, three long
 * times, a String dealTime and a boolean Visibility flag. Every method is a plain accessor, so no
 * field is computed from another and nothing is validated; the list is kept as the same reference
 * passed to setItems.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class FastCarTaskListModel implements Serializable {
    private String result;
    private String msg;
    private String ser_id;
    private long timestamp;
    /**
     * items is null until setItems is called; callers iterating it must check for null first.
     */
    private List<Items> items;

    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getSer_id() {
        return ser_id;
    }

    public List<Items> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * One task entry; userId and linkUserId are separate ints and the class never checks whether
     * they differ or match.
     */
    public static class Items {
        /**
         * contactInfo, userName and carAddr are free text with no format or length checked here.
         */
        private String contactInfo;
        /**
         * fastType and carType are Strings rather than int codes like status, so any comparison
         * against them is a text comparison.
         */
        private String fastType;
        private String otherInstruction;
        private int fastId;
        private String userName;
        private int userId;
        private int orderInfoId;
        private String carAddr;
        private String carType;
        /**
         * dealTime is a String while modifyTime, createTime and carTime are longs, so comparing
         * dealTime with the others needs the caller to convert one side.
         */
        private String dealTime;
        private long modifyTime;
        private long createTime;
        private int linkUserId;
        private long carTime;
        private String remarks;
        private int status;
        /**
         * budget is an int, so it holds whole numbers only; status and budget both read 0 when
         * never set.
         */
        private int budget;
        /**
         * Visibility is the only field with a capitalised name; its accessors isVisibility and
         * setVisibility expose it as a bean property named visibility, and it reads false until
         * set.
         */
        private boolean Visibility;

        public boolean isVisibility() {
            return Visibility;
        }

        public void setVisibility(boolean visibility) {
            // Assigns the field without this. because the parameter name differs in case from the
            // field Visibility, so the two do not clash.
            Visibility = visibility;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public void setFastType(String fastType) {
            this.fastType = fastType;
        }

        public void setOtherInstruction(String otherInstruction) {
            this.otherInstruction = otherInstruction;
        }

        public void setFastId(int fastId) {
            this.fastId = fastId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setOrderInfoId(int orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public void setCarAddr(String carAddr) {
            this.carAddr = carAddr;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setLinkUserId(int linkUserId) {
            this.linkUserId = linkUserId;
        }

        public void setCarTime(long carTime) {
            this.carTime = carTime;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public String getFastType() {
            return fastType;
        }

        public String getOtherInstruction() {
            return otherInstruction;
        }

        public int getFastId() {
            return fastId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserId() {
            return userId;
        }

        public int getOrderInfoId() {
            return orderInfoId;
        }

        public String getCarAddr() {
            return carAddr;
        }

        public String getCarType() {
            return carType;
        }

        public String getDealTime() {
            return dealTime;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLinkUserId() {
            return linkUserId;
        }

        public long getCarTime() {
            return carTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStatus() {
            return status;
        }

        public int getBudget() {
            return budget;
        }
    }
}
