/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): receives place
 * suggestions.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
