/*
 * Adds the payment fields of a pay reply to BaseHttpBean as text. Each has a plain getter and
 * setter, and nothing here checks which payment channel's fields were filled.
 */
package com.eldatia.marrylove.entity;

/**
 * Reply of orderPay.do and selfDrive/pay.do: the Alipay order string and sign, or the WeChat
 * pay request fields.
 */
public class OrderPayResultBean extends BaseHttpBean {
    /**
     * The Alipay pair is kept as text exactly as set. Nothing joins or verifies the two fields
     * here.
     */
    private String alipayUnSign;
    private String alipaySign;
    /**
     * The WeChat group starts here. timestamp stays a String, so a caller that needs a number must
     * parse it.
     */
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * This sign belongs to the WeChat group; the Alipay signature is alipaySign.
     */
    private String sign;

    public String getAlipayUnSign() {
        return alipayUnSign;
    }

    public void setAlipayUnSign(String alipayUnSign) {
        this.alipayUnSign = alipayUnSign;
    }

    public String getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(String alipaySign) {
        this.alipaySign = alipaySign;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
