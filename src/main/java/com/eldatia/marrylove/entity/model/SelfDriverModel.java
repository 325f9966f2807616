/*
 * Plain data holder for the envelope in its doc comment, where items is a list of product entries.
 * Each entry has an id, a price, a main image path, a description and a name. Setters store values
 * and getters return them unchanged. The list reference is shared rather than copied.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class SelfDriverModel implements Serializable {
    /**
     * result :
     * msg :
     * ser_id :
     * items : [{"vehicleProductId":0,"oneDayPrice":0,"vehicleMainImage":"","productDescribe":"","productName":""}]
     * timestamp : 0
     */

    private String result;
    private String msg;
    private String ser_id;
    /**
     * Null until set. getItems returns this same list, so a caller that sorts or filters it in
     * place alters this object.
     */
    private List<Items> items;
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

    public static class Items {
        /**
         * vehicleProductId : 0
         * oneDayPrice : 0
         * vehicleMainImage :
         * productDescribe :
         * productName :
         */

        private int vehicleProductId;
        /**
         * Held as a double with no rounding or range check, so a negative or fractional value is
         * stored exactly as passed to the setter. An unset field reads 0.0.
         */
        private double oneDayPrice;
        /**
         * A plain string with no path or format check. An empty string or null is stored and
         * returned unchanged.
         */
        private String vehicleMainImage;
        private String productDescribe;
        private String productName;

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setOneDayPrice(double oneDayPrice) {
            this.oneDayPrice = oneDayPrice;
        }

        public void setVehicleMainImage(String vehicleMainImage) {
            this.vehicleMainImage = vehicleMainImage;
        }

        public void setProductDescribe(String productDescribe) {
            this.productDescribe = productDescribe;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public double getOneDayPrice() {
            return oneDayPrice;
        }

        public String getVehicleMainImage() {
            return vehicleMainImage;
        }

        public String getProductDescribe() {
            return productDescribe;
        }

        public String getProductName() {
            return productName;
        }
    }
}
