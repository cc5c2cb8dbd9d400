/*
 * Gives appImageServicemusic a Paint for each frame that brightens a picture, with the lift rising
 * and then falling over that picture's frames.
 */
package com.example.myapplicatiion.encoder;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The effects appImageServicemusic draws the pictures with.
 */
public enum Theme {
    /**
     * Brightens each picture towards its middle frame and back, a shine passing over it.
     */
    Shine;

    public Paint framePaint(int frame, int frames) {
        // sin(π·frame/frames) runs from 0 up to 1 and back toward 0. With 30 frames, frame 0 adds
        // 0 to each channel, frame 15 adds 80, and frame 29 adds about 8.4.
        float lift = (float) (80 * Math.sin(Math.PI * frame / frames));
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, lift,
                0, 1, 0, 0, lift,
                0, 0, 1, 0, lift,
                0, 0, 0, 1, 0});
        // FILTER_BITMAP_FLAG smooths the picture as it is scaled to the frame size.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        return paint;
    }
}
