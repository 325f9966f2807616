/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): the places suggested
 * for a keyword.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;
    }

    List<SuggestionInfo> suggestions = new ArrayList<>();

    /** Never null; empty when nothing matched (then error is RESULT_NOT_FOUND). */
    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
