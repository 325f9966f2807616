/*
 * Describes one vehicle product: head-car prices and limits, matching follow-car values in the
 * Follow fields, colour, photo and related-vehicle lists, and selection values such as chosen
 * colours, count and a selected flag. Apart from the two booleans and the three lists, every field
 * is a String that nothing here parses or checks. Each accessor reads or writes only its own
 * field. Related values, such as a colour id and its name or a head price and its follow price,
 * stay consistent only if callers set them together.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so writing an instance needs the list objects and their VehicleColorBean,
 * VehiclePhotoBean and RelVehicleBean elements to be serializable when the lists are non-empty. No
 * serialVersionUID is declared, so changing the field set breaks reading back copies written
 * earlier.
 */
public class ProductBean extends BaseHttpBean implements Serializable {
    private  String  vehicleProductId;//	车辆产品id
    private  String  productType;//	产品类型
    /**
     * Independent of userCollection; both are plain strings, and neither setter updates the other.
     */
    private String isCollected;
    private  String  vehicleBrand;//	车辆品牌
    private  String  vehicleModel;//	车辆型号
    /**
     * Head-car and follow-car prices are separate fields; setting one never changes the other.
     */
    private  String  newcarPrices;
    private String  newcarPricesFollow;
    private  String  carStandardPrice;//	婚车价格
    /**
     * The mileage and time limits and their overage prices are stored only. Nothing here compares
     * usage with a limit or computes a charge from them.
     */
    private  String  standardMileage;//	标准里程（公里）
    private  String  costOutRange;//超出部分定价
    private  String   standardTime;//	标准时间(小时)

    private  String  outTimeCost;//	超出时间定价（元）

    private String costOutRangeFollow ;//	超出部分定价 跟车
    private String standardTimeFollow ;//	标准时间（小时 跟车
    private String standardMileageFollow  ;//	标准里程（公里 跟车
    private String outTimeCostFollow ;//	超出时间定价（元 跟车

    private  String  status;//	状态
    private  String  productName;//	车辆名称
    private  String  createTime;//	添加时间
    private  String  vehiclePhotoPath;//	车辆照片


    private  String  instructionCarUrl;
    private  String  instructionServiceUrl;

    private  String  userCollection;//是否收藏
    /**
     * The three lists stay null until their setters run, since none is created by default. Getters
     * return the stored reference, not a copy.
     */
    private  List<VehicleColorBean> vehicleColourList;
    private  List<VehiclePhotoBean> vehiclePhotoList;

    private  String  selectedVehicleId;
    /**
     * A count as text; ProductSubDetailBean keeps its count as an int, so moving a value across
     * needs parsing and handling of null or non-numeric text.
     */
    private  String num;
    private  String  useType;
    /**
     * Spelled Colour here but Color in OrderProListBean, so the getter and setter names differ
     * between the beans and copying must map them by hand.
     */
    private  String  headCarColour;
    private  String  followCarColour;
    private  String  headCarColourName;
    private  String  followCarColourName;
    /**
     * Primitive, so false until setSelected(true). Its accessors are isSelected and setSelected,
     * so JavaBean introspection reports the property as selected, not isSelected.
     */
    private boolean isSelected;
    private String specialOffer;
    /**
     * Separate from carStandardPrice. Its accessors keep the lowercase b after get and set, so the
     * bean property name is bCarStandardPrice.
     */
    private String bCarStandardPrice;

    private  String  productParentType;

    private  List<RelVehicleBean> relVehicleList;
    /**
     * Primitive, so false by default, and its accessors expose it as specialOfferProduct. It is
     * stored apart from the specialOffer string, and neither setter updates the other.
     */
    private  boolean isSpecialOfferProduct;

    public String getStandardMileageFollow() {
        return standardMileageFollow;
    }

    public void setStandardMileageFollow(String standardMileageFollow) {
        this.standardMileageFollow = standardMileageFollow;
    }
    public boolean isSpecialOfferProduct() {
        return isSpecialOfferProduct;
    }

    public void setSpecialOfferProduct(boolean specialOfferProduct) {
        isSpecialOfferProduct = specialOfferProduct;
    }

    public String getbCarStandardPrice() {
        return bCarStandardPrice;
    }

    public void setbCarStandardPrice(String bCarStandardPrice) {
        this.bCarStandardPrice = bCarStandardPrice;
    }

    public String getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(String specialOffer) {
        this.specialOffer = specialOffer;
    }

    public String getCoseOutRange() {
        return coseOutRange;
    }

    public void setCoseOutRange(String coseOutRange) {
        this.coseOutRange = coseOutRange;
    }

    /**
     * Separate from costOutRange: getCoseOutRange and getCostOutRange read different fields, so a
     * value set through one pair is not seen through the other. Declaring the field after its
     * accessors makes no difference in Java.
     */
    private  String coseOutRange;  //超出部分定价

    public String getCostOutRangeFollow() {
        return costOutRangeFollow;
    }

    public void setCostOutRangeFollow(String costOutRangeFollow) {
        this.costOutRangeFollow = costOutRangeFollow;
    }

    public String getNewcarPricesFollow() {
        return newcarPricesFollow;
    }

    public void setNewcarPricesFollow(String newcarPricesFollow) {
        this.newcarPricesFollow = newcarPricesFollow;
    }

    public String getStandardTimeFollow() {
        return standardTimeFollow;
    }

    public void setStandardTimeFollow(String standardTimeFollow) {
        this.standardTimeFollow = standardTimeFollow;
    }

    public String getOutTimeCostFollow() {
        return outTimeCostFollow;
    }

    public void setOutTimeCostFollow(String outTimeCostFollow) {
        this.outTimeCostFollow = outTimeCostFollow;
    }

    public List<VehicleColorBean> getVehicleColourList() {
        return vehicleColourList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVehicleColourList(List<VehicleColorBean> vehicleColourList) {
        this.vehicleColourList = vehicleColourList;
    }

    public List<VehiclePhotoBean> getVehiclePhotoList() {
        return vehiclePhotoList;
    }

    public void setVehiclePhotoList(List<VehiclePhotoBean> vehiclePhotoList) {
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

    public List<RelVehicleBean> getRelVehicleList() {
        return relVehicleList;
    }

    public void setRelVehicleList(List<RelVehicleBean> relVehicleList) {
        this.relVehicleList = relVehicleList;
    }
}
