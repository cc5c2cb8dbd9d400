/*
 * Robolectric tests for GarageActivity driving the two video stages. Native graphics mode makes
 * the bitmaps really encode. garage(n) fills MyApp's cache with n solid-colour JPEGs and starts
 * the activity. The services the activity starts are taken from the shadow application and run by
 * hand with buildService. Harness.waitFor drains the main looper until the posted progress shows.
 * The full run calls ffprobe on the host, while the other tests swap the ffmpeg binary through the
 * ffmpeg.binary system property.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.example.myapplicatiion.encoder.ImageModel;
import com.example.myapplicatiion.encoder.LyricalService;
import com.example.myapplicatiion.encoder.appImageServicemusic;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/** Job 16: GarageActivity making videos with appImageServicemusic, LyricalService and ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GarageActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    File ext = Environment.getExternalStorageDirectory();

    GarageActivity garage(int pictures) throws Exception {
        // Clears what earlier calls left, so each round of videoMaking caches exactly n pictures.
        MyApp.getInstance().clearCaches();
        for (int i = 0; i < pictures; i++) {
            Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            // Each picture gets a full channel: i=0 gives 0xff0000ff (blue), i=1 gives 0xff00ff00
            // (green) and i=2 gives 0xffff0000 (red).
            b.eraseColor(0xff000000 | 0xff << 8 * i);
            // The name joins n and i, for example Pics/31.jpg for n=3, i=1, so the two rounds
            // write different files.
            File f = new File(ext, "Pics/" + pictures + i + ".jpg");
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            ImageModel m = new ImageModel();
            m.setImagePath(f.getPath());
            m.folderName = "Pics";
            MyApp.getInstance().addCachedItem(m);
        }
        return Robolectric.buildActivity(GarageActivity.class).setup().get();
    }

    Intent next(Callable<Intent> started) {
        // A one-slot array lets the lambda hand back the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] i = new Intent[1];
        Harness.waitFor(() -> (i[0] = started.call()) != null);
        return i[0];
    }

    String shown(GarageActivity a) {
        // Joins the title, the percentage text and the bar's progress with spaces, for example
        // "Process Running...(1/2) 100% 100".
        return a.txtTitProcess.getText() + " " + a.txtProgress.getText() + " " + a.proNum.getProgress();
    }

    @Test
    public void videoMaking() throws Exception {
        Harness.home();
        // The resource is a zip whose first entry becomes source.mp4 in the encoder's folder,
        // which Harness.home has already set up.
        try (ZipInputStream z = new ZipInputStream(getClass().getResourceAsStream("/backend/media/source.dat"))) {
            z.getNextEntry();
            Files.copy(z, new File(ext, PrefKeys.logDirectory + "/source.mp4").toPath());
        }
        for (int n = 2; n <= 3; n++) {
            GarageActivity a = garage(n);
            Intent s = shadowOf(app).getNextStartedService();
            assertEquals(appImageServicemusic.class.getName(), s.getComponent().getClassName());
            // Runs the first stage with the intent the activity sent, then waits until its last
            // progress post has reached the screen.
            Robolectric.buildService(appImageServicemusic.class, s).create().startCommand(0, 1);
            Harness.waitFor(() -> shown(a).equals("Process Running...(1/2) 100% 100"));
            // LyricalService is started by appImageServicemusic itself once the frames are
            // written.
            Intent l = next(() -> shadowOf(app).getNextStartedService());
            Robolectric.buildService(LyricalService.class, l).create().startCommand(0, 1);
            Harness.waitFor(() -> shown(a).contains("(2/2)"));
            Intent share = next(() -> shadowOf(a).getNextStartedActivity());
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            File out = new File(share.getStringExtra("url"));
            // The finished video lands in the folder_name_two folder, and its path travels in the
            // "url" extra.
            assertEquals(new File(ext, app.getString(R.string.folder_name_two)), out.getParentFile());
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getPath()).start();
            // ffprobe prints the duration in seconds. 3.3n − 1 expects 5.6 s for two pictures and
            // 8.9 s for three, with 0.2 s of slack.
            assertEquals(3.3 * n - 1, Double.parseDouble(new Scanner(p.getInputStream()).next()), 0.2);
            // The activity finishes itself after handing over to ShareActivity.
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void progressRules() throws Exception {
        // With /bin/echo as ffmpeg, each command ends at once without making a video, so only the
        // reading of the given lines is checked.
        System.setProperty("ffmpeg.binary", "/bin/echo");
        try {
            GarageActivity a = garage(0);
            // Each pair is a log line and the percentage it must show. A time of 12.50 gives 41%,
            // 45.00 gives 100%, and a line with no time or with N/A gives 0%.
            for (String[] c : new String[][]{{"time=00:00:12.50 bitrate", "41%"}, {"time=00:00:45.00 bitrate", "100%"}, {"bitrate", "0%"}, {"time=N/A bitrate", "0%"}}) {
                a.onComplete(c[0]);
                // onComplete starts an ffmpeg command, so the text is read only after that command
                // has ended.
                Harness.waitFor(() -> !a.ffmpeg.isFFmpegCommandRunning());
                assertEquals(c[1], a.txtProgress.getText().toString());
            }
        } finally {
            // Cleared in finally, so a failing case does not leave later tests running against
            // echo.
            System.clearProperty("ffmpeg.binary");
        }
        GarageActivity a = garage(0);
        // 50 still counts as stage 1 and shows it full. 51 switches the title to (2/2) and sets
        // both the text and the bar back to 0.
        a.onProgress(50);
        assertEquals("Process Running...(1/2) 100% 100", shown(a));
        a.onProgress(51);
        assertEquals("Process Running...(2/2) 0% 0", shown(a));
    }

    @Test
    public void noFfmpeg() throws Exception {
        System.setProperty("ffmpeg.binary", "/no/ffmpeg");
        try {
            GarageActivity a = garage(0);
            // A missing binary makes the activity show this dialog as soon as it starts.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Device not supported", shadowOf(d).getMessage());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(a.isFinishing());
            // An empty intent makes LyricalService fail. The error toast shows, and the activity's
            // title stays on stage 1.
            Robolectric.buildService(LyricalService.class, new Intent()).create().startCommand(0, 1);
            Harness.waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Process Running...(1/2)", a.txtTitProcess.getText().toString());
        } finally {
            System.clearProperty("ffmpeg.binary");
        }
    }

    @Test
    public void backAsks() throws Exception {
        GarageActivity a = garage(0);
        // Back opens a dialog each time. Exit only dismisses it and leaves the activity running,
        // while rate dismisses it and finishes the activity.
        for (int id : new int[]{R.id.txt_exit, R.id.txt_rate}) {
            a.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
            assertEquals(id == R.id.txt_rate, a.isFinishing());
        }
    }
}
