/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): base of search results,
 * with the error code the callers test.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
