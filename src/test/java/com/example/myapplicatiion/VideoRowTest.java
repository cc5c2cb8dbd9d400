package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.example.myapplicatiion.preferences.PrefKeys;
import com.mbit.lyrically.R;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Job 12: a video row's play and create, the zip check and the play-click counter. */
@RunWith(RobolectricTestRunner.class)
public class VideoRowTest {

    static File logDir() {
        return new File(Environment.getExternalStorageDirectory(), PrefKeys.logDirectory);
    }

    static String started(Otheractivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void play() {
        Otheractivity a = OtheractivityTest.start();
        OtheractivityTest.row(a.rvVideo, 0, R.id.card_play).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Playactivity.class.getName(), i.getComponent().getClassName());
        String dir = PrefKeys.assetBaseUrl + "love_song_14/";
        assertEquals(dir + "sample.mp4", i.getStringExtra("video"));
        assertEquals(dir + "source.dat", i.getStringExtra("path"));
        assertEquals("Love Song 14", i.getStringExtra("name"));
    }

    @Test
    public void playClickCounter() {
        Otheractivity a = OtheractivityTest.start();
        View play = OtheractivityTest.row(a.rvVideo, 1, R.id.card_play);
        a.prefs.saveInt("numClick", 0);
        for (int expected : new int[]{1, 2, 1}) {
            play.performClick();
            assertEquals(Playactivity.class.getName(), started(a));
            assertEquals(expected, a.prefs.loadInt("numClick"));
        }
        android.net.NetworkInfo net = OtheractivityTest.cm().getActiveNetworkInfo();
        shadowOf(OtheractivityTest.cm()).setActiveNetworkInfo(null);
        play.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        assertEquals(1, a.prefs.loadInt("numClick"));
        shadowOf(OtheractivityTest.cm()).setActiveNetworkInfo(net);
        for (int cat = 1; cat < 3; cat++) {
            a.rvCate.findViewHolderForAdapterPosition(cat).itemView.performClick();
            OtheractivityTest.idle();
            assertEquals(2, a.prefs.loadInt("numClick"));
        }
    }

    @Test
    public void create() {
        Otheractivity a = OtheractivityTest.start();
        OtheractivityTest.row(a.rvVideo, 0, R.id.txt_create).performClick();
        Harness.waitFor(() -> new File(logDir(), "source.mp4").exists());
        assertEquals(GalleryActivity.class.getName(), started(a));
    }

    @Test
    public void zipEntryOutsideRefused() throws Exception {
        Otheractivity a = OtheractivityTest.start();
        File zip = new File(Environment.getExternalStorageDirectory(), "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"ok.txt", "../evil.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
            }
        }
        a.downloadAndExtract(zip.toURI().toString(), new CircularProgressIndicator(a), new TextView(a));
        Harness.waitFor(() -> new File(logDir(), "source.zip").exists());
        assertFalse(new File(logDir(), "ok.txt").exists());
        assertFalse(new File(logDir().getParentFile(), "evil.txt").exists());
        assertNull(started(a));
    }
}
