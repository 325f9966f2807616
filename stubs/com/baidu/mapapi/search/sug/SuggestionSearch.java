/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): place suggestions from
 * the stand-in place list (stubs/places.txt). A place matches when its name or address contains
 * the keyword and, if a city is given, it lies in that city; places keep the list's order. An
 * empty keyword or no match gives RESULT_NOT_FOUND with an empty list. The result goes to the
 * listener on the main thread, as the callers touch views there.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {

    private OnGetSuggestionResultListener mListener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase();
        if (keyword.length() > 0) {
            for (PlaceList.Place place : PlaceList.all()) {
                boolean inCity = option.city == null || option.city.trim().isEmpty()
                        || PlaceList.sameCity(option.city, place.city);
                boolean named = place.name.toLowerCase().contains(keyword)
                        || place.address.toLowerCase().contains(keyword);
                if (inCity && named) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = place.name;
                    info.city = place.city;
                    info.district = place.district;
                    info.pt = place.location;
                    result.suggestions.add(info);
                }
            }
        }
        if (result.suggestions.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
