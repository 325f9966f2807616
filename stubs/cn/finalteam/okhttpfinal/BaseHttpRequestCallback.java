package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal, not served by any registry):
 * the reply callback. HttpRequest calls every method on the main thread: onStart, then onSuccess
 * with the reply parsed by fastjson into T (or onFailure), then onFinish.
 */
public class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }

    /** T as the subclass names it, e.g. new BaseHttpRequestCallback<UserBean>() { ... }. */
    Type getResponseType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
