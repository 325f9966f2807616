/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): what to suggest places
 * for (a keyword, optionally inside a city).
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String city;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
