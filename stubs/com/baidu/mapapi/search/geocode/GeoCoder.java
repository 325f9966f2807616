/*
 * Stand-in for the Baidu Map SDK search part (not served by any registry): reverse geocoding
 * against the stand-in place list (stubs/places.txt). The address of a point is that of the
 * nearest listed place within 50 km; farther than that, or with no point, the result is
 * RESULT_NOT_FOUND. The result goes to the listener on the main thread, as the callers touch
 * views there.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private static final double MAX_DISTANCE = 50000;

    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        PlaceList.Place nearest = null;
        double best = MAX_DISTANCE;
        if (option.location != null) {
            for (PlaceList.Place place : PlaceList.all()) {
                double d = PlaceList.distance(option.location, place.location);
                if (d <= best) {
                    best = d;
                    nearest = place;
                }
            }
        }
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = nearest.address;
            result.addressDetail.street = nearest.street;
            result.addressDetail.district = nearest.district;
            result.addressDetail.city = nearest.city;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A coder destroyed meanwhile has no listener, so the result is dropped.
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
