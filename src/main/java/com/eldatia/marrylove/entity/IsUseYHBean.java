package com.eldatia.marrylove.entity;

/**
 * Reply of the coupon commands: items is "0" (no coupon) or the coupon amount.
 */
public class IsUseYHBean extends BaseHttpBean {
    private String items;

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
