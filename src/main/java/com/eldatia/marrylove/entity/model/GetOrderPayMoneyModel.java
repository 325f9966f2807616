/*
 * Plain data holder whose fields follow the JSON sample in its doc comment: an envelope of result,
 * msg, ser_id and timestamp around one nested Items object with order, payment and wallet values.
 * Values go in only through the setters and come out only through the getters. Nothing is checked,
 * converted or derived, so each getter returns exactly what its setter last stored. A field that
 * was never set keeps the Java default of null, 0, 0.0 or false.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class GetOrderPayMoneyModel implements Serializable {
    /**
     * result :
     * msg :
     * ser_id :
     * items : {"finalConsumptionId":1,"orderInfoId":1,"orderInfoAmount":"","payMoney":"","walletBalance":0,"orderInfoNum":"","isGenerateOrder":true}
     * timestamp : 0
     */

    private String result;
    private String msg;
    private String ser_id;
    /**
     * Holds one object, not a list. It stays null until setItems runs, so a caller reaching into
     * it through getItems() needs a null check first.
     */
    private Items items;
    /**
     * Reads 0 when never set. It is kept as a raw long with no unit conversion.
     */
    private long timestamp;

    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setItems(Items items) {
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

    public Items getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * A static nested class, so it can be built without an outer instance. It implements
     * Serializable on its own, like the enclosing class.
     */
    public static class Items implements Serializable {
        /**
         * finalConsumptionId : 1
         * orderInfoId : 1
         * orderInfoAmount :
         * payMoney :
         * walletBalance : 0
         * orderInfoNum :
         * isGenerateOrder : true
         */

        private int finalConsumptionId;
        private int orderInfoId;
        /**
         * This amount and payMoney are held as text while walletBalance is a double, so any sum or
         * comparison between them needs a parse step first. For example, a payMoney of "12.50" has
         * to become 12.5 before it can be checked against a walletBalance of 20.0.
         */
        private String orderInfoAmount;
        private String payMoney;
        /**
         * A primitive double, so a zero balance and a balance that was never set both read 0.0.
         */
        private double walletBalance;
        private String orderInfoNum;
        /**
         * The field keeps the "is" prefix of its key, so its accessors are setIsGenerateOrder and
         * isIsGenerateOrder. Renaming the field or either accessor has to keep all three aligned
         * with the key in the sample.
         */
        private boolean isGenerateOrder;

        public void setFinalConsumptionId(int finalConsumptionId) {
            this.finalConsumptionId = finalConsumptionId;
        }

        public void setOrderInfoId(int orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public void setOrderInfoAmount(String orderInfoAmount) {
            this.orderInfoAmount = orderInfoAmount;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setWalletBalance(double walletBalance) {
            this.walletBalance = walletBalance;
        }

        public void setOrderInfoNum(String orderInfoNum) {
            this.orderInfoNum = orderInfoNum;
        }

        public void setIsGenerateOrder(boolean isGenerateOrder) {
            this.isGenerateOrder = isGenerateOrder;
        }

        public int getFinalConsumptionId() {
            return finalConsumptionId;
        }

        public int getOrderInfoId() {
            return orderInfoId;
        }

        public String getOrderInfoAmount() {
            return orderInfoAmount;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public double getWalletBalance() {
            return walletBalance;
        }

        public String getOrderInfoNum() {
            return orderInfoNum;
        }

        public boolean isIsGenerateOrder() {
            return isGenerateOrder;
        }
    }
}
