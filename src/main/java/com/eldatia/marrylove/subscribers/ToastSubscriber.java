/*
 * Abstract BaseSubscriber whose error handling shows the exception message in a short toast, using
 * the subscriber's context.
 */
package com.eldatia.marrylove.subscribers;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.widget.Toast;

public abstract class ToastSubscriber<T> extends BaseSubscriber<T> {
    public ToastSubscriber(Context context) {
        super(context);
    }

    @Override
    @CallSuper
    public void onError(Throwable e) {
        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
