/*
 * Pairs a car brand string with a selected flag that starts false and changes only through
 * setSelected. The accessors form a bean property named selected.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class SelectCarTypeModel implements Serializable {
    private String carBrand;
    /*
    是否选中
     */
    private boolean isSelected;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
