/*
 * Holds result, msg, ser_id and timestamp plus a list of Items. Each Items is one article record
 * carrying a title, short and full content, pictures as both a single string and a list, a status
 * and times. The outer class implements Serializable. All members are plain setter and getter
 * pairs with no validation, so values read back exactly as set, and unset ones stay null, 0 or
 * empty according to their Java defaults.
 */
package com.eldatia.marrylove.entity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 滚动资讯实体类
 */
public class WeddingListModel implements Serializable {

    private String msg;
    private String result;
    private String ser_id;
    private long timestamp;
    /**
     * Stored and returned by reference, so changes to the list after setItems show in the model.
     * Null until set.
     */
    private List<Items> items;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSer_id(String ser_id) {
        this.ser_id = ser_id;
    }

    public void setItems(List<Items> items) {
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

    public List<Items> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static class Items {

        /**
         * modifyTime and createTime are Strings, while news_time is a long. Comparing a record's
         * news_time with its createTime therefore needs parsing first.
         */
        private String modifyTime;
        private int articlesId;
        private String simpleContent;
        private String createTime;
        private String content;
        /**
         * A primitive long, so a record whose news_time was never set reads 0.
         */
        private long news_time;
        /**
         * articlesPics and articlesPicsList are held separately. Setting one leaves the other
         * unchanged, so callers that fill both must keep them in step themselves.
         */
        private String articlesPics;
        /**
         * A primitive int, so an unset status reads 0.
         */
        private int status;
        private String articlesTitle;
        private List<String> articlesPicsList;

        public void setArticlesTitle(String articlesTitle) {
            this.articlesTitle = articlesTitle;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setArticlesPicsList(List<String> articlesPicsList) {
            this.articlesPicsList = articlesPicsList;
        }

        public void setSimpleContent(String simpleContent) {
            this.simpleContent = simpleContent;
        }

        public void setNews_time(long news_time) {
            this.news_time = news_time;
        }

        public void setArticlesId(int articlesId) {
            this.articlesId = articlesId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setArticlesPics(String articlesPics) {
            this.articlesPics = articlesPics;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getArticlesTitle() {
            return articlesTitle;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getArticlesPicsList() {
            return articlesPicsList;
        }

        public String getSimpleContent() {
            return simpleContent;
        }

        public long getNews_time() {
            return news_time;
        }

        public int getArticlesId() {
            return articlesId;
        }

        public String getContent() {
            return content;
        }

        public String getArticlesPics() {
            return articlesPics;
        }

        public int getStatus() {
            return status;
        }

    }
}
