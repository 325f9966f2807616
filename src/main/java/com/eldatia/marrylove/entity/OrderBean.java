/*
 * Holds one order as a passive data object: scalar order details, a list of product lines and a
 * list of route points, each reached through a getter and setter pair with no logic between them.
 * Every scalar, including amounts, times and yes/no flags, is a String, so nothing here parses,
 * checks or defaults a value, and an unset field reads back as null. The nested element classes
 * keep no reference to the enclosing order, so an element's orderInfoId matches the order's only
 * if the code filling both sets it so.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;
import java.util.List;

/**
 * As a Serializable class, an instance can be written out only if every object its fields reach is
 * serializable too. That is why both nested element classes implement the interface. The list
 * objects passed to setOrderProList and setOrderRouteinfoList, and any RelVehicleBean items inside
 * a product line, must also be serializable when the order is written, or writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class structure; adding, removing or renaming a field stops copies written before the change
 * from reading back.
 */
public class OrderBean extends BaseHttpBean implements Serializable {
    private  String  orderInfoId;//订单服务id
    private  String  userId;//	用户id
    /**
     * Kept as raw text with no format enforced, so any comparison, sorting or date arithmetic on
     * it needs the caller to parse it first.
     */
    private  String  createTime;//	下单时间
    private  String  linkUser;//	联系人
    private  String  linkPhone;//	联系电话
    private  String  useCarTime;//	用车时间
    private  String  aggregateTime;//	集合时间
    private  String  messageInfo;//	客户留言
    /**
     * No set of allowed values is defined or checked here, so any string, or null, can be stored.
     * It is also kept apart from payStatus: setting one leaves the other unchanged.
     */
    private  String  status;//	订单状态
    private  String  orderInfoNum;//	订单编号
    private  String  orderInfoType;//	订单类型
    private  String  orderTicketId;
    /**
     * This total, oldAmount, depositAmount, productAmount, incrementalAmount and useCouponEndMoney
     * are independent strings. None is computed from another here, so a caller that changes one
     * must update any related amount itself. Parsing any of them to a number must handle null,
     * which is what an unset field returns.
     */
    private  String  orderInfoAmount;//	总金额
    private  String  setRegion;//	婚礼发生地
    private  String  payStatus;//	支付状态
    /**
     * This flag, isCheck and isBusy are Strings rather than booleans, so a test must compare text
     * and also handle null for a flag that was never set.
     */
    private  String  isTicket;//	是否开发票
    private  String  isCheck;//是否线上支付过

    /**
     * Stays null until setOrderProList is called, because no empty list is created by default;
     * code that iterates it must guard against null.
     */
    private  List<OrderProListBean> orderProList;//商品列表
    /**
     * Same rule as orderProList: null until set. The only order among route points is their
     * position in this list, since the element class stores no sequence number.
     */
    private  List<OrderRouteinfoListBean> orderRouteinfoList;//路线列表
    /**
     * The three incremental fields are stored separately, and nothing here multiplies the count by
     * a cost or checks the total against them.
     */
    private  String  incrementalAmount;//	加价总金额
    private  String  incrementalNumber;//	加价数量
    private  String  incrementalCost;
    private  String  brandModel;
    /**
     * Order-level address, separate from the addr held by each OrderRouteinfoListBean; nothing
     * copies a value between the two.
     */
    private  String  addr;
    private  String  captainNamePhone;
    private  String  teamNamePhone;
    /**
     * Independent of createTime: each has its own accessors, and neither setter touches the other
     * field.
     */
    private  String  createTime1;
    private  String  isBusy;
    private  String  orderInfoName;
    /**
     * Separate from linkUser and linkPhone; nothing here copies values between the two name and
     * phone pairs.
     */
    private  String  userName;
    private  String  mobilePhone;
    private  String  paymentType;
    private  String  depositAmount;
    private  String  oldAmount;
    private  String  unpayReason;
    private  String  productAmount;

    private  String  vehiclePhotoPath;

    /**
     * Order-level product id and name, distinct from the same-named fields in each
     * OrderProListBean. With several product lines, each element can hold its own values while
     * this pair holds only one.
     */
    private  String  vehicleProductId;
    private  String  productName;
    private  String captain;
    private String useCouponEndMoney;

