/*
 * Serializable holder for one car brand: id, name and picture come as strings from the server, and
 * a selected flag is set by the screens; each has a plain getter and setter.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A car brand of vehicleBrandList; selected is kept by the screens.
 */
public class CarSearchBean implements Serializable {
    private String vehicleBrandId;
    private String vehicleBrandName;
    private String vehicleBrandPic;
    /**
     * selected is a primitive boolean, false until a screen calls setSelected.
     */
    private boolean selected;

    public String getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setVehicleBrandId(String vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public String getVehicleBrandPic() {
        return vehicleBrandPic;
    }

    public void setVehicleBrandPic(String vehicleBrandPic) {
        this.vehicleBrandPic = vehicleBrandPic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
