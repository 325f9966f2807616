package com.eldatia.marrylove.entity;

import java.util.List;

/**
 * Reply of orderFleetInfo: the fleet in item.
 */
public class ResultDispathBean extends BaseHttpBean {
    private List<CarListBean> item;

    public List<CarListBean> getItem() {
        return item;
    }

    public void setItem(List<CarListBean> item) {
        this.item = item;
    }
}
