package com.example.myapplicatiion.network;

import android.os.Handler;
import android.os.Looper;

import com.example.myapplicatiion.preferences.PrefKeys;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;

    /**
     * Built lazily once and then reused. Later changes to PrefKeys.baseUrl do not affect it.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(PrefKeys.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does by itself only on Dalvik.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
