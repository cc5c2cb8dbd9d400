/*
 * Keeps one eagerly built instance. Its initialize fills the TempFiles paths, makes sure their
 * folder exists and reports each step to the listener.
 */
package com.example.myapplicatiion.ss.sdk;

import android.content.Context;

import com.example.myapplicatiion.encoder.util.TempFiles;
import com.example.myapplicatiion.ss.sdk.exceptions.InitException;

/**
 * Prepares what the encoder needs: the TempFiles paths and their folder on external storage.
 */
public class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();

    public static SdkInitializer getInstance(Context context) {
        // The context is not used, and every caller gets the same instance.
        return instance;
    }

    public void initialize(InitListener listener) throws InitException {
        listener.onStart();
        TempFiles.init();
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists.
        if (!TempFiles.tempDir.isDirectory() && !TempFiles.tempDir.mkdirs()) {
            // On failure the listener gets onFailure but never onFinish, and the exception also
            // reaches the caller.
            listener.onFailure("Cannot create " + TempFiles.tempDir);
            throw new InitException("Cannot create " + TempFiles.tempDir);
        }
        listener.onSuccess();
        listener.onFinish();
    }
}
