/*
 * Serializable holder for one wallet record: title, businessType, amount and creation time, all
 * kept as strings with plain getters and setters.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A wallet record of consumptionList; businessType "1" is a credit.
 */
public class ConsumptionBean implements Serializable {
    private String title;
    /**
     * Compared as a string, so the credit code is the text "1", not the number 1.
     */
    private String businessType;
    /**
     * The amount stays a string here, and callers format or parse it themselves.
     */
    private String consumptionAmount;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
