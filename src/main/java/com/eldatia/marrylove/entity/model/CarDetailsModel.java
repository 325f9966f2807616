/*
 * Describes one vehicle product as a flat mutable bean: status strings and a timestamp, numeric
 * codes and prices, photo and instruction URLs, an optional special-offer record and three lists
 * of nested colour, photo and related-vehicle records. Every method is a plain getter or setter
 * over its own field, so no value is computed, validated or kept consistent with another; for
 * example the outer vehicleProductId and the one inside each nested record are set separately and
 * may differ. The outer class and its four nested classes all implement Serializable, and list
 * fields keep whatever List reference is passed in.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class's
 * details; adding, removing or retyping a field changes it and prevents reading instances
 * serialized before the change.
 */
public class CarDetailsModel implements Serializable {
    /**
     * msg and result are plain strings; this class attaches no meaning to them and never checks
     * one against the other.
     */
    private String msg;
    /**
     * standardMileage, standardTime, newcarPrices, outTimeCost and coseOutRange each have a Follow
     * twin of the same type; the pairs are stored independently, so setting one never updates its
     * twin.
     */
    private int standardMileageFollow;
    private String instructionCarUrl;
    private String instructionServiceUrl;
    /**
     * carStandardPrice is a double while newcarPrices and newcarPricesFollow are int, so those two
     * cannot hold fractions and are capped at 2,147,483,647.
     */
    private double carStandardPrice;
    private String productName;
    private String result;
    /**
     * vehicleBrand, vehicleModel, productType, productParentType and status are int codes; an
     * unset one reads 0, so 0 cannot be told apart from a value never assigned.
     */
    private int vehicleBrand;
    private int standardTimeFollow;
    private int vehicleProductId;
    private double outTimeCost;
    private double coseOutRangeFollow;
    private int vehicleModel;
    private int newcarPricesFollow;
    private String vehiclePhotoPath;
    private String ser_id;
    private int productType;
    private double coseOutRange;
    /**
     * timestamp is a long while createTime is a String, so ordering them requires the caller to
     * convert one; no unit or format is fixed here.
     */
    private long timestamp;
    private int newcarPrices;
    private int standardTime;
    private int productParentType;
    /**
     * specialOfferEntity stays null unless setSpecialOfferEntity is called, and it is not tied to
     * isSpecialOfferProduct: the flag may be true with no offer record or false with one.
     */
    private SpecialOfferEntityEntity specialOfferEntity;
    private String createTime;
    private double outTimeCostFollow;
    private int standardMileage;
    /**
     * isCollected is an int, not a boolean, so any int value is accepted and callers must compare
     * it to the values they expect.
     */
    private int isCollected;
    /**
     * The getter for this field is isIsSpecialOfferProduct and the setter
     * setIsSpecialOfferProduct, so JavaBeans introspection sees a property named
     * isSpecialOfferProduct rather than specialOfferProduct.
     */
    private boolean isSpecialOfferProduct;
    private int status;
    /**
     * The three list fields start as null, not empty, and stay so until their setters run; code
     * that iterates them must check for null first.
     */
    private List<VehicleColourListEntity> vehicleColourList;
    private List<VehiclePhotoListEntity> vehiclePhotoList;
    private List<RelVehicleListEntity> relVehicleList;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through
     * getVehicleColourList, and the same holds for the photo and related-vehicle lists.
     */
    public void setVehicleColourList(List<VehicleColourListEntity> vehicleColourList) {
        this.vehicleColourList = vehicleColourList;
    }

    public void setStandardMileageFollow(int standardMileageFollow) {
        this.standardMileageFollow = standardMileageFollow;
    }

    public void setInstructionCarUrl(String instructionCarUrl) {
        this.instructionCarUrl = instructionCarUrl;
    }

    public void setInstructionServiceUrl(String instructionServiceUrl) {
        this.instructionServiceUrl = instructionServiceUrl;
    }

    public void setVehiclePhotoList(List<VehiclePhotoListEntity> vehiclePhotoList) {
        this.vehiclePhotoList = vehiclePhotoList;
    }

