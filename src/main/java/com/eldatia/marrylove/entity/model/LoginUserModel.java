/*
 * Plain data holder for the envelope in its doc comment: msg, result, ser_id and timestamp around
 * an Items object. That object pairs a CurrentUser record with a hasCreateCoupon flag. CurrentUser
 * is a flat set of string, int and double fields with one setter and one getter each. Nothing is
 * checked or derived, and fields never set keep the Java defaults of null, 0, 0.0 or false. All
 * three classes implement Serializable, so the outer object, its Items and its CurrentUser can be
 * written out as one object graph.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

/**
 * None of the three classes declares a serialVersionUID, so the JVM computes one from each class's
 * structure. Adding, removing or retyping a field changes that value, and forms written out before
 * the change can then no longer be read back.
 */
public class LoginUserModel implements Serializable {


    /**
     * msg :
     * result :
     * ser_id :
     * items : {"currentUser":{"openId":"","creatorId":0,"superiorId":0,"orgId":0,"userProfile":"","userIntegralValue":0,"legalRepresentative":"","userLevel":"","nickname":"","invitationCode":"","userBirthday":"","defaultCity":0,"userStar":0,"userSex":0,"clientId":"","contactEmail":"","mobileType":0,"userName":"","userId":0,"driving":0,"userExtendId":0,"mobilePhone":"","createTime":"","userPasswd":"","userType":0,"hasMobilePhone":"","status":0},"hasCreateCoupon":true}
     * timestamp : 0
     */

    private String msg;
    private String result;
    private String ser_id;
    /**
     * Null until setItems runs. Both the user record and the coupon flag are reached only through
     * it.
     */
    private Items items;
    /**
     * Reads 0 when never set, with no unit conversion.
     */
    private long timestamp;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public String getSer_id() {
        return ser_id;
    }

