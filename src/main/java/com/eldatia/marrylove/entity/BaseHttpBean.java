package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * Flat reply of the api.do commands: result ("0000" = success), msg, and the url that some
 * commands return. Subclasses add their own fields beside these.
 */
public class BaseHttpBean implements Serializable {
    private String result;
    private String msg;
    private String url;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
