/*
 * Plain data holder for the envelope in its doc comment, where items is a flat list of strings
 * rather than a nested object. Setters store values and getters return them unchanged.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class HotBrandModel implements Serializable {
    /**
     * result :
     * msg :
     * ser_id :
     * items : ["","",""]
     * timestamp : 0
     */

    private String result;
    private String msg;
    private String ser_id;
    /**
     * The list reference is kept and returned as is. It is null until set, and duplicates or empty
     * strings stay as given.
     */
    private List<String> items;
    private long timestamp;

    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getSer_id() {
        return ser_id;
    }

    public List<String> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
