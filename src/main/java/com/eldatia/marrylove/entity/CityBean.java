package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A service city. type tells the receivers of the posted bean apart: "1" is the user's city, "2"
 * the wedding region.
 */
public class CityBean implements Serializable {
    private String cityId;
    private String cityName;
    private String isHot;
    private String type;

    public CityBean() {
    }

    public CityBean(String type) {
        this.type = type;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
