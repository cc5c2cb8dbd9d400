/*
 * Wraps two Process calls. isFinished polls without blocking by reading exitValue's
 * IllegalThreadStateException as "still running". destroy ignores a null process.
 */
package com.example.myapplicatiion.encoder.util;

/**
 * Small helpers for the ffmpeg process that LyricalService runs.
 */
public class ProcessHelper {

    public static boolean isFinished(Process process) {
        try {
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    public static void destroy(Process process) {
        if (process != null) {
            process.destroy();
        }
    }
}
