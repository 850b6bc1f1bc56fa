package com.garlelio.httputils;

import com.garlelio.commonlib.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final int CONN_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 60;
    private static Retrofit mRetrofit;

    private RetrofitUtils() {
    }

    /**
     * Each call builds a new client and Retrofit, replacing mRetrofit, so the last base URL wins.
     * The system property garlelio.baseUrl, when set, points every call at that server instead.
     */
    public static Retrofit newInstence(String baseUrl) {
        baseUrl = System.getProperty("garlelio.baseUrl", baseUrl);
        mRetrofit = new Retrofit.Builder()
                .client(genericClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())//这里仅用于转换json格式
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return mRetrofit;
    }

    /**
     * 一些默认参数设置
     */
    public static OkHttpClient genericClient() {
        // Read waits up to 60 seconds, while connect gives up after 20 seconds.
        return new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // No headers are added here; the rebuilt request equals the incoming one.
                        Request request = chain.request()
                                .newBuilder()
                                .build();
                        // Logged at error level before proceeding, so the URL appears even when
                        // the call fails.
                        LogUtils.e("网络请求接口---------", "  " + request.url().toString());
                        return chain.proceed(request);
                    }
                })
                .build();
    }

}