    public Items getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Items implements Serializable {
        /**
         * currentUser : {"openId":"","creatorId":0,"superiorId":0,"orgId":0,"userProfile":"","userIntegralValue":0,"legalRepresentative":"","userLevel":"","nickname":"","invitationCode":"","userBirthday":"","defaultCity":0,"userStar":0,"userSex":0,"clientId":"","contactEmail":"","mobileType":0,"userName":"","userId":0,"driving":0,"userExtendId":0,"mobilePhone":"","createTime":"","userPasswd":"","userType":0,"hasMobilePhone":"","status":0}
         * hasCreateCoupon : true
         */

        private CurrentUser currentUser;
        /**
         * A primitive boolean, so an unset flag and an explicit false read the same through
         * isHasCreateCoupon.
         */
        private boolean hasCreateCoupon;

        public void setCurrentUser(CurrentUser currentUser) {
            this.currentUser = currentUser;
        }

        public void setHasCreateCoupon(boolean hasCreateCoupon) {
            this.hasCreateCoupon = hasCreateCoupon;
        }

        public CurrentUser getCurrentUser() {
            return currentUser;
        }

        public boolean isHasCreateCoupon() {
            return hasCreateCoupon;
        }

        /**
         * The id fields such as creatorId, superiorId, orgId, userId and userExtendId are ints, so
         * no value above 2147483647 fits. Values held as strings, such as mobilePhone and
         * invitationCode, keep their exact text, including any leading zeros.
         */
        public static class CurrentUser implements Serializable {


            /**
             * openId :
             * creatorId : 0
             * superiorId : 0
             * orgId : 0
             * userProfile :
             * userIntegralValue : 0
             * legalRepresentative :
             * userLevel :
             * nickname :
             * invitationCode :
             * userBirthday :
             * defaultCity : 0
             * userStar : 0
             * userSex : 0
             * clientId :
             * contactEmail :
             * mobileType : 0
             * userName :
             * userId : 0
             * driving : 0
             * userExtendId : 0
             * mobilePhone :
             * createTime :
             * userPasswd :
             * userType : 0
             * hasMobilePhone :
             * status : 0
             */

            private String openId;
            private int creatorId;
            private int superiorId;
            private int orgId;
            private String userProfile;
            /**
             * The only double in the record, so decimal values are stored in binary floating
             * point. Exact equality on sums can fail: 0.1 + 0.2 gives 0.30000000000000004, not
             * 0.3.
             */
            private double userIntegralValue;
            private String legalRepresentative;
            private String userLevel;
            private String nickname;
            private String invitationCode;
            /**
             * Stored as text with no parsing, so its format is whatever the setter was given. Code
             * that needs a date has to parse it, and the same holds for createTime.
             */
            private String userBirthday;
            /**
             * An int field reads 0 when never set, so 0 here cannot be told apart from a missing
             * value. The same applies to userStar, userSex, mobileType, driving, userType and
             * status.
             */
            private int defaultCity;
            private int userStar;
            private int userSex;
            /**
             * A plain string with no format check. An empty string and null are different stored
             * states that callers have to tell apart themselves.
             */
            private String clientId;
            private String contactEmail;
            private int mobileType;
            private String userName;
            /**
             * An int like the other ids. Code that treats 0 as "no user" is relying on the default
             * that an unset field reads.
             */
            private int userId;
            private int driving;
            private int userExtendId;
            private String mobilePhone;
            private String createTime;
            private String userPasswd;
            private int userType;
            /**
             * A String despite the "has" prefix, not a boolean. Callers have to decide how to read
             * it: the text "false" is still non-null and non-empty.
             */
            private String hasMobilePhone;
            private int status;

            /**
             * Every setter in this class only assigns. There is no trimming, null check or range
             * check, so an empty string, a null or a negative number is kept exactly as passed.
             */
            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public void setCreatorId(int creatorId) {
                this.creatorId = creatorId;
            }

            public void setSuperiorId(int superiorId) {
                this.superiorId = superiorId;
            }

            public void setOrgId(int orgId) {
                this.orgId = orgId;
            }

            public void setUserProfile(String userProfile) {
                this.userProfile = userProfile;
            }

            public void setUserIntegralValue(double userIntegralValue) {
                this.userIntegralValue = userIntegralValue;
            }

            public void setLegalRepresentative(String legalRepresentative) {
                this.legalRepresentative = legalRepresentative;
            }

            public void setUserLevel(String userLevel) {
                this.userLevel = userLevel;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            public void setUserBirthday(String userBirthday) {
                this.userBirthday = userBirthday;
            }

            public void setDefaultCity(int defaultCity) {
                this.defaultCity = defaultCity;
            }

            public void setUserStar(int userStar) {
                this.userStar = userStar;
            }

            public void setUserSex(int userSex) {
                this.userSex = userSex;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public void setContactEmail(String contactEmail) {
                this.contactEmail = contactEmail;
            }

            public void setMobileType(int mobileType) {
                this.mobileType = mobileType;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setDriving(int driving) {
                this.driving = driving;
            }

            public void setUserExtendId(int userExtendId) {
                this.userExtendId = userExtendId;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setUserPasswd(String userPasswd) {
                this.userPasswd = userPasswd;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setHasMobilePhone(String hasMobilePhone) {
                this.hasMobilePhone = hasMobilePhone;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Every getter returns the stored value directly. For strings this is the same
             * instance that was set, and for numbers it is the stored primitive.
             */
            public String getOpenId() {
                return openId;
            }

            public int getCreatorId() {
                return creatorId;
            }

            public int getSuperiorId() {
                return superiorId;
            }

            public int getOrgId() {
                return orgId;
            }

            public String getUserProfile() {
                return userProfile;
            }

            public double getUserIntegralValue() {
                return userIntegralValue;
            }

            public String getLegalRepresentative() {
                return legalRepresentative;
            }

            public String getUserLevel() {
                return userLevel;
            }

            public String getNickname() {
                return nickname;
            }

            public String getInvitationCode() {
                return invitationCode;
            }

            public String getUserBirthday() {
                return userBirthday;
            }

            public int getDefaultCity() {
                return defaultCity;
            }

            public int getUserStar() {
                return userStar;
            }

            public int getUserSex() {
                return userSex;
            }

            public String getClientId() {
                return clientId;
            }

            public String getContactEmail() {
                return contactEmail;
            }

            public int getMobileType() {
                return mobileType;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserId() {
                return userId;
            }

            public int getDriving() {
                return driving;
            }

            public int getUserExtendId() {
                return userExtendId;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserPasswd() {
                return userPasswd;
            }

            public int getUserType() {
                return userType;
            }

            public String getHasMobilePhone() {
                return hasMobilePhone;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
