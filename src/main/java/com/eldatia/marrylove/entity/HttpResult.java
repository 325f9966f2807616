package com.eldatia.marrylove.entity;

/**
 * Envelope of the api.do list replies: result ("0000" = success), msg and items.
 * DefaultTransformer unwraps items.
 */
public class HttpResult<T> {
    private String result;
    private String msg;
    private T items;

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

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }
}