    public void setCarStandardPrice(double carStandardPrice) {
        this.carStandardPrice = carStandardPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVehicleBrand(int vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setStandardTimeFollow(int standardTimeFollow) {
        this.standardTimeFollow = standardTimeFollow;
    }

    public void setVehicleProductId(int vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public void setOutTimeCost(double outTimeCost) {
        this.outTimeCost = outTimeCost;
    }

    public void setCoseOutRangeFollow(double coseOutRangeFollow) {
        this.coseOutRangeFollow = coseOutRangeFollow;
    }

    public void setVehicleModel(int vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setNewcarPricesFollow(int newcarPricesFollow) {
        this.newcarPricesFollow = newcarPricesFollow;
    }

    public void setVehiclePhotoPath(String vehiclePhotoPath) {
        this.vehiclePhotoPath = vehiclePhotoPath;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setCoseOutRange(double coseOutRange) {
        this.coseOutRange = coseOutRange;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNewcarPrices(int newcarPrices) {
        this.newcarPrices = newcarPrices;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public void setProductParentType(int productParentType) {
        this.productParentType = productParentType;
    }

    public void setSpecialOfferEntity(SpecialOfferEntityEntity specialOfferEntity) {
        this.specialOfferEntity = specialOfferEntity;
    }

    public void setRelVehicleList(List<RelVehicleListEntity> relVehicleList) {
        this.relVehicleList = relVehicleList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOutTimeCostFollow(double outTimeCostFollow) {
        this.outTimeCostFollow = outTimeCostFollow;
    }

    public void setStandardMileage(int standardMileage) {
        this.standardMileage = standardMileage;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setIsSpecialOfferProduct(boolean isSpecialOfferProduct) {
        this.isSpecialOfferProduct = isSpecialOfferProduct;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * model's contents.
     */
    public List<VehicleColourListEntity> getVehicleColourList() {
        return vehicleColourList;
    }

    public int getStandardMileageFollow() {
        return standardMileageFollow;
    }

    public String getInstructionCarUrl() {
        return instructionCarUrl;
    }

    public String getInstructionServiceUrl() {
        return instructionServiceUrl;
    }

    public List<VehiclePhotoListEntity> getVehiclePhotoList() {
        return vehiclePhotoList;
    }

    public double getCarStandardPrice() {
        return carStandardPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getResult() {
        return result;
    }

    public int getVehicleBrand() {
        return vehicleBrand;
    }

    public int getStandardTimeFollow() {
        return standardTimeFollow;
    }

    public int getVehicleProductId() {
        return vehicleProductId;
    }

    public double getOutTimeCost() {
        return outTimeCost;
    }

    public double getCoseOutRangeFollow() {
        return coseOutRangeFollow;
    }

    public int getVehicleModel() {
        return vehicleModel;
    }

    public int getNewcarPricesFollow() {
        return newcarPricesFollow;
    }

    public String getVehiclePhotoPath() {
        return vehiclePhotoPath;
    }

    public String getSer_id() {
        return ser_id;
    }

    public int getProductType() {
        return productType;
    }

    public double getCoseOutRange() {
        return coseOutRange;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getNewcarPrices() {
        return newcarPrices;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public int getProductParentType() {
        return productParentType;
    }

    /**
     * May return null; callers reading getSpecialOfferPrice or other offer values must guard
     * against that.
     */
    public SpecialOfferEntityEntity getSpecialOfferEntity() {
        return specialOfferEntity;
    }

    public List<RelVehicleListEntity> getRelVehicleList() {
        return relVehicleList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getOutTimeCostFollow() {
        return outTimeCostFollow;
    }

    public int getStandardMileage() {
        return standardMileage;
    }

    public int getIsCollected() {
        return isCollected;
    }

    /**
     * Reads false until setIsSpecialOfferProduct(true) is called, since the field is a primitive
     * boolean.
     */
    public boolean isIsSpecialOfferProduct() {
        return isSpecialOfferProduct;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One colour option for a product, keyed by vehicleColourId and carrying vehicleColour and
     * colourType as int codes alongside a name string; its vehicleProductId is stored separately
     * from the outer model's and is never checked against it.
     */
    public static class VehicleColourListEntity implements Serializable {
        /**
         * createTime here is a String, as in the outer class, unlike the long createTime in
         * SpecialOfferEntityEntity.
         */
        private String createTime;
        private int vehicleColour;
        private String vehicleColourName;
        private int vehicleColourId;
        private int colourType;
        private int vehicleProductId;

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setVehicleColourName(String vehicleColourName) {
            this.vehicleColourName = vehicleColourName;
        }

        public void setVehicleColour(int vehicleColour) {
            this.vehicleColour = vehicleColour;
        }

        public void setVehicleColourId(int vehicleColourId) {
            this.vehicleColourId = vehicleColourId;
        }

        public void setColourType(int colourType) {
            this.colourType = colourType;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getVehicleColourName() {
            return vehicleColourName;
        }

        public int getVehicleColour() {
            return vehicleColour;
        }

        public int getVehicleColourId() {
            return vehicleColourId;
        }

        public int getColourType() {
            return colourType;
        }
    }

    /**
     * One photo record with its own id, path, type code and status; upTime is kept as text, and
     * the path is independent of the outer model's vehiclePhotoPath, so the two may differ.
     */
    public static class VehiclePhotoListEntity implements Serializable {
        private String upTime;
        private int vehicleProductId;
        /**
         * photoType and status are int codes with 0 as their unset value; nothing here restricts
         * their range.
         */
        private int photoType;
        private String vehiclePhotoPath;
        private int vehiclePhotoId;
        private int status;

        public void setUpTime(String upTime) {
            this.upTime = upTime;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setPhotoType(int photoType) {
            this.photoType = photoType;
        }

        public void setVehiclePhotoPath(String vehiclePhotoPath) {
            this.vehiclePhotoPath = vehiclePhotoPath;
        }

        public void setVehiclePhotoId(int vehiclePhotoId) {
            this.vehiclePhotoId = vehiclePhotoId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpTime() {
            return upTime;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public int getPhotoType() {
            return photoType;
        }

        public String getVehiclePhotoPath() {
            return vehiclePhotoPath;
        }

        public int getVehiclePhotoId() {
            return vehiclePhotoId;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * One special-offer record with a customary and an offer price, product name and image URI,
     * and three long times; unlike the outer class its createTime is a long, and no relation
     * between the two prices or between the times is enforced.
     */
    public static class SpecialOfferEntityEntity implements Serializable {
        /**
         * customaryPrice and specialOfferPrice are separate doubles with no ordering required, so
         * a caller computing a difference, for example 100.0 minus 80.0 giving 20.0, must handle a
         * zero or negative result itself.
         */
        private double customaryPrice;
        private int vehicleProductId;
        private String productImageUri;
        /**
         * modifyTime, createTime and overdueTime are longs with no unit fixed here; an unset one
         * reads 0.
         */
        private long modifyTime;
        private long createTime;
        /**
         * articleList is a single String, not a List, so any splitting into items is left to the
         * caller.
         */
        private String articleList;
        private double specialOfferPrice;
        /**
         * recommend is a String rather than a boolean or number; this class does not parse it.
         */
        private String recommend;
        private long overdueTime;
        private String productName;
        private int todaySpecialOfferId;

        public void setCustomaryPrice(double customaryPrice) {
            this.customaryPrice = customaryPrice;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setProductImageUri(String productImageUri) {
            this.productImageUri = productImageUri;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setArticleList(String articleList) {
            this.articleList = articleList;
        }

        public void setSpecialOfferPrice(double specialOfferPrice) {
            this.specialOfferPrice = specialOfferPrice;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setOverdueTime(long overdueTime) {
            this.overdueTime = overdueTime;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTodaySpecialOfferId(int todaySpecialOfferId) {
            this.todaySpecialOfferId = todaySpecialOfferId;
        }

        public double getCustomaryPrice() {
            return customaryPrice;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public String getProductImageUri() {
            return productImageUri;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getArticleList() {
            return articleList;
        }

        public double getSpecialOfferPrice() {
            return specialOfferPrice;
        }

        public String getRecommend() {
            return recommend;
        }

        public long getOverdueTime() {
            return overdueTime;
        }

        public String getProductName() {
            return productName;
        }

        public int getTodaySpecialOfferId() {
            return todaySpecialOfferId;
        }
    }

    /**
     * One related-vehicle row pairing int codes for brand, model, style and type with their name
     * strings and a picture path; the codes and names are set independently and never checked
     * against each other.
     */
    public static class RelVehicleListEntity implements Serializable {
        private int vehicleBrand;
        private String vehicleModelPic;
        private int vehicleProductId;
        private String vehicleStyleName;
        private int vehicleModel;
        /**
         * vehicleNum is an int count with no lower bound enforced; negative values are stored as
         * given.
         */
        private int vehicleNum;
        private String vehicleBrandName;
        private String vehicleModelName;
        /**
         * Nothing here prevents two entries of relVehicleList from carrying the same relVehicleId,
         * since the list is stored as given.
         */
        private int relVehicleId;
        private int vehicleType;
        private int vehicleStyle;

        public void setVehicleBrand(int vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public void setVehicleModelPic(String vehicleModelPic) {
            this.vehicleModelPic = vehicleModelPic;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setVehicleStyleName(String vehicleStyleName) {
            this.vehicleStyleName = vehicleStyleName;
        }

        public void setVehicleModel(int vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public void setVehicleNum(int vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public void setVehicleBrandName(String vehicleBrandName) {
            this.vehicleBrandName = vehicleBrandName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public void setRelVehicleId(int relVehicleId) {
            this.relVehicleId = relVehicleId;
        }

        public void setVehicleType(int vehicleType) {
            this.vehicleType = vehicleType;
        }

        public void setVehicleStyle(int vehicleStyle) {
            this.vehicleStyle = vehicleStyle;
        }

        public int getVehicleBrand() {
            return vehicleBrand;
        }

        public String getVehicleModelPic() {
            return vehicleModelPic;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public String getVehicleStyleName() {
            return vehicleStyleName;
        }

        public int getVehicleModel() {
            return vehicleModel;
        }

        public int getVehicleNum() {
            return vehicleNum;
        }

        public String getVehicleBrandName() {
            return vehicleBrandName;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public int getRelVehicleId() {
            return relVehicleId;
        }

        public int getVehicleType() {
            return vehicleType;
        }

        public int getVehicleStyle() {
            return vehicleStyle;
        }
    }
}
