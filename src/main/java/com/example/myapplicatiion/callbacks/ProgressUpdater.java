package com.example.myapplicatiion.callbacks;

import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

/**
 * Receives the URL of a video's source.dat plus the row's progress indicator and create label.
 */
public interface ProgressUpdater {
    void update(String url, CircularProgressIndicator indicator, TextView createButton);
}
