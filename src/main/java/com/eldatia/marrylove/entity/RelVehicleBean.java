/*
 * Holds one car entry of a product or package as text fields with plain getters and setters. It is
 * Serializable, so it can be put into an Intent extra or a Bundle along with the objects that
 * carry it.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A car of a product or package. vehicleType "1" is the head car, any other the follow car.
 */
public class RelVehicleBean implements Serializable {
    private String relVehicleId;
    /**
     * vehicleProductId has the same field name as in VehiclePhotoBean, so cars and photos of one
     * product can be matched by this text.
     */
    private String vehicleProductId;
    /**
     * This is kept as text, so compare it with "1".equals(vehicleType); that also reads a null
     * type as a follow car rather than throwing.
     */
    private String vehicleType;
    /**
     * Brand, model and style each come as a pair of fields, one with a Name suffix. The two are
     * stored independently, so setting one does not change the other.
     */
    private String vehicleBrand;
    private String vehicleBrandName;
    private String vehicleModel;
    private String vehicleModelName;
    private String vehicleModelPic;
    private String vehicleStyle;
    private String vehicleStyleName;
    /**
     * A String, so a count needs parsing before any arithmetic: Integer.parseInt("2") gives 2, and
     * a null or non-numeric value throws.
     */
    private String vehicleNum;

    public String getRelVehicleId() {
        return relVehicleId;
    }

    public void setRelVehicleId(String relVehicleId) {
        this.relVehicleId = relVehicleId;
    }

    public String getVehicleProductId() {
        return vehicleProductId;
    }

    public void setVehicleProductId(String vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public String getVehicleModelPic() {
        return vehicleModelPic;
    }

    public void setVehicleModelPic(String vehicleModelPic) {
        this.vehicleModelPic = vehicleModelPic;
    }

    public String getVehicleStyle() {
        return vehicleStyle;
    }

    public void setVehicleStyle(String vehicleStyle) {
        this.vehicleStyle = vehicleStyle;
    }

    public String getVehicleStyleName() {
        return vehicleStyleName;
    }

    public void setVehicleStyleName(String vehicleStyleName) {
        this.vehicleStyleName = vehicleStyleName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
