/*
 * Builds Retrofit service proxies that parse JSON with Gson and return RxJava 2 types, and
 * supplies a transformer that subscribes on the IO scheduler and delivers results on the Android
 * main thread. The one shared instance holds no state, so each create call builds a new Retrofit.
 */
package com.ym.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestCenter {

    private static final RequestCenter INSTANCE = new RequestCenter();

    public static RequestCenter getInstance() {
        return INSTANCE;
    }

    public <T> T create(String baseUrl, Class<T> service) {
        // A set ym.network.baseUrl system property replaces the caller's base URL. Retrofit
        // resolves service paths against it, so it should end with a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ym.network.baseUrl", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The Android main thread.
                final Handler main = new Handler(Looper.getMainLooper());
                // Each emission, error or completion is posted to the main looper, so it runs only
                // when that looper processes its queue.
                return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                }));
            }
        };
    }
}
