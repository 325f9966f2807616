/*
 * Holds a serializable response with result and msg strings, a ser_id, a long timestamp and a
 * nested Items object carrying one double wallet balance, all read and written through plain
 * accessors.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class BalanceModel implements Serializable {
    private String result;
    private String msg;
    private String ser_id;
    private Items items;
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

    /**
     * Returns null until setItems is called, so getItems().getWalletBalance() on a fresh instance
     * throws NullPointerException.
     */
    public Items getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Items implements Serializable {
        /**
         * An unset walletBalance reads 0.0, the same as a real zero balance.
         */
        private double walletBalance;

        public void setWalletBalance(double walletBalance) {
            this.walletBalance = walletBalance;
        }

        public double getWalletBalance() {
            return walletBalance;
        }
    }
}
