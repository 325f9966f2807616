/*
 * Stores one cart entry as a mutable, Serializable bean made of two boolean flags, a set of String
 * fields and a list of RelVehicleBean. Every accessor only reads or writes its own field, with no
 * checks or conversion, so a null or malformed value is kept exactly as given and any parsing of
 * the strings is left to callers. Fields that are never set stay null, or false for the two
 * booleans.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {
    /**
     * isSelected and isEdit start false on a new instance; their accessors are
     * isSelected()/setSelected and isEdit()/setEdit, so the bean property names drop the is prefix
     * the fields carry.
     */
    private boolean isSelected;
    private boolean isEdit;
    /**
     * Like every field below except the two flags and the list, num is a String; any numeric use
     * needs a parse by the caller, and the bean itself never checks the content.
     */
    private String num;
    private String useType;
    private String vehicleProductId;
    private String vehicleBrand;
    private String vehicleModel;
    private String newcarPrices;
    /**
     * vehiclePhotoList and vehicleColourList are single Strings, not collections; the bean stores
     * each value whole and does no splitting.
     */
    private String vehiclePhotoList;
    private String vehicleColourList;
    private String productType;
    private String productName;
    private String productParentType;

    private String standardMileage;
    private String standardTime;
    private String costOutRange;
    private String outTimeCost;
    private String carStandardPrice;
    /**
     * bCarStandardPrice is a separate field from carStandardPrice; the two are read and written
     * independently and nothing here keeps them in step.
     */
    private String bCarStandardPrice;
    private String status;

    private String instructionCarUrl;
    private String instructionServiceUrl;
    private String userCollection;
    /**
     * selectedVehicleId also exists on ShopCarResultBean; the two are independent fields and
     * nothing in either class copies between them.
     */
    private String selectedVehicleId;
    private String vehiclePhotoPath;

    private String createTime;
    /**
     * headCarColour, followCarColour and their Name counterparts are four independent strings;
     * setting a colour does not update its name, so both have to be set to keep them consistent.
     */
    private String headCarColour;
    private String followCarColour;
    private String headCarColourName;
    private String followCarColourName;
    /**
     * isCollected is a String, unlike the boolean flags above, and its accessors are
     * getIsCollected/setIsCollected, so its bean property name stays isCollected; userCollection
     * is a separate field with its own accessors.
     */
    private String isCollected;
    /**
     * Java serialization of the bean writes this list too, so it succeeds only if the list and
     * each RelVehicleBean in it are serializable.
     */
    private List<RelVehicleBean> relVehicleList;

    /**
     * The lower-case b in getbCarStandardPrice keeps the JavaBeans property name equal to the
     * field name bCarStandardPrice; an upper-case B would yield the property BCarStandardPrice
     * under the Introspector naming rule.
     */
    public String getbCarStandardPrice() {
        return bCarStandardPrice;
    }

    public void setbCarStandardPrice(String bCarStandardPrice) {
        this.bCarStandardPrice = bCarStandardPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getVehicleColourList() {
        return vehicleColourList;
    }

    public void setVehicleColourList(String vehicleColourList) {
        this.vehicleColourList = vehicleColourList;
    }

    public String getVehiclePhotoList() {
        return vehiclePhotoList;
    }

    public void setVehiclePhotoList(String vehiclePhotoList) {
        this.vehiclePhotoList = vehiclePhotoList;
    }

    public String getVehicleProductId() {
        return vehicleProductId;
    }

    public void setVehicleProductId(String vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getNewcarPrices() {
        return newcarPrices;
    }

    public void setNewcarPrices(String newcarPrices) {
        this.newcarPrices = newcarPrices;
    }

    public String getCarStandardPrice() {
        return carStandardPrice;
    }

    public void setCarStandardPrice(String carStandardPrice) {
        this.carStandardPrice = carStandardPrice;
    }

    public String getStandardMileage() {
        return standardMileage;
    }

    public void setStandardMileage(String standardMileage) {
        this.standardMileage = standardMileage;
    }

    public String getCostOutRange() {
        return costOutRange;
    }

    public void setCostOutRange(String costOutRange) {
        this.costOutRange = costOutRange;
    }

    public String getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(String standardTime) {
        this.standardTime = standardTime;
    }

    public String getOutTimeCost() {
        return outTimeCost;
    }

    public void setOutTimeCost(String outTimeCost) {
        this.outTimeCost = outTimeCost;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVehiclePhotoPath() {
        return vehiclePhotoPath;
    }

    public void setVehiclePhotoPath(String vehiclePhotoPath) {
        this.vehiclePhotoPath = vehiclePhotoPath;
    }

    public String getInstructionCarUrl() {
        return instructionCarUrl;
    }

    public void setInstructionCarUrl(String instructionCarUrl) {
        this.instructionCarUrl = instructionCarUrl;
    }

    public String getInstructionServiceUrl() {
        return instructionServiceUrl;
    }

    public void setInstructionServiceUrl(String instructionServiceUrl) {
        this.instructionServiceUrl = instructionServiceUrl;
    }

    public String getUserCollection() {
        return userCollection;
    }

    public void setUserCollection(String userCollection) {
        this.userCollection = userCollection;
    }

    public String getSelectedVehicleId() {
        return selectedVehicleId;
    }

    public void setSelectedVehicleId(String selectedVehicleId) {
        this.selectedVehicleId = selectedVehicleId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getHeadCarColour() {
        return headCarColour;
    }

    public void setHeadCarColour(String headCarColour) {
        this.headCarColour = headCarColour;
    }

    public String getFollowCarColour() {
        return followCarColour;
    }

    public void setFollowCarColour(String followCarColour) {
        this.followCarColour = followCarColour;
    }

    public String getHeadCarColourName() {
        return headCarColourName;
    }

    public void setHeadCarColourName(String headCarColourName) {
        this.headCarColourName = headCarColourName;
    }

    public String getFollowCarColourName() {
        return followCarColourName;
    }

    public void setFollowCarColourName(String followCarColourName) {
        this.followCarColourName = followCarColourName;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public String getProductParentType() {
        return productParentType;
    }

    public void setProductParentType(String productParentType) {
        this.productParentType = productParentType;
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the list show up in this
     * bean; it is null until setRelVehicleList is called.
     */
    public List<RelVehicleBean> getRelVehicleList() {
        return relVehicleList;
    }

    /**
     * Keeps the given list reference without copying, so later changes to the caller's list are
     * seen here; null is accepted.
     */
    public void setRelVehicleList(List<RelVehicleBean> relVehicleList) {
        this.relVehicleList = relVehicleList;
    }
}
