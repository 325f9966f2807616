package com.eldatia.marrylove.entity;

/**
 * Reply of addCollection: delFlag "1" = now collected, "0" = removed.
 */
public class CollectionResultBean extends BaseHttpBean {
    private String delFlag;

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
}
