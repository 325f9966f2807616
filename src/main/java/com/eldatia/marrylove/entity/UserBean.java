/*
 * Holds one user's profile and status values as twenty String fields with a getter and setter
 * each, with no constructor logic, validation or conversion. It is not Serializable and does not
 * extend BaseHttpBean.
 */
package com.eldatia.marrylove.entity;

public class UserBean {
    /**
     * hasMobilePhone and isAuthentication are Strings rather than booleans, so a flag test needs a
     * string comparison by the caller; getIsAuthentication keeps the is prefix in the bean
     * property name.
     */
    private String hasMobilePhone;
    private String isAuthentication;
    private String userProfile;
    private String serId;
    /**
     * result, status and msg are declared on this bean itself, since the class inherits no fields
     * from BaseHttpBean.
     */
    private String result;
    private String status;
    private String nickname;
    private String driving;
    private String msg;
    private String userBirthday;
    private String userType;

    private String orgId;
    private String invitationCode;
    private String mobilePhone;
    private String defaultCity;
    private String userId;
    /**
     * userIntegralValue is a String; adding to it or comparing it numerically needs a parse, which
     * fails on null or non-numeric text.
     */
    private String userIntegralValue;
    private String userSex;
    private String userName;
    private String legalRepresentative;

    public String getHasMobilePhone() {
        return hasMobilePhone;
    }

    public void setHasMobilePhone(String hasMobilePhone) {
        this.hasMobilePhone = hasMobilePhone;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getSerId() {
        return serId;
    }

    public void setSerId(String serId) {
        this.serId = serId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The declared return type is Object, so a caller needs a cast or toString() to use the String
     * stored by setNickname; the same holds for getUserBirthday, getUserName and
     * getLegalRepresentative.
     */
    public Object getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDriving() {
        return driving;
    }

    public void setDriving(String driving) {
        this.driving = driving;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns Object over a String field, so comparing the birthday with another string needs a
     * cast or toString() first.
     */
    public Object getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDefaultCity() {
        return defaultCity;
    }

    public void setDefaultCity(String defaultCity) {
        this.defaultCity = defaultCity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIntegralValue() {
        return userIntegralValue;
    }

    public void setUserIntegralValue(String userIntegralValue) {
        this.userIntegralValue = userIntegralValue;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Also typed Object; calling toString() on a null userName throws NullPointerException,
     * whereas String.valueOf gives the text null.
     */
    public Object getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }
}
