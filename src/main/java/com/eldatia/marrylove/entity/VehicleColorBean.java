/*
 * Stores an int colourType and five String fields with plain accessors and no checks; because
 * every field is a primitive or a String, Java serialization of the bean needs nothing further.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

public class VehicleColorBean implements Serializable{

    /**
     * colourType is the only primitive field: it defaults to 0 rather than null when never set, so
     * 0 cannot be told apart from an unset value.
     */
    private int colourType;
    private String vehicleColourId;
    private String vehicleColour;
    private String createTime;
    private String vehicleProductId;
    private String vehicleColourName;

    public int getColourType() {
        return colourType;
    }

    public void setColourType(int colourType) {
        this.colourType = colourType;
    }

    public String getVehicleColourId() {
        return vehicleColourId;
    }

    public void setVehicleColourId(String vehicleColourId) {
        this.vehicleColourId = vehicleColourId;
    }

    public String getVehicleColour() {
        return vehicleColour;
    }

    public void setVehicleColour(String vehicleColour) {
        this.vehicleColour = vehicleColour;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVehicleProductId() {
        return vehicleProductId;
    }

    public void setVehicleProductId(String vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public String getVehicleColourName() {
        return vehicleColourName;
    }

    public void setVehicleColourName(String vehicleColourName) {
        this.vehicleColourName = vehicleColourName;
    }
}
