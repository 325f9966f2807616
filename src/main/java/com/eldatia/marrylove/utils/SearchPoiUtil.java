package com.eldatia.marrylove.utils;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.List;

/**
 * Place search for the map picker, through Baidu's suggestion search.
 */
public class SearchPoiUtil {

    public interface PoiSearchListener {
        void onGetSucceed(List<SuggestionResult.SuggestionInfo> locationList, SuggestionResult res);

        void onGetFailed();
    }

    /**
     * Suggests places named like key in city. The listener hears the suggestions (possibly
     * none), or onGetFailed when no result came back. The suggestion search has no pages, so
     * page is not used.
     */
    public static void getPoiByPoiSearch(String city, String key, int page, final PoiSearchListener listener) {
        final SuggestionSearch suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                if (res == null || res.getAllSuggestions() == null) {
                    listener.onGetFailed();
                } else {
                    listener.onGetSucceed(res.getAllSuggestions(), res);
                }
                suggestionSearch.destroy();
            }
        });
        suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(key));
    }
}
