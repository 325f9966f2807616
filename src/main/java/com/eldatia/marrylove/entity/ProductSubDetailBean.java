/*
 * Groups a vehicle product id with head and follow colour values, their names, a use type, a count
 * and a colour type, as plain getter and setter pairs with no logic. Unlike the other entities, it
 * does not extend BaseHttpBean.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

public class ProductSubDetailBean implements Serializable {
    /**
     * The head field is spelled Colour and the follow field Color; each accessor follows its own
     * field's spelling.
     */
    private String headCarColour;
    private String followCarColor;
    private String useType;
    /**
     * An int, so it reads as 0 when never set. ProductBean and OrderProListBean keep their counts
     * as Strings, so copying between them needs parsing and a choice for null or non-numeric text.
     */
    private int num;
    private String vehicleProductId;
    /**
     * An int with no allowed values defined here. It defaults to 0 until setColourType is called.
     */
    private int colourType;
    private String headColorName;
    private String followColorName;

    public String getHeadColorName() {
        return headColorName;
    }

    public void setHeadColorName(String headColorName) {
        this.headColorName = headColorName;
    }

    public String getFollowColorName() {
        return followColorName;
    }

    public void setFollowColorName(String followColorName) {
        this.followColorName = followColorName;
    }

    public int getColourType() {
        return colourType;
    }

    public void setColourType(int colourType) {
        this.colourType = colourType;
    }

    public String getVehicleProductId() {
        return vehicleProductId;
    }

    public void setVehicleProductId(String vehicleProductId) {
        this.vehicleProductId = vehicleProductId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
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

    public String getFollowCarColor() {
        return followCarColor;
    }

    public void setFollowCarColor(String followCarColor) {
        this.followCarColor = followCarColor;
    }


}
