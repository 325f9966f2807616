/*
 * Stand-in for the Baidu location SDK (not served by any registry): the location client. There is
 * no device positioning: a fix comes only from the host, which calls the static
 * LocationClient.deliver(BDLocation); it goes, on the caller's thread, to the listeners of every
 * client that is started at that moment. Nothing is delivered otherwise.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final List<LocationClient> sStarted = new ArrayList<>();

    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /** For the host (a test): hands a fix to the listeners of the started clients. */
    public static void deliver(BDLocation location) {
        List<LocationClient> clients;
        synchronized (sStarted) {
            clients = new ArrayList<>(sStarted);
        }
        for (LocationClient client : clients) {
            for (BDLocationListener listener : new ArrayList<>(client.mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        synchronized (sStarted) {
            if (!sStarted.contains(this)) {
                sStarted.add(this);
            }
        }
    }

    public void stop() {
        mStarted = false;
        synchronized (sStarted) {
            sStarted.remove(this);
        }
    }
}
