/*
 * Holds result, msg, ser_id and timestamp plus one Items object. That Items bundles a
 * userCerStatus string, a Brokers record and a UserExtendResult record. Brokers keeps every field
 * as a String, ids and times included, so this class does no numeric parsing. Each type implements
 * Serializable and offers only setters and getters with no checks, so each value reads back
 * exactly as stored and is null when never set. The nested types are separate classes from the
 * like-named ones in UserStatusModel and UserStatusInfo, and are not assignable to them.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    private String result;
    private String msg;
    private String ser_id;
    /**
     * A single object, null until setItems is called; callers reach brokers and userExtendResult
     * through it.
     */
    private Items items;
    private long timestamp;

    public void setResult(String result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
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
         * A free-form String; no set of allowed values is enforced here, so any text, including
         * null, is accepted.
         */
        private String userCerStatus;
        private Brokers brokers;
        /**
         * Set independently of brokers, so either one may be null while the other is filled.
         */
        private UserExtendResult userExtendResult;

        public void setUserCerStatus(String userCerStatus) {
            this.userCerStatus = userCerStatus;
        }

        public void setBrokers(Brokers brokers) {
            this.brokers = brokers;
        }

        public void setUserExtendResult(UserExtendResult userExtendResult) {
            this.userExtendResult = userExtendResult;
        }

        public String getUserCerStatus() {
            return userCerStatus;
        }

        public Brokers getBrokers() {
            return brokers;
        }

        public UserExtendResult getUserExtendResult() {
            return userExtendResult;
        }

        /**
         * UserExtendResult implements Serializable, like its sibling types, so the model
         * serializes whether or not this field is set.
         */
        public static class UserExtendResult implements Serializable {

            private String nickname;
            private String userProfile;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUserProfile(String userProfile) {
                this.userProfile = userProfile;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserProfile() {
                return userProfile;
            }
        }

        public static class Brokers implements Serializable {

            /**
             * All fourteen Broker fields are Strings, including userId, parentId, mcBrokersId,
             * status, createTime and modifyTime. A numeric or time comparison needs the caller to
             * parse first, for example Long.parseLong(getCreateTime()).
             */
            private String rebateUserId;
            private String businessCardCon;
            private String companyName;
            /**
             * userId and parentId are both Strings, so comparing them needs equals rather than ==.
             */
            private String userId;
            private String parentId;
            private String nonPaymentJurisdiction;
            private String realName;
            private String businessCardFace;
            private String modifyTime;
            private String createTime;
            private String concatWay;
            private String remarks;
            private String mcBrokersId;
            /**
             * Kept as text, so "1" and "01" are different values to equals even where they mean
             * the same number.
             */
            private String status;

            public void setRebateUserId(String rebateUserId) {
                this.rebateUserId = rebateUserId;
            }

            public void setBusinessCardCon(String businessCardCon) {
                this.businessCardCon = businessCardCon;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setNonPaymentJurisdiction(String nonPaymentJurisdiction) {
                this.nonPaymentJurisdiction = nonPaymentJurisdiction;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setBusinessCardFace(String businessCardFace) {
                this.businessCardFace = businessCardFace;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setConcatWay(String concatWay) {
                this.concatWay = concatWay;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setMcBrokersId(String mcBrokersId) {
                this.mcBrokersId = mcBrokersId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRebateUserId() {
                return rebateUserId;
            }

            public String getBusinessCardCon() {
                return businessCardCon;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getUserId() {
                return userId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getNonPaymentJurisdiction() {
                return nonPaymentJurisdiction;
            }

            public String getRealName() {
                return realName;
            }

            public String getBusinessCardFace() {
                return businessCardFace;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getConcatWay() {
                return concatWay;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getMcBrokersId() {
                return mcBrokersId;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
