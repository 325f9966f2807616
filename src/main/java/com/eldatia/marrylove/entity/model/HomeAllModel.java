/*
 * Plain data holder matching the JSON sample in its doc comment: an envelope of result, msg,
 * ser_id and timestamp around an Items object. That object groups two titled recommendation lists
 * and a banner list. Each list element is its own static nested Serializable class with only
 * fields and accessors. Setters store and getters hand back the same references, so a caller that
 * changes a list it obtained changes what this object holds. A list is null until its setter runs
 * and may also be empty, so readers check both before indexing.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

public class HomeAllModel implements Serializable {
    /**
     * result :
     * msg :
     * ser_id :
     * items : {"cityRecommendList":[{"vehicleProductId":0,"vehiclePhotoPath":"","describe":"","isHot":0}],"recommendListName":"","recommendList":[{"vehicleProductId":0,"vehiclePhotoPath":"","describe":"","isHot":0}],"cityRecommendListName":"","bannerList":[{"vehicleProductId":0,"bannerType":0,"bannerTitle":"","bannerUrl":"","bannerImg":""}]}
     * timestamp : 0
     */

    private String result;
    private String msg;
    private String ser_id;
    /**
     * Stays null until setItems runs. Every read of the three lists goes through this object, so
     * the null check here comes first.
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
     * Each list sits beside its own name string: recommendListName with recommendList, and
     * cityRecommendListName with cityRecommendList. Nothing here ties a name to its list, so
     * either can be set without the other.
     */
    public static class Items implements Serializable {
        /**
         * cityRecommendList : [{"vehicleProductId":0,"vehiclePhotoPath":"","describe":"","isHot":0}]
         * recommendListName :
         * recommendList : [{"vehicleProductId":0,"vehiclePhotoPath":"","describe":"","isHot":0}]
         * cityRecommendListName :
         * bannerList : [{"vehicleProductId":0,"bannerType":0,"bannerTitle":"","bannerUrl":"","bannerImg":""}]
         */

        private String recommendListName;
        private String cityRecommendListName;
        /**
         * The element types differ, so a List<RecommendList> cannot be passed to
         * setCityRecommendList even though both element classes hold the same four fields.
         */
        private List<CityRecommendList> cityRecommendList;
        private List<RecommendList> recommendList;
        /**
         * The banner element shares only vehicleProductId with the two recommendation element
         * classes. Its other fields are specific to banners.
         */
        private List<BannerList> bannerList;

        public void setCityRecommendList(List<CityRecommendList> cityRecommendList) {
            this.cityRecommendList = cityRecommendList;
        }

        public void setRecommendListName(String recommendListName) {
            this.recommendListName = recommendListName;
        }

        public void setRecommendList(List<RecommendList> recommendList) {
            this.recommendList = recommendList;
        }

        public void setCityRecommendListName(String cityRecommendListName) {
            this.cityRecommendListName = cityRecommendListName;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }

        public List<CityRecommendList> getCityRecommendList() {
            // Returns the stored list itself, not a copy. Adding or removing through it edits this
            // object's state directly.
            return cityRecommendList;
        }

        public String getRecommendListName() {
            return recommendListName;
        }

        public List<RecommendList> getRecommendList() {
            return recommendList;
        }

        public String getCityRecommendListName() {
            return cityRecommendListName;
        }

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        /**
         * Matches RecommendList field for field, but a change to one class is not carried to the
         * other. Both have to be edited together to keep the two lists alike.
         */
        public static class CityRecommendList implements Serializable {
            /**
             * vehicleProductId : 0
             * vehiclePhotoPath :
             * describe :
             * isHot : 0
             */

            private int vehicleProductId;
            private String vehiclePhotoPath;
            private String describe;
            /**
             * An int rather than a boolean, so any value, not only 0 and 1, can be stored. Callers
             * have to choose their test: for a stored 2, isHot == 1 is false while isHot != 0 is
             * true.
             */
            private int isHot;

            public void setVehicleProductId(int vehicleProductId) {
                this.vehicleProductId = vehicleProductId;
            }

            public void setVehiclePhotoPath(String vehiclePhotoPath) {
                this.vehiclePhotoPath = vehiclePhotoPath;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getVehicleProductId() {
                return vehicleProductId;
            }

            public String getVehiclePhotoPath() {
                return vehiclePhotoPath;
            }

            public String getDescribe() {
                return describe;
            }

            public int getIsHot() {
                return isHot;
            }
        }

        /**
         * A separate type from CityRecommendList despite identical fields. Code that handles both
         * lists has to be written once per type, or copy values across field by field.
         */
        public static class RecommendList implements Serializable {
            /**
             * vehicleProductId : 0
             * vehiclePhotoPath :
             * describe :
             * isHot : 0
             */

            private int vehicleProductId;
            private String vehiclePhotoPath;
            private String describe;
            private int isHot;

            public void setVehicleProductId(int vehicleProductId) {
                this.vehicleProductId = vehicleProductId;
            }

            public void setVehiclePhotoPath(String vehiclePhotoPath) {
                this.vehiclePhotoPath = vehiclePhotoPath;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getVehicleProductId() {
                return vehicleProductId;
            }

            public String getVehiclePhotoPath() {
                return vehiclePhotoPath;
            }

            public String getDescribe() {
                return describe;
            }

            public int getIsHot() {
                return isHot;
            }
        }

        /**
         * Carries vehicleProductId like the recommendation elements, plus fields specific to
         * banners. bannerType is a plain int with no range check in this class.
         */
        public static class BannerList implements Serializable {
            /**
             * vehicleProductId : 0
             * bannerType : 0
             * bannerTitle :
             * bannerUrl :
             * bannerImg :
             */

            private int vehicleProductId;
            private int bannerType;
            private String bannerTitle;
            private String bannerUrl;
            /**
             * bannerUrl and bannerImg are plain strings with no parsing or checking here. An empty
             * or null value is stored and returned unchanged.
             */
            private String bannerImg;

            public void setVehicleProductId(int vehicleProductId) {
                this.vehicleProductId = vehicleProductId;
            }

            public void setBannerType(int bannerType) {
                this.bannerType = bannerType;
            }

            public void setBannerTitle(String bannerTitle) {
                this.bannerTitle = bannerTitle;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public int getVehicleProductId() {
                return vehicleProductId;
            }

            public int getBannerType() {
                return bannerType;
            }

            public String getBannerTitle() {
                return bannerTitle;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public String getBannerImg() {
                return bannerImg;
            }


        }
    }
}
