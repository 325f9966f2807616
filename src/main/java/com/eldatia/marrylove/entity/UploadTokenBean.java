package com.eldatia.marrylove.entity;

/**
 * Reply of getPicUptoken: the upload token.
 */
public class UploadTokenBean extends BaseHttpBean {
    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
