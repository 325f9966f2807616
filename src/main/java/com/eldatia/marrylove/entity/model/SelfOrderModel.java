/*
 * Holds four header values (result, msg, ser_id and a timestamp) and a list of Items records, each
 * with applicant, product, payment and timing fields. Every field is reached only through a plain
 * setter and getter pair, with no checks and no conversion. Unset fields keep Java defaults: null
 * for references, 0 for numbers and false for the boolean. No call order is needed, because each
 * getter returns whatever its setter last stored.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class SelfOrderModel implements Serializable {

    private String result;
    private String msg;
    private String ser_id;
    private long timestamp;
    /**
     * The list is stored by reference: setItems keeps the caller's list, and getItems returns that
     * same list. Changes made through either reference show in the model. Null until setItems is
     * called.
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
     * Items implements Serializable, so Java serialization of the outer model can also write
     * the elements of the list.
     */
    public static class Items implements Serializable {

        /**
         * The field name is capitalised, so the setter assigns without "this." because its
         * lower-case parameter is a different name. The getter is isVisibility, the boolean getter
         * form. Defaults to false when never set.
         */
        private boolean Visibility;
        private String applyNo;
        private int demandId;
        private long createTime;
        /**
         * Held as a String rather than a number, so any sum or comparison needs the caller to
         * parse it first.
         */
        private String intentionalAmount;
        private long overTime;
        private int payStatus;
        private String productName;
        private long startTime;
        private String userName;
        private String userPhone;
        private String vehicleUsePlace;

        /**
         * A primitive int, so a value that was never set reads as 0 and cannot be told apart from
         * an explicit 0.
         */
        private int vehicleProductId;

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public int getDemandId() {
            return demandId;
        }

        public void setDemandId(int demandId) {
            this.demandId = demandId;
        }

        public boolean isVisibility() {
            return Visibility;
        }

        public void setVisibility(boolean visibility) {
            Visibility = visibility;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setVehicleUsePlace(String vehicleUsePlace) {
            this.vehicleUsePlace = vehicleUsePlace;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setIntentionalAmount(String intentionalAmount) {
            this.intentionalAmount = intentionalAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getVehicleUsePlace() {
            return vehicleUsePlace;
        }

        public long getOverTime() {
            return overTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getUserName() {
            return userName;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getProductName() {
            return productName;
        }

        public String getIntentionalAmount() {
            return intentionalAmount;
        }
    }
}
