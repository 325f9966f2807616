/*
 * Adds the certification status and the certified party's details to BaseHttpBean as text fields.
 * The getters return what was set, with no check on the status value.
 */
package com.eldatia.marrylove.entity;

/**
 * Reply of userAuthenticationStatus; userCerStatus "1" = certified.
 */
public class ResultAuthBean extends BaseHttpBean {
    /**
     * Compare it as text: "1".equals(userCerStatus) means certified, and that also treats a null
     * status as not certified.
     */
    private String userCerStatus;
    /**
     * orgName and legalRepresentative describe an organisation, while trueName and telPhone
     * describe a person. All stay null until set.
     */
    private String orgName;
    private String legalRepresentative;
    private String telPhone;
    private String trueName;

    public String getUserCerStatus() {
        return userCerStatus;
    }

    public void setUserCerStatus(String userCerStatus) {
        this.userCerStatus = userCerStatus;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
