/*
 * Adds four user fields to BaseHttpBean, all kept as text with plain getters and setters. userId
 * stays a String, so comparing ids needs equals rather than ==.
 */
package com.eldatia.marrylove.entity;

/**
 * Reply of the userInfo command.
 */
public class UserInfoBean extends BaseHttpBean {
    private String userId;
    /**
     * Kept as text, so leading zeros or a "+" prefix survive exactly as set.
     */
    private String mobilePhone;
    private String userName;
    private String invitationCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
