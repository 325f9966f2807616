/*
 * Holds result, msg, ser_id and timestamp plus one Items object, made of a userCerStatus string
 * and a Brokers record. Its Brokers has the same fourteen String fields as UserInfoModel's
 * Brokers, but it is a distinct class. Moving data between the two therefore needs a
 * field-by-field copy rather than an assignment. There is no UserExtendResult at this level. All
 * members are plain setters and getters with no checks, so each value reads back exactly as
 * stored, and unset references stay null.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class UserStatusModel implements Serializable {

    private String result;
    private String msg;
    private String ser_id;
    /**
     * A single object, null until setItems is called, so readers must check it before calling
     * getBrokers.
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

    /**
     * Items and Brokers implement Serializable like this class, so Java serialization also
     * covers items when it is non-null.
     */
    public static class Items implements Serializable {

        /**
         * Accepts any text, including null; no set of allowed values is enforced here.
         */
        private String userCerStatus;
        /**
         * Independent of userCerStatus, so a model may carry a status with no broker record.
         */
        private Brokers brokers;

        public void setUserCerStatus(String userCerStatus) {
            this.userCerStatus = userCerStatus;
        }

        public void setBrokers(Brokers brokers) {
            this.brokers = brokers;
        }

        public String getUserCerStatus() {
            return userCerStatus;
        }

        public Brokers getBrokers() {
            return brokers;
        }

        public static class Brokers implements Serializable {

            private String rebateUserId;
            private String businessCardCon;
            private String companyName;
            /**
             * userId and parentId are Strings, so comparisons need equals, and numeric order needs
             * parsing first.
             */
            private String userId;
            private String parentId;
            private String nonPaymentJurisdiction;
            private String realName;
            private String businessCardFace;
            /**
             * modifyTime and createTime are text, not numbers, so ordering two records by time
             * needs parsing before comparing.
             */
            private String modifyTime;
            private String createTime;
            private String concatWay;
            private String remarks;
            private String mcBrokersId;
            /**
             * Kept as a String, unlike the int status in UserStatusInfo, so a value set as "1"
             * here matches 1 there only after Integer.parseInt.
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
