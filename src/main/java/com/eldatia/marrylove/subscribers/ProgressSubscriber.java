package com.eldatia.marrylove.subscribers;

import android.content.Context;

import com.eldatia.marrylove.utils.ToastUtil;

/**
 * Hands each value to the SubscriberOnNextListener. An error is toasted, then passed to the
 * listener's onError.
 */
public class ProgressSubscriber<T> extends BaseSubscriber<T> {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;

    public ProgressSubscriber(SubscriberOnNextListener<T> subscriberOnNextListener, Context context) {
        super(context);
        this.mSubscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onNext(T t) {
        mSubscriberOnNextListener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(e.getMessage());
        mSubscriberOnNextListener.onError(e);
    }
}
