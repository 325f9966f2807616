/*
 * Holds the fields of one slide as nine independent Strings with plain getters and setters and no
 * validation, so unset fields stay null. Unlike several other beans here it neither implements
 * Serializable nor extends BaseHttpBean.
 */
package com.eldatia.marrylove.entity;

public class SlideBean {
    private String slideId;
    private String slidePic;
    private String slideType;
    private String slideUrl;
    /**
     * delFlag is stored as given; the bean does not filter on it or interpret it, so any check on
     * it belongs to whoever reads the slide.
     */
    private String delFlag;
    private String slideProId;
    private String createTime;
    /**
     * slideOrder is a String, so sorting slides by it compares text unless the caller parses it
     * first; for example "10" sorts before "9" as text.
     */
    private String slideOrder;
    private String slideTitle;

    public String getSlideId() {
        return slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    public String getSlidePic() {
        return slidePic;
    }

    public void setSlidePic(String slidePic) {
        this.slidePic = slidePic;
    }

    public String getSlideType() {
        return slideType;
    }

    public void setSlideType(String slideType) {
        this.slideType = slideType;
    }

    public String getSlideUrl() {
        return slideUrl;
    }

    public void setSlideUrl(String slideUrl) {
        this.slideUrl = slideUrl;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getSlideProId() {
        return slideProId;
    }

    public void setSlideProId(String slideProId) {
        this.slideProId = slideProId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSlideOrder() {
        return slideOrder;
    }

    public void setSlideOrder(String slideOrder) {
        this.slideOrder = slideOrder;
    }

    public String getSlideTitle() {
        return slideTitle;
    }

    public void setSlideTitle(String slideTitle) {
        this.slideTitle = slideTitle;
    }
}
