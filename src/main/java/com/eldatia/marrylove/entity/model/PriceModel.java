/*
 * Holds a price range's two bounds as text and whether its chip is selected; select is false until
 * it is set.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

/**
 * A price range filter chip of CarTypeActivity.
 */
public class PriceModel implements Serializable {
    /**
     * Both bounds are text, so parse them before comparing: as text "100" sorts before "50".
     */
    private String priceBegin;
    private String priceEnd;
    private boolean select;

    public String getPriceBegin() {
        return priceBegin;
    }

    public void setPriceBegin(String priceBegin) {
        this.priceBegin = priceBegin;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