    /**
     * One product line of the order. Because it is static, it holds no hidden reference to an
     * OrderBean and can be built on its own with new OrderBean.OrderProListBean(). It is
     * Serializable so it can be written inside the enclosing order's orderProList.
     */
    public static class OrderProListBean implements Serializable {
        private  String  orderProId;//订单产品服务id
        private  String  orderInfoId;//订单服务id
        private  String  vehicleProductId;//车产品id
        /**
         * A count kept as text; it is not parsed or checked to be positive here.
         */
        private  String  num;//	总数
        private  String  useType;//	使用车辆类型
        /**
         * The colour id fields and the matching name fields are set through separate setters, so
         * nothing keeps an id and its name consistent. Whoever fills one must fill the other.
         */
        private  String  headCarColor;//领头车色值id
        private  String  followCarColor;//跟随车色值id

        private  String  headCarColorName;//领头车颜色名称
        private  String  followCarColorName;//跟随车颜色名称

        private  String  productParentType;
        /**
         * Price as text with no scale or currency enforced; arithmetic needs parsing by the
         * caller.
         */
        private  String  carStandardPrice;

        private  String  brandName;//	车辆品牌
        private  String  modelName;//	车辆型号
        private  String  productName;//	车辆名称
        /**
         * Spelled Color in this class but Colour in ProductBean, so copying a product into a
         * product line must map each getter to the other bean's setter by hand.
         */
        private  String vehicleNum;
        private String  vehicleType;
        /**
         * Null until set. If it holds RelVehicleBean items when the order is serialized, those
         * items must be serializable too.
         */
        private List<RelVehicleBean> relVehicleList;

        public String getOrderProId() {
            return orderProId;
        }

        public void setOrderProId(String orderProId) {
            this.orderProId = orderProId;
        }

