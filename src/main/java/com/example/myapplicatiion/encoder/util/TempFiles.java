/*
 * Static paths for the encoder's files. They stay null until init runs, so any code that reads
 * them needs init to have been called first. init only builds File objects: no file or folder is
 * created here.
 */
package com.example.myapplicatiion.encoder.util;

import android.content.Context;
import android.os.Environment;

import com.example.myapplicatiion.preferences.PrefKeys;

import java.io.File;

/**
 * The encoder's working files, all in PrefKeys.logDirectory on external storage, where HomeActivity
 * copies overlay.png and the screens extract source.mp4. SdkInitializer sets them at start.
 */
public class TempFiles {
    public static File tempDir;
    public static File outputFile;
    public static File inputFile;
    public static File workFile;
    public static File baseFile;
    public static File overlayFile;
    public static File cacheFile;
    public static File scratchFile;

    public static void init() {
        // Resolved against the external storage root, so logDirectory names a folder directly
        // under it. Every other path sits inside that folder.
        tempDir = new File(Environment.getExternalStorageDirectory(), PrefKeys.logDirectory);
        outputFile = new File(tempDir, "output.mp4");
        inputFile = new File(tempDir, "input.mp4");
        workFile = new File(tempDir, "work.mp4");
        baseFile = new File(tempDir, "base.jpg");
        overlayFile = new File(tempDir, "overlay.png");
        cacheFile = new File(tempDir, "cache.mp4");
        scratchFile = new File(tempDir, "scratch.mp4");
    }

    /**
     * Where FFmpeg.loadBinary makes the binary available.
     */
    public static String getFfmpegPath(Context context) {
        // The binary's path sits under the app's private files directory, not in tempDir.
        return new File(context.getFilesDir(), "ffmpeg").getAbsolutePath();
    }
}
