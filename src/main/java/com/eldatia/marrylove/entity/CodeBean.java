/*
 * Extends BaseHttpBean with one String field, mobileCode, exposed through a getter and setter.
 */
package com.eldatia.marrylove.entity;

public class CodeBean extends BaseHttpBean {
    private String mobileCode;

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

}
