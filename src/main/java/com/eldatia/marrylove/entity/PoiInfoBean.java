package com.eldatia.marrylove.entity;

import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * A picked place, posted by MapPickerActivity: the place type ("1" gathering, "2" en route,
 * "3" arrival) and the suggestion.
 */
public class PoiInfoBean {
    private String type;
    private SuggestionResult.SuggestionInfo poiInfo;

    public PoiInfoBean(String type, SuggestionResult.SuggestionInfo poiInfo) {
        this.type = type;
        this.poiInfo = poiInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SuggestionResult.SuggestionInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(SuggestionResult.SuggestionInfo poiInfo) {
        this.poiInfo = poiInfo;
    }
}
