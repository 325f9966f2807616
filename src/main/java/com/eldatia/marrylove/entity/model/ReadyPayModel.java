/*
 * Plain data holder for the envelope in its doc comment, with one Items object that carries a
 * product id and an intentional amount. Values pass from setters to getters unchanged, and unset
 * fields keep the Java defaults.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class ReadyPayModel implements Serializable {
    /**
     * result :
     * msg :
     * ser_id :
     * items : {"vehicleProductId":0,"intentionalAmount":0}
     * timestamp : 0
     */

    private String result;
    private String msg;
    private String ser_id;
    /**
     * Holds one object, not a list. It is null until setItems runs, so read it only after a null
     * check.
     */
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

    public Items getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Items {
        /**
         * vehicleProductId : 0
         * intentionalAmount : 0
         */

        private int vehicleProductId;
        /**
         * A double with no range check, so a zero or negative amount is stored as given. An unset
         * field also reads 0.0.
         */
        private double intentionalAmount;

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setIntentionalAmount(double intentionalAmount) {
            this.intentionalAmount = intentionalAmount;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public double getIntentionalAmount() {
            return intentionalAmount;
        }
    }
}
