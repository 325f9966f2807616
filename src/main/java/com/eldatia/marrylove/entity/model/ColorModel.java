/*
 * Holds a colour chip's name and its selected flag. select starts false, so a new chip stays
 * unselected until setSelect(true) is called.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

/**
 * A colour filter chip of CarTypeActivity.
 */
public class ColorModel implements Serializable {
    private String colorName;
    private boolean select;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
