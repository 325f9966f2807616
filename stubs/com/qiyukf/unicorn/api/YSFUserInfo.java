/*
 * Stand-in for the Qiyu customer-service SDK com.qiyukf.unicorn.api (not served by any registry):
 * the user details passed to the chat (a JSON string in data).
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String data;
}
