/*
 * Callback pair that receives a request's emitted value or its failure, as in SearchPopWindow's
 * brand request.
 */
package com.eldatia.marrylove.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable e);
}
