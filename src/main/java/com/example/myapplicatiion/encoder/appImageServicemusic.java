/*
 * Runs on IntentService's worker thread. For each cached picture it draws 30 frames into one
 * reused screen-sized bitmap and writes each frame as a numbered JPEG in TempFiles.tempDir. Each
 * frame's path is appended to MyApp.recentFiles. After each picture it posts a percentage to the
 * main thread for the listener MyApp returns from getThemeConfig. LyricalService is started only
 * after the last frame is written, so it sees the complete list.
 */
package com.example.myapplicatiion.encoder;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.myapplicatiion.MyApp;
import com.example.myapplicatiion.encoder.util.TempFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stage 1 of making a video: draws the frames of MyApp's cached pictures with the selected theme,
 * lists them in recentFiles and starts LyricalService, which joins them.
 */
public class appImageServicemusic extends IntentService {

    /**
     * LyricalService plays the frames at 30 / aspectRatio fps, so 30 frames show a picture for
     * aspectRatio seconds.
     */
    private static final int FRAMES_PER_PICTURE = 30;

    public appImageServicemusic() {
        super(appImageServicemusic.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyApp app = MyApp.getInstance();
        // The theme arrives as an enum name, so the extra must match a constant such as "Shine"
        // exactly, or valueOf throws.
        Theme theme = Theme.valueOf(intent.getStringExtra("selected_theme"));
        ArrayList<ImageModel> pictures = app.getCachedItems();
        // One bitmap and one canvas serve every frame, and each frame is drawn over the previous
        // one.
        Bitmap frame = Bitmap.createBitmap(MyApp.screenWidth, MyApp.screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Rect bounds = new Rect(0, 0, MyApp.screenWidth, MyApp.screenHeight);
        for (int p = 0; p < pictures.size(); p++) {
            Bitmap picture = BitmapFactory.decodeFile(pictures.get(p).imagePath);
            for (int f = 0; f < FRAMES_PER_PICTURE; f++) {
                // A null source rectangle takes the whole picture and stretches it to the screen
                // size, whatever its aspect ratio.
                canvas.drawBitmap(picture, null, bounds, theme.framePaint(f, FRAMES_PER_PICTURE));
                // Numbering runs on across pictures. Picture 1, frame 5 gives 1·30+5 = 35, which
                // is written as frame_0035.jpg. Four digits keep the names in order up to 10000
                // frames.
                File file = new File(TempFiles.tempDir, String.format("frame_%04d.jpg", p * FRAMES_PER_PICTURE + f));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    Log.e("appImageServicemusic", "Failed to write " + file, e);
                }
                app.recentFiles.add(file.getAbsolutePath());
            }
            // Freed once its 30 frames are written, so only one decoded picture is held at a time.
            picture.recycle();
            // A final copy for the Runnable. With 3 pictures it posts 33.3, then 66.7, then 100.
            final float progress = 100f * (p + 1) / pictures.size();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The listener is looked up on the main thread when the post runs, so null
                    // there means no screen is listening.
                    EncoderListener listener = app.getThemeConfig();
                    if (listener != null)
                        listener.onProgressStep(progress);
                }
            });
        }
        frame.recycle();
        startService(new Intent(this, LyricalService.class));
    }
}
