// Stand-in for the Android FFmpeg library: runs the host's ffmpeg binary through a link in the app's files dir.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFmpeg {
    private static final Map<Context, FFmpeg> instances = new HashMap<>();

    private final Context context;
    private volatile boolean running;

    private FFmpeg(Context context) {
        this.context = context;
    }

    public static synchronized FFmpeg getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FFmpeg instance = instances.get(appContext);
        if (instance == null) {
            instance = new FFmpeg(appContext);
            instances.put(appContext, instance);
        }
        return instance;
    }

    /**
     * All callbacks here run before this method returns, whereas the library copies its bundled
     * binary on a background task and reports through the handler later.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // The binary comes from the ffmpeg.binary system property, defaulting to /usr/bin/ffmpeg,
        // not from the app's bundled assets.
        File binary = new File(System.getProperty("ffmpeg.binary", "/usr/bin/ffmpeg"));
        if (!binary.exists() || !binary.canExecute()) {
            handler.onStart();
            handler.onFailure();
            handler.onFinish();
            return;
        }
        File link = binaryFile();
        try {
            link.getParentFile().mkdirs();
            Files.deleteIfExists(link.toPath());
            Files.createSymbolicLink(link.toPath(), binary.getAbsoluteFile().toPath());
        } catch (IOException e) {
            throw new FFmpegNotSupportedException("Cannot link " + binary + " to " + link + ": " + e);
        }
        handler.onStart();
        handler.onSuccess();
        handler.onFinish();
    }

    public void execute(String[] cmd, final FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        synchronized (this) {
            if (running) {
                throw new FFmpegCommandAlreadyRunningException("An ffmpeg command is already running");
            }
            running = true;
        }
        final List<String> command = new ArrayList<>();
        command.add(binaryFile().getAbsolutePath());
        command.addAll(Arrays.asList(cmd));
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onStart is posted to the main looper, so it runs after execute returns; the
                // library calls it before execute returns.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onStart();
                    }
                });
                final StringBuilder output = new StringBuilder();
                int exitCode;
                try {
                    ProcessBuilder builder = new ProcessBuilder(command);
                    builder.redirectErrorStream(true);
                    Process process = builder.start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                    StringBuilder line = new StringBuilder();
                    int c;
                    while ((c = reader.read()) != -1) {
                        if (c == '\r' || c == '\n') {
                            postLine(mainHandler, handler, output, line);
                        } else {
                            line.append((char) c);
                        }
                    }
                    postLine(mainHandler, handler, output, line);
                    reader.close();
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e).append('\n');
                    exitCode = -1;
                }
                final boolean success = exitCode == 0;
                final String allOutput = output.toString();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        running = false;
                        if (success) {
                            handler.onSuccess(allOutput);
                        } else {
                            handler.onFailure(allOutput);
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg").start();
    }

    public boolean isFFmpegCommandRunning() {
        return running;
    }

    private File binaryFile() {
        return new File(context.getFilesDir(), "ffmpeg");
    }

    private void postLine(Handler mainHandler, final FFmpegExecuteResponseHandler handler, StringBuilder output, StringBuilder line) {
        if (line.length() == 0) {
            return;
        }
        final String message = line.toString();
        line.setLength(0);
        output.append(message).append('\n');
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onProgress(message);
            }
        });
    }
}
