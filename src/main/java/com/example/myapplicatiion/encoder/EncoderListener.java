package com.example.myapplicatiion.encoder;

/**
 * CompletionUpdate calls onProgress(100f) right before onComplete with the output path.
 */
public interface EncoderListener {
    void onProgressStep(float asd);

    void onComplete(String op);

    void onProgress(float f);
}
