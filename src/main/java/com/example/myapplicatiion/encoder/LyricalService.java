/*
 * Runs one ffmpeg job per intent on the IntentService worker thread. It writes a concat list of
 * the entries in app.recentFiles and joins them with an overlay image into TempFiles.outputFile.
 * It then records the result in MediaStore and asks the media scanner to scan it. Progress parsed
 * from each ffmpeg stderr line is posted to the main thread, where it goes to the EncoderListener
 * from app.getThemeConfig(). totalDuration is set first and is the divisor parseProgress uses, and
 * lastProgress carries the last value between lines.
 */
package com.example.myapplicatiion.encoder;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.myapplicatiion.MyApp;
import com.example.myapplicatiion.encoder.util.ProcessHelper;
import com.example.myapplicatiion.encoder.util.TempFiles;
import com.mbit.lyrically.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricalService extends IntentService {


    /**
     * Output length in seconds and the divisor in parseProgress, so it must be set before any line
     * is parsed.
     */
    private float totalDuration;
    MyApp app;
    /**
     * Holds the last finished video's path; it is written on the worker thread when
     * CompletionUpdate is constructed, before that runnable is posted.
     */
    public static String outputPath;
    /**
     * Returned for lines without "time=", so ffmpeg's other output does not reset the reported
     * progress.
     */
    private int lastProgress = 0;

    public LyricalService() {
        this(LyricalService.class.getName());
    }

    public LyricalService(String name) {
        super(name);
    }

    private void runFfmpeg() {
        long time = System.currentTimeMillis();
        // Evaluated as (getAspectRatio() × item count) − 1: a value of 2 with 10 cached items
        // gives 19 seconds.
        totalDuration = app.getAspectRatio() * app.getCachedItems().size() - 1;

        File listFile = new File(TempFiles.tempDir, "video.txt");
        // Deleted first because appendToList only appends, so lines left from an earlier run would
        // otherwise stay in the list.
        listFile.delete();
        for (int i = 0; i < app.recentFiles.size(); i++)
            appendToList(String.format("file '%s'", app.recentFiles.get(i)));

        String videoPath = TempFiles.outputFile.getAbsolutePath();
        String bin = TempFiles.getFfmpegPath(this);
        // With getAspectRatio() at 2, fps is 15. The -r before -i sets the rate the listed inputs
        // are read at, and the second -r sets the output rate.
        float fps = 30.f / app.getAspectRatio();
        // -y overwrites an existing output, and -safe 0 lets the list hold absolute paths. The
        // overlay is drawn at the top-left corner, and -t cuts the output at totalDuration
        // seconds.
        String command[] = new String[]{
                bin,
                "-y",
                "-r", "" + fps,
                "-f", "concat",
                "-safe", "0",
                "-i", listFile.getAbsolutePath(),
                "-i", TempFiles.overlayFile.getAbsolutePath(),
                "-filter_complex", "overlay= 0:0",
                "-strict", "experimental",
                // Output FPS
                "-r", "" + fps,
                "-t", "" + totalDuration,
                "-c:v", "libx264",
                "-preset", "ultrafast",
                "-pix_fmt", "yuv420p",
                "-ac", "2",
                videoPath
        };

        System.gc();

        Process process = null;

        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader buffRead = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while (!ProcessHelper.isFinished(process)) {
                final String line = buffRead.readLine();
                if (line != null) {
                    logLine(line);
                    final int progress = parseProgress(line);
                    // ffmpeg writes progress to stderr, and the listener must run on the main
                    // thread. A post is made for every non-null line, repeating the last value
                    // when the line has no time.
                    new Handler(Looper.getMainLooper()).post(new ProgressUpdate(progress));
                }
            }
            ProcessHelper.isFinished(process);
            // A non-zero exit is turned into an IOException so that it takes the same failure path
            // as an error starting the process.
            if (process.exitValue() != 0) throw new IOException("ffmpeg exited with " + process.exitValue());
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // No media is recorded and no completion reported for an output that was not made.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, "Something went wrong", Toast.LENGTH_SHORT).show());
            return;
        } finally {
            // Runs even after an IOException.
            ProcessHelper.destroy(process);
        }


        try {
            long videoSize = new File(videoPath).length();
            String artistName = getResources().getString(R.string.artist_name);


            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, videoPath);
            values.put(MediaStore.MediaColumns.SIZE, videoSize);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Audio.AudioColumns.ARTIST, artistName);
            // Stored in milliseconds: 19 seconds gives 19000.
            values.put(MediaStore.Audio.AudioColumns.DURATION, totalDuration * 1000);

            // Insert it into the database
            getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(videoPath), values);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Still runs when the MediaStore insert fails, because that failure is caught and only
        // logged above.
        try {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(videoPath))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        app.clearCaches();


        // CompletionUpdate keeps only the path. overlay.png stays for the next video: only
        // HomeActivity copies it.
        new Handler(Looper.getMainLooper()).post(new CompletionUpdate(videoPath));


        stopSelf();

    }

    /**
     * Carries one progress value to the main thread; the listener is looked up when the runnable
     * runs and is skipped if it is null.
     */
    class ProgressUpdate implements Runnable {
        private final int progress;

        ProgressUpdate(int progress) {
            this.progress = progress;
        }

        @Override
        public void run() {
            EncoderListener listener = app.getThemeConfig();
            if (listener != null)
                listener.onProgress(progress);
        }
    }

    class CompletionUpdate implements Runnable {
        CompletionUpdate(String videoPath) {
            outputPath = videoPath;
        }

        @Override
        public void run() {
            EncoderListener listener = app.getThemeConfig();
            if (listener != null) {
                // 100 is reported before onComplete, so the listener ends at full progress
                // whatever the last parsed value was.
                listener.onProgress(100f);
                listener.onComplete(outputPath);
            }
        }
    }

    public static void logLine(String str) {
    }
    /**
     * Opens the file, appends one line and closes it on each call, creating tempDir and video.txt
     * if they are missing; an IOException is only logged, and the line is then left out.
     */
    public static void appendToList(String fileName) {

        if (!TempFiles.tempDir.exists()) {
            TempFiles.tempDir.mkdirs();
        }
        File f = new File(TempFiles.tempDir, "video.txt");
        Log.d("FFMPEG", "File append " + fileName);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(f, true));
            out.append(fileName);
            out.newLine();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Turns ffmpeg's "time=hh:mm:ss.xx" output into a percentage of the total duration
    private int parseProgress(String str) {
        Matcher matcher = Pattern.compile(timePattern).matcher(str);
        if (!TextUtils.isEmpty(str) && str.contains("time=")) {
            int progressInLoop = 0;
            // Every match on the line is read and the last one wins. For time=00:00:09.50 with
            // totalDuration 19: 0 + 0 + 9.5 = 9.5 s, and (9.5 × 100) / 19 = 50.
            while (matcher.find()) {
                String timeText = matcher.group();
                timeText = timeText.substring(timeText.lastIndexOf('=') + 1);
                String[] split = timeText.split(":");
                final float hoursInSeconds = Float.valueOf(split[0]) * 60 * 60;
                final float minutesInSeconds = Float.valueOf(split[1]) * 60;
                final float seconds = Float.valueOf(split[2]);
                float totalSec = hoursInSeconds + minutesInSeconds + seconds;
                progressInLoop = (int) (((totalSec * 100) / (totalDuration)));
                Log.i("time", "progress:" + progressInLoop);
            }
            // A line holding "time=" but no full match leaves progressInLoop at 0, which is then
            // both stored and returned.
            lastProgress = progressInLoop;
            return progressInLoop;

        }
        return lastProgress;
    }

    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    @Override
    protected void onHandleIntent(Intent intent) {
        app = MyApp.getInstance();
        runFfmpeg();
    }
}
