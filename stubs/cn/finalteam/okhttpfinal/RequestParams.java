package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal, not served by any registry):
 * the form fields of one request, sent by HttpRequest.post as x-www-form-urlencoded.
 */
public class RequestParams {
    private final HttpCycleContext mHttpCycleContext;
    final List<String> mNames = new ArrayList<>();
    final List<String> mValues = new ArrayList<>();

    public RequestParams(HttpCycleContext httpCycleContext) {
        mHttpCycleContext = httpCycleContext;
    }

    /** A null value is left out of the form. */
    public void addFormDataPart(String key, String value) {
        if (value != null) {
            mNames.add(key);
            mValues.add(value);
        }
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }
}
