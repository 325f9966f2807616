/*
 * Stand-in for the Baidu Map SDK (not served by any registry): the map behind a MapView. It keeps
 * its state (type, centre, zoom, own position, overlays) and turns screen points into coordinates
 * with a plain linear scale; it draws nothing.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView mMapView;
    private int mMapType = MAP_TYPE_NORMAL;
    // Until something moves it, the map looks at the centre of Beijing.
    private LatLng mTarget = new LatLng(39.915, 116.404);
    private float mZoom = 12.0f;
    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private MyLocationConfiguration mLocationConfiguration;
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private OnMapTouchListener mTouchListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return new MapStatus(mTarget, mZoom, centre());
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mTouchListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public void clear() {
        mOverlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    OnMapTouchListener getTouchListener() {
        return mTouchListener;
    }

    /** A finger drag by (dx, dy) pixels moves the map with it, so the centre goes the other way. */
    void moveBy(float dx, float dy) {
        double perPixel = degreesPerPixel();
        mTarget = new LatLng(mTarget.latitude + dy * perPixel, mTarget.longitude - dx * perPixel);
    }

    LatLng fromScreen(int x, int y) {
        double perPixel = degreesPerPixel();
        Point centre = centre();
        return new LatLng(mTarget.latitude - (y - centre.y) * perPixel, mTarget.longitude + (x - centre.x) * perPixel);
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, mZoom));
    }

    private Point centre() {
        return new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
    }
}
