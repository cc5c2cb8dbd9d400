/*
 * Receives encoding progress and the finished output path; LyricalService calls onProgress and
 * onComplete.
 */
package com.example.myapplicatiion.encoder;

public interface EncoderListener {
    void onProgressStep(float progress);

    void onComplete(String outputPath);

    void onProgress(float progress);
}
