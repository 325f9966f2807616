package com.eldatia.marrylove.entity;

/**
 * Envelope of the api.do list replies: result ("0000" = success), msg and items.
 * DefaultTransformer unwraps items.
 */
public class HttpResult<T> extends BaseHttpBean {
    private T items;

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }
}
