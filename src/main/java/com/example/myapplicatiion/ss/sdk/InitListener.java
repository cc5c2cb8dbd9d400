/*
 * SdkInitializer.initialize calls onStart first, then either onFailure, or onSuccess followed by
 * onFinish.
 */
package com.example.myapplicatiion.ss.sdk;

/**
 * Reports how SdkInitializer.initialize goes.
 */
public interface InitListener {
    void onStart();

    void onFinish();

    void onProgress(String s);

    void onSuccess();

    void onFailure(String error);
}