        public String getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(String orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public String getVehicleProductId() {
            return vehicleProductId;
        }

        public void setVehicleProductId(String vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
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

        public String getHeadCarColor() {
            return headCarColor;
        }

        public void setHeadCarColor(String headCarColor) {
            this.headCarColor = headCarColor;
        }

        public String getFollowCarColor() {
            return followCarColor;
        }

        public void setFollowCarColor(String followCarColor) {
            this.followCarColor = followCarColor;
        }

        public String getHeadCarColorName() {
            return headCarColorName;
        }

        public void setHeadCarColorName(String headCarColorName) {
            this.headCarColorName = headCarColorName;
        }

        public String getFollowCarColorName() {
            return followCarColorName;
        }

        public void setFollowCarColorName(String followCarColorName) {
            this.followCarColorName = followCarColorName;
        }

        public String getProductParentType() {
            return productParentType;
        }

        public void setProductParentType(String productParentType) {
            this.productParentType = productParentType;
        }

        public String getCarStandardPrice() {
            return carStandardPrice;
        }

        public void setCarStandardPrice(String carStandardPrice) {
            this.carStandardPrice = carStandardPrice;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public List<RelVehicleBean> getRelVehicleList() {
            return relVehicleList;
        }

        public void setRelVehicleList(List<RelVehicleBean> relVehicleList) {
            this.relVehicleList = relVehicleList;
        }
    }

    /**
     * One point on the order's route. It is static and Serializable for the same reasons as
     * OrderProListBean.
     */
    public static class OrderRouteinfoListBean implements Serializable {
        private String  orderRouteInfoId; //线路订单信息id
        private String  orderInfoId;      //订单信息id
        /**
         * Point type kept as raw text; no allowed values are defined or checked here.
         */
        private String  placeType;//地点类型
        /**
         * Coordinates stored as text and not range checked, so a caller that needs numbers must
         * parse both and handle null or malformed values.
         */
        private String  longitude;		//经度
        private String  latitude;//	纬度
        private String  addr;//	地址



        public String getOrderRouteInfoId() {
            return orderRouteInfoId;
        }

        public void setOrderRouteInfoId(String orderRouteInfoId) {
            this.orderRouteInfoId = orderRouteInfoId;
        }

        public String getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(String orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public String getPlaceType() {
            return placeType;
        }

        public void setPlaceType(String placeType) {
            this.placeType = placeType;
        }
        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {return latitude; }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

    }

    public String getUseCouponEndMoney() {
        return useCouponEndMoney;
    }

    public void setUseCouponEndMoney(String useCouponEndMoney) {
        this.useCouponEndMoney = useCouponEndMoney;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getIsTicket() {
        return isTicket;
    }

    public void setIsTicket(String isTicket) {
        this.isTicket = isTicket;
    }

    public String getOrderTicketId() {
        return orderTicketId;
    }

    public void setOrderTicketId(String orderTicketId) {
        this.orderTicketId = orderTicketId;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getUnpayReason() {
        return unpayReason;
    }

    public void setUnpayReason(String unpayReason) {
        this.unpayReason = unpayReason;
    }

    public String getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(String oldAmount) {
        this.oldAmount = oldAmount;
    }

    public String getVehicleProductId() {
        return vehicleProductId;
    }

    public void setVehicleProductId(String vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVehiclePhotoPath() {
        return vehiclePhotoPath;
    }

    public void setVehiclePhotoPath(String vehiclePhotoPath) {
        this.vehiclePhotoPath = vehiclePhotoPath;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    /**
     * Returns the String form. OrderResultBean keeps the same-named value as an int, so moving a
     * value between the two beans needs an explicit conversion.
     */
    public String getIsBusy() {
            return isBusy;
        }

        public void setIsBusy(String isBusy) {
            this.isBusy = isBusy;
        }

        public String getIncrementalNumber() {
            return incrementalNumber;
        }

        public void setIncrementalNumber(String incrementalNumber) {
            this.incrementalNumber = incrementalNumber;
        }

        public String getCreateTime1() {
            return createTime1;
        }

        public void setCreateTime1(String createTime1) {
            this.createTime1 = createTime1;
        }

        public String getTeamNamePhone() {
            return teamNamePhone;
        }

        public void setTeamNamePhone(String teamNamePhone) {
            this.teamNamePhone = teamNamePhone;
        }

        public String getCaptainNamePhone() {
            return captainNamePhone;
        }

        public void setCaptainNamePhone(String captainNamePhone) {
            this.captainNamePhone = captainNamePhone;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getBrandModel() {
            return brandModel;
        }

        public void setBrandModel(String brandModel) {
            this.brandModel = brandModel;
        }

        public String getIncrementalCost() {
            return incrementalCost;
        }

        public void setIncrementalCost(String incrementalCost) {
            this.incrementalCost = incrementalCost;
        }

        public String getIncrementalAmount() {
            return incrementalAmount;
        }

        public void setIncrementalAmount(String incrementalAmount) {
            this.incrementalAmount = incrementalAmount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this order.
         */
        public List<OrderProListBean> getOrderProList() {
            return orderProList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through this bean.
         */
        public void setOrderProList(List<OrderProListBean> orderProList) {
            this.orderProList = orderProList;
        }

        public String getOrderInfoAmount() {
            return orderInfoAmount;
        }

        public void setOrderInfoAmount(String orderInfoAmount) {
            this.orderInfoAmount = orderInfoAmount;
        }

        public String getOrderInfoNum() {
            return orderInfoNum;
        }

        public void setOrderInfoNum(String orderInfoNum) {
            this.orderInfoNum = orderInfoNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessageInfo() {
            return messageInfo;
        }

        public void setMessageInfo(String messageInfo) {
            this.messageInfo = messageInfo;
        }

        public String getAggregateTime() {
            return aggregateTime;
        }

        public void setAggregateTime(String aggregateTime) {
            this.aggregateTime = aggregateTime;
        }

        public String getUseCarTime() {
            return useCarTime;
        }

        public void setUseCarTime(String useCarTime) {
            this.useCarTime = useCarTime;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getLinkUser() {
            return linkUser;
        }

        public void setLinkUser(String linkUser) {
            this.linkUser = linkUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Top-level order id; nothing here pushes it into the orderInfoId of product lines or
         * route points.
         */
        public String getOrderInfoId() {
            return orderInfoId;
        }

        public void setOrderInfoId(String orderInfoId) {
            this.orderInfoId = orderInfoId;
        }

        public String getOrderInfoType() {
            return orderInfoType;
        }

        public void setOrderInfoType(String orderInfoType) {
            this.orderInfoType = orderInfoType;
        }

        public String getSetRegion() {
            return setRegion;
        }

        public void setSetRegion(String setRegion) {
            this.setRegion = setRegion;
        }

        public String getOrderInfoName() {
            return orderInfoName;
        }

        public void setOrderInfoName(String orderInfoName) { this.orderInfoName = orderInfoName; }

        public String getUserName() { return userName; }

        public void setUserName(String userName) { this.userName = userName; }

        public String getMobilePhone() { return mobilePhone; }

        public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) { this.paymentType = paymentType; }

        /**
         * Returns the stored route list reference, or null if never set, so edits through the
         * result change this order.
         */
        public List<OrderRouteinfoListBean> getOrderRouteinfoList() { return orderRouteinfoList; }

        public void setOrderRouteinfoList(List<OrderRouteinfoListBean> orderRouteinfoList) {
            this.orderRouteinfoList = orderRouteinfoList;
        }
}
