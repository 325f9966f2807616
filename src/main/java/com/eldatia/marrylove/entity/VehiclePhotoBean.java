/*
 * Holds one photo record of a product as text fields. Being Serializable, it can travel in an
 * Intent extra together with the product that lists it.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A photo of a product; vehiclePhotoPath is relative (see AppUtils.getFullUrl).
 */
public class VehiclePhotoBean implements Serializable {
    private String vehiclePhotoId;
    private String vehicleProductId;
    /**
     * Pass this through AppUtils.getFullUrl before ImageLoaderUtils.display, which hands Glide the
     * text unchanged.
     */
    private String vehiclePhotoPath;
    /**
     * photoType and status are stored as given; no value is checked here.
     */
    private String photoType;
    /**
     * This is text; DateUtil.str2Date with the matching pattern turns it into a Date, and gives
     * null when it does not match.
     */
    private String upTime;
    private String status;

    public String getVehiclePhotoId() {
        return vehiclePhotoId;
    }

    public void setVehiclePhotoId(String vehiclePhotoId) {
        this.vehiclePhotoId = vehiclePhotoId;
    }

    public String getVehicleProductId() {
        return vehicleProductId;
    }

    public void setVehicleProductId(String vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public String getVehiclePhotoPath() {
        return vehiclePhotoPath;
    }

    public void setVehiclePhotoPath(String vehiclePhotoPath) {
        this.vehiclePhotoPath = vehiclePhotoPath;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
