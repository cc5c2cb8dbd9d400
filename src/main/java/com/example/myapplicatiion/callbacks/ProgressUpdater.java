package com.example.myapplicatiion.callbacks;

import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

/**
 * Receives a progress text plus the indicator and label to show it on.
 */
public interface ProgressUpdater {
    void update(String s, CircularProgressIndicator ci, TextView tv);
}
