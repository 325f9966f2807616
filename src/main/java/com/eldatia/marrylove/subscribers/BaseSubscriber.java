package com.eldatia.marrylove.subscribers;

import android.content.Context;

import rx.Subscriber;

/**
 * An rx Subscriber that keeps the Context it was made with.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
