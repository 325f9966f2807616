/*
 * Pairs a car brand string with a selected flag, both plain mutable fields with accessors.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class CarBrandModel implements Serializable {
    private String carBrand;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    private boolean isSelected;

    /**
     * Bean accessors name this property selected, while the field is isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
