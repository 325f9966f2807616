package com.eldatia.marrylove.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A place of an order's route, sent in saveOrder's orderRouteinfoList. The place type ("1"
 * gathering, "2" en route, "3" arrival) is read as getPalceType() and sent as "placeType", the
 * name the order replies use.
 */
public class RouteBean implements Serializable {
    private String addr;
    private String latitude;
    private String longitude;
    private String palceType;

    public RouteBean() {
    }

    public RouteBean(String addr, String latitude, String longitude, String palceType) {
        this.addr = addr;
        this.latitude = latitude;
        this.longitude = longitude;
        this.palceType = palceType;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @JSONField(name = "placeType")
    public String getPalceType() {
        return palceType;
    }

    @JSONField(name = "placeType")
    public void setPalceType(String palceType) {
        this.palceType = palceType;
    }
}
