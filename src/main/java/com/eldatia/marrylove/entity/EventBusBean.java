package com.eldatia.marrylove.entity;

/**
 * EventBus event: a code (Constants.EVENT_*, or 1 after a ticket application) and a message.
 */
public class EventBusBean {
    private int code;
    private String msg;

    public EventBusBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
