/*
 * Models a three-level tree. The outer holder carries result, msg, ser_id and timestamp plus one
 * Items object, not a list. Items describes a product offer with two double prices and a list of
 * ArticleList entries, and each ArticleList holds its own list of ArticleProductList entries.
 * Every level implements Serializable, so a filled instance is written and read as one object
 * graph. All members are plain setter and getter pairs with no checks; getters return the stored
 * references, so any list passed in stays shared with the caller.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class TodaySpecialModel implements Serializable {

    private String result;
    private String msg;
    private String ser_id;
    /**
     * A single object here, unlike the list-typed items in the order and news holders of this
     * package. Null until setItems is called, so readers must check it before going deeper.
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
         * overdueTime, createTime and modifyTime are primitive longs, so each reads as 0 when
         * never set rather than null.
         */
        private long overdueTime;
        private String productImageUri;
        /**
         * An int here, while ArticleProductList keeps vehicleProductId as a String. Matching the
         * two needs a conversion, for example Integer.parseInt on the String side or
         * String.valueOf on the int side.
         */
        private int vehicleProductId;
        /**
         * customaryPrice and specialOfferPrice are stored exactly as given, and nothing in this
         * class relates them. A special price of 120.0 against a customary price of 100.0 is kept
         * unchanged.
         */
        private double customaryPrice;
        private long createTime;
        private String recommend;
        private long modifyTime;
        private String productName;
        private double specialOfferPrice;
        /**
         * Primitive int, so an offer whose id was never set reports 0.
         */
        private int todaySpecialOfferId;
        /**
         * Stored and returned by reference, and null until set, so code that iterates it must
         * handle both null and an empty list.
         */
        private List<ArticleList> articleList;

        public void setCustomaryPrice(double customaryPrice) {
            this.customaryPrice = customaryPrice;
        }

        public void setVehicleProductId(int vehicleProductId) {
            this.vehicleProductId = vehicleProductId;
        }

        public void setProductImageUri(String productImageUri) {
            this.productImageUri = productImageUri;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setArticleList(List<ArticleList> articleList) {
            this.articleList = articleList;
        }

        public void setSpecialOfferPrice(double specialOfferPrice) {
            this.specialOfferPrice = specialOfferPrice;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setOverdueTime(long overdueTime) {
            this.overdueTime = overdueTime;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTodaySpecialOfferId(int todaySpecialOfferId) {
            this.todaySpecialOfferId = todaySpecialOfferId;
        }

        public double getCustomaryPrice() {
            return customaryPrice;
        }

        public int getVehicleProductId() {
            return vehicleProductId;
        }

        public String getProductImageUri() {
            return productImageUri;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<ArticleList> getArticleList() {
            return articleList;
        }

        public double getSpecialOfferPrice() {
            return specialOfferPrice;
        }

        public String getRecommend() {
            return recommend;
        }

        public long getOverdueTime() {
            return overdueTime;
        }

        public String getProductName() {
            return productName;
        }

        public int getTodaySpecialOfferId() {
            return todaySpecialOfferId;
        }

        public static class ArticleList implements Serializable {

            private String articleTitle;
            private String articleUri;
            private long modifyTime;
            private long createTime;
            private String articleAbstract;
            private String articleDetail;
            /**
             * This field has the same name and String type as ArticleProductList.mcTodayArticleId.
             * Comparing the two needs equals, because == on Strings compares references, not text.
             */
            private String mcTodayArticleId;
            /**
             * The innermost list, shared by reference with whoever set it; null when never set.
             */
            private List<ArticleProductList> articleProductList;

            public void setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
            }

            public void setArticleUri(String articleUri) {
                this.articleUri = articleUri;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setArticleProductList(List<ArticleProductList> articleProductList) {
                this.articleProductList = articleProductList;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setArticleAbstract(String articleAbstract) {
                this.articleAbstract = articleAbstract;
            }

            public void setArticleDetail(String articleDetail) {
                this.articleDetail = articleDetail;
            }

            public void setMcTodayArticleId(String mcTodayArticleId) {
                this.mcTodayArticleId = mcTodayArticleId;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getArticleUri() {
                return articleUri;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public List<ArticleProductList> getArticleProductList() {
                return articleProductList;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getArticleAbstract() {
                return articleAbstract;
            }

            public String getArticleDetail() {
                return articleDetail;
            }

            public String getMcTodayArticleId() {
                return mcTodayArticleId;
            }

            public static class ArticleProductList implements Serializable {

                private long createTime;
                /**
                 * The only id in this class held as an int. mcTodayArticleId and vehicleProductId
                 * are Strings, so they default to null while this one defaults to 0.
                 */
                private int mcTodayArticleProductId;
                private String vehicleProductImgUri;
                private String productName;
                /**
                 * A double, stored as given. It is independent of the prices in the enclosing
                 * Items, so a change to one never updates the other.
                 */
                private double productPrice;
                private String mcTodayArticleId;
                private long modifyTime;
                /**
                 * Kept as a String, unlike the int vehicleProductId of Items two levels up. Parse
                 * it before comparing it with that id.
                 */
                private String vehicleProductId;

                public void setVehicleProductId(String vehicleProductId) {
                    this.vehicleProductId = vehicleProductId;
                }

                public void setModifyTime(long modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setMcTodayArticleProductId(int mcTodayArticleProductId) {
                    this.mcTodayArticleProductId = mcTodayArticleProductId;
                }

                public void setVehicleProductImgUri(String vehicleProductImgUri) {
                    this.vehicleProductImgUri = vehicleProductImgUri;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                public void setMcTodayArticleId(String mcTodayArticleId) {
                    this.mcTodayArticleId = mcTodayArticleId;
                }

                public String getVehicleProductId() {
                    return vehicleProductId;
                }

                public long getModifyTime() {
                    return modifyTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getMcTodayArticleProductId() {
                    return mcTodayArticleProductId;
                }

                public String getVehicleProductImgUri() {
                    return vehicleProductImgUri;
                }

                public String getProductName() {
                    return productName;
                }

                public double getProductPrice() {
                    return productPrice;
                }

                public String getMcTodayArticleId() {
                    return mcTodayArticleId;
                }
            }
        }
    }
}
