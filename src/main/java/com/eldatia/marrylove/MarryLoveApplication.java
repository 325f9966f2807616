package com.eldatia.marrylove;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.eldatia.marrylove.service.LocationService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wx.android.common.util.SharedPreferencesUtils;

/**
 * The application: sets up the preferences helper, the Universal Image Loader, the Baidu map SDK
 * and the shared location service, and gives static access to itself (ToastUtil's context).
 */
public class MarryLoveApplication extends Application {

    private static MarryLoveApplication instance;

    public LocationService locationService;

    public static MarryLoveApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        locationService = new LocationService(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
    }
}
