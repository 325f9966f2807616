/*
 * Stand-in for the Qiyu customer-service SDK com.qiyukf.unicorn.api (not served by any registry):
 * where a chat was opened from.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public Object productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
