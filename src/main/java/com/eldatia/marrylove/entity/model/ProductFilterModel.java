/*
 * Plain data holder for the envelope in its doc comment, where items is a list of product entries.
 * Each entry has an id, a star flag, a photo path, a price, a name and a type. Setters store
 * values and getters return them unchanged. The list reference is kept as given and is null until
 * set.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class ProductFilterModel implements Serializable {
    /**
     * result :
     * msg :
     * ser_id :
     * items : [{"vehicleProductId":0,"star":true,"vehiclePhotoPath":"","carStandardPrice":0,"productName":""}]
     * timestamp : 0
     */

    private String result;
    private String msg;
    private String ser_id;
    /**
     * Null until set. An empty list and a null list are different states, so callers check both
     * before reading entries.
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

    /**
     * Besides the keys in the sample above, this class also holds productType, declared with its
     * accessors ahead of the others. It stays null unless setProductType is called.
     */
    public static class Items {
        /**
         * vehicleProductId : 0
         * star : true
         * vehiclePhotoPath :
         * carStandardPrice : 0
         * productName :
         */

        private int vehicleProductId;
        private boolean star;
        private String vehiclePhotoPath;
        /**
         * Held as a double, so arithmetic needs no parsing, but sums of decimal prices can pick up
         * rounding error. For example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double carStandardPrice;
        private String productName;
        private String productType;

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setStar(boolean star) {
            this.star = star;
        }

        public void setVehiclePhotoPath(String vehiclePhotoPath) {
            this.vehiclePhotoPath = vehiclePhotoPath;
        }

        public void setCarStandardPrice(double carStandardPrice) {
            this.carStandardPrice = carStandardPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        /**
         * The accessor pair isStar and setStar forms a bean property named star. A false value is
         * also what an unset entry reads.
         */
        public boolean isStar() {
            return star;
        }

        public String getVehiclePhotoPath() {
            return vehiclePhotoPath;
        }

        public double getCarStandardPrice() {
            return carStandardPrice;
        }

        public String getProductName() {
            return productName;
        }
    }
}
