package com.eldatia.marrylove.entity;

/**
 * Reply of the share-code and url commands: sharetext beside the inherited url.
 */
public class CarBaseBean extends BaseHttpBean {
    private String sharetext;

    public String getSharetext() {
        return sharetext;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }
}
