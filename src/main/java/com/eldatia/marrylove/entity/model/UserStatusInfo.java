/*
 * Holds result, msg, ser_id and timestamp, with items declared as a plain String, so getItems
 * returns text, not the nested Items type. The nested Items pairs a userCerStatus string with a
 * Brokers record. Unlike the like-named Brokers in UserInfoModel and UserStatusModel, this Brokers
 * keeps ids and status as int and times as long, and it has no nonPaymentJurisdiction or remarks
 * field. Every class implements Serializable and offers only setters and getters with no
 * validation, so values read back as stored.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;

public class UserStatusInfo implements Serializable {

    private String result;
    private String msg;
    private String ser_id;
    /**
     * A String, so setItems accepts text only, and an Items instance cannot be stored in this
     * field. Null until set.
     */
    private String items;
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

    public void setItems(String items) {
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

    public String getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Items implements Serializable {

        private String userCerStatus;
        /**
         * May be null while userCerStatus is set; each has its own setter.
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

            /**
             * The only Broker id kept as a String here; the other ids are ints and default to 0
             * rather than null.
             */
            private String rebateUserId;
            private String businessCardCon;
            private String companyName;
            /**
             * userId, parentId, mcBrokersId and status are ints. An unset value reads 0, the same
             * as a real 0, and no value above 2147483647 fits.
             */
            private int userId;
            private int parentId;
            private String realName;
            private String businessCardFace;
            /**
             * modifyTime and createTime are longs and read 0 when never set, unlike the String
             * times of the Brokers types in UserInfoModel and UserStatusModel.
             */
            private long modifyTime;
            private long createTime;
            private String concatWay;
            private int mcBrokersId;
            private int status;

            public String getRebateUserId() {
                return rebateUserId;
            }

            public void setRebateUserId(String rebateUserId) {
                this.rebateUserId = rebateUserId;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setBusinessCardFace(String businessCardFace) {
                this.businessCardFace = businessCardFace;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setBusinessCardCon(String businessCardCon) {
                this.businessCardCon = businessCardCon;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setConcatWay(String concatWay) {
                this.concatWay = concatWay;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setMcBrokersId(int mcBrokersId) {
                this.mcBrokersId = mcBrokersId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRealName() {
                return realName;
            }

            public String getBusinessCardFace() {
                return businessCardFace;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getBusinessCardCon() {
                return businessCardCon;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getConcatWay() {
                return concatWay;
            }

            public int getUserId() {
                return userId;
            }

            public int getParentId() {
                return parentId;
            }

            public int getMcBrokersId() {
                return mcBrokersId;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
