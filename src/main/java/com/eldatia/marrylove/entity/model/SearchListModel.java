/*
 * Plain data holder for the envelope in its doc comment, where items is a list of search entries.
 * Each entry holds a product id, prices, a photo path, a name, a combination flag and its own list
 * of ProductRelList pairs, each pairing a use type with a name. Nothing is derived or checked:
 * setters store values and getters return the same values and list references. Lists that were
 * never set are null.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class SearchListModel implements Serializable {

    /**
     * msg :
     * result :
     * ser_id :
     * items : [{"newcarPrices":0,"vehicleProductId":0,"productRelList":[{"useType":0,"productName":""}],"bCarStandardPrice":0,"vehiclePhotoPath":"","carStandardPrice":0,"productName":"","combination":true}]
     * timestamp : 0
     */

    private String msg;
    private String result;
    private String ser_id;
    /**
     * Null until set. Each element may in turn carry a null productRelList, so a caller needs two
     * null checks before reaching a ProductRelList.
     */
    private List<Items> items;
    private long timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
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
         * newcarPrices : 0
         * vehicleProductId : 0
         * productRelList : [{"useType":0,"productName":""}]
         * bCarStandardPrice : 0
         * vehiclePhotoPath :
         * carStandardPrice : 0
         * productName :
         * combination : true
         */

        private int newcarPrices;
        private int vehicleProductId;
        private List<ProductRelList> productRelList;
        /**
         * newcarPrices is an int while this field and carStandardPrice are doubles. Comparing them
         * mixes types: an int 150000 widens to 150000.0 before it is compared with a double.
         */
        private double bCarStandardPrice;
        private String vehiclePhotoPath;
        private double carStandardPrice;
        private String productName;
        private boolean combination;

        public void setNewcarPrices(int newcarPrices) {
            this.newcarPrices = newcarPrices;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setProductRelList(List<ProductRelList> productRelList) {
            this.productRelList = productRelList;
        }

        /**
         * Under the JavaBeans naming rule, a name whose first two letters are upper case stays
         * unchanged. So this setter and getBCarStandardPrice form a property named
         * BCarStandardPrice, while the field is named bCarStandardPrice. A mapper that works by
         * property names sees the first name, and one that works by fields sees the second.
         */
        public void setBCarStandardPrice(double bCarStandardPrice) {
            this.bCarStandardPrice = bCarStandardPrice;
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

        /**
         * A primitive boolean, so an unset flag reads false, the same as an explicit false.
         */
        public void setCombination(boolean combination) {
            this.combination = combination;
        }

        public int getNewcarPrices() {
            return newcarPrices;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public List<ProductRelList> getProductRelList() {
            return productRelList;
        }

        public double getBCarStandardPrice() {
            return bCarStandardPrice;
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

        public boolean isCombination() {
            return combination;
        }

        /**
         * Nested inside Items, so its full name is SearchListModel.Items.ProductRelList. Its
         * productName is separate from the productName of the enclosing entry.
         */
        public static class ProductRelList {
            /**
             * useType : 0
             * productName :
             */

            private int useType;
            private String productName;

            /**
             * useType is a plain int with no range check, so any value is stored. An unset field
             * reads 0.
             */
            public void setUseType(int useType) {
                this.useType = useType;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getUseType() {
                return useType;
            }

            public String getProductName() {
                return productName;
            }
        }
    }
}
