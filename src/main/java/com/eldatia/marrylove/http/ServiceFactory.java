package com.eldatia.marrylove.http;

import com.eldatia.marrylove.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the api.do commands. Paths such as "api.do" and "orderPay.do"
 * are relative to BASE_URL; replies are parsed by gson into the service's return types.
 */
public class ServiceFactory {

    public static final String BASE_URL = "https://api.example/aj/";

    private static OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(Constants.REQ_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Constants.REQ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Constants.REQ_TIMEOUT, TimeUnit.SECONDS)
            .build();

    private static Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(mClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    public static <T> T createNewService(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }

    /**
     * The same service as createNewService: the sign-in and sharing commands use this name.
     */
    public static <T> T createOauthService(Class<T> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}
