package com.eldatia.marrylove.transformer;

import android.content.Context;

import com.eldatia.marrylove.Constants;
import com.eldatia.marrylove.entity.HttpResult;
import com.eldatia.marrylove.http.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs an api.do list call on the io scheduler, delivers on the main thread and unwraps the
 * envelope: result "0000" passes items on, any other result becomes an ApiException carrying the
 * server's msg.
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {

    private Context mContext;

    public DefaultTransformer(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<T> call(Observable<HttpResult<T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<HttpResult<T>, T>() {
                    @Override
                    public T call(HttpResult<T> httpResult) {
                        if (!Constants.RESULT_CODE_STRING.equals(httpResult.getResult())) {
                            throw new ApiException(httpResult.getResult(), httpResult.getMsg(), mContext);
                        }
                        return httpResult.getItems();
                    }
                });
    }
}
