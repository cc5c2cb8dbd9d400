/*
 * Tests the player screen, built with an intent that carries a video URL, a source path and a
 * display name under the Harness asset base. setUp clears the FileProvider cache through
 * ShareActivityTest and then builds the activity. sent unwraps the chooser started for a result
 * into the inner share intent. Tests cover playback start, download and share, and the create flow
 * that hands off to the gallery.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.example.myapplicatiion.preferences.PrefKeys;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.lyrically.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PlayactivityTest {

    private Playactivity a;
    private String dir;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity is built, since a path root cached by an earlier test could
        // point at another storage root and give wrong content URIs.
        ShareActivityTest.freshFileProvider();
        Harness.home();
        dir = PrefKeys.assetBaseUrl + "love_song_1/";
        Intent i = new Intent().putExtra("video", dir + "sample.mp4").putExtra("path", dir + "source.dat").putExtra("name", "Love Song 1");
        a = Robolectric.buildActivity(Playactivity.class, i).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private Intent sent() {
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void play() {
        assertEquals("Love Song 1", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        PlayerView view = a.findViewById(R.id.player_view);
        assertEquals(dir + "sample.mp4", view.getPlayer().getMediaSource().getUri().toString());
        // 3 is the ExoPlayer ready state; the loading dialog stays the latest dialog but is hidden
        // once the player is ready.
        assertEquals(3, view.getPlayer().getPlaybackState());
        assertSame(a.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void download() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // Offline, the download button only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(R.id.img_download);
        assertEquals("Please start internet", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(net);
        click(R.id.img_download);
        // Online, the file is written to the saved folder as Love_Song_1.mp4, with the spaces in
        // the name turned into underscores. Progress reaches 100 and a share chooser is started
        // for a result.
        Harness.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        File saved = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.folder_saved_name) + "/Love_Song_1.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/media/sample.mp4")), Files.readAllBytes(saved.toPath()));
        assertEquals(100.0, a.cvProgressShare.getProgress(), 0);
        Uri uri = sent().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.mbit.lyrically.provider/external/LyricalCreation/Love_Song_1.mp4", uri.toString());
        // A second tap shares the same content URI again.
        click(R.id.img_download);
        assertEquals(uri, sent().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void create() {
        click(R.id.ll_createImg);
        // Create copies the source into logDirectory as source.mp4, then opens GalleryActivity and
        // finishes.
        Harness.waitFor(a::isFinishing);
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStorageDirectory(), PrefKeys.logDirectory + "/source.mp4").exists());
    }
}
