/*
 * Tests the share screen, built with a url extra pointing at a 2048-byte v.mp4 in external
 * storage. setUp clears the FileProvider path cache first, and the other tests call
 * freshFileProvider for the same reason. By index, the four share buttons map to three target app
 * packages and one generic share. Each must send the file's content URI, or show a toast when no
 * app can take the intent.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.mbit.lyrically.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private static final int[] BUTTONS = {R.id.img_wa, R.id.img_fa, R.id.img_insta, R.id.img_more};
    private ShareActivity a;
    private File video;

    /**
     * Empties FileProvider's private static sCache map by reflection, so a path strategy cached
     * against an earlier test's storage root is not reused; this depends on that field name in the
     * androidx class.
     */
    static void freshFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        freshFileProvider();
        video = new File(Environment.getExternalStorageDirectory(), "v.mp4");
        Files.write(video.toPath(), new byte[2048]);
        a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("url", video.getPath())).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void share() {
        assertEquals(video.getPath(), a.videoplayer.url);
        assertTrue(a.videoplayer.playing);
        String[] targets = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < 4; i++) {
            click(BUTTONS[i]);
            Intent send = shadowOf(a).getNextStartedActivity();
            // Index 2 is sent directly; the others come wrapped in a chooser whose EXTRA_INTENT
            // holds the send intent.
            if (i != 2) {
                assertEquals(Intent.ACTION_CHOOSER, send.getAction());
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The last button sends with no package set, so any app may handle it.
            assertEquals(targets[i], send.getPackage());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content://com.mbit.lyrically.provider/external/v.mp4", uri.toString());
        }
    }

    @Test
    public void noUrl() {
        // Without a url extra the player is left with a null url.
        ShareActivity b = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("other", 1)).setup().get();
        assertNull(b.videoplayer.url);
    }

    @Test
    public void missingApp() {
        // checkActivities(true) makes starting an unresolvable intent fail, so each button takes
        // its error path and shows its own toast, and nothing is started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] toasts = {"Please install whatsapp first", "Please install facebook first", "Please install instagram first", "Something went wrong"};
        for (int i = 0; i < 4; i++) {
            click(BUTTONS[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
