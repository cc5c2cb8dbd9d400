/*
 * Robolectric tests for HomeActivity. They cover the storage folders, the storage permission flow,
 * and loading remote settings into PrefKeys from the server Harness starts. They also cover the
 * no-internet panel and its retry, the dialog a notification opens through InfoActivity, and the
 * home screen buttons with the exit dialog. Tests that need settings wait for
 * PrefKeys.assetBaseUrl to become non-null; tests that need no server take the network away
 * through the shadow ConnectivityManager. PrefKeys fields are static and outlive a test, so each
 * test resets the ones it checks before starting the activity.
 */
package com.example.myapplicatiion;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplicatiion.preferences.PrefKeys;
import com.example.myapplicatiion.preferences.PrefsHelper;
import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Listed in the order HomeActivity requests them, and the grant arrays below follow the same
     * order, so STORAGE[1] is the write permission.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static File storage(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /**
     * Takes a string resource id, since the app names its output folders through resources.
     */
    private static File folder(int name) {
        return storage(RuntimeEnvironment.getApplication().getString(name));
    }

    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertView(Intent i, String uri) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(uri, i.getDataString());
    }

    /**
     * Only one of the two panels is shown at a time. true expects llNoInt visible and llInfo gone;
     * false expects the reverse.
     */
    private static void assertPanel(HomeActivity h, boolean noInternet) {
        assertEquals(noInternet, h.llNoInt.getVisibility() == View.VISIBLE);
        assertEquals(noInternet, h.llInfo.getVisibility() == View.GONE);
    }

    private static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Test
    public void storageSetup() throws Exception {
        // Both output folders start with a video in them, to show which folder the start-up
        // empties.
        folder(R.string.folder_name).mkdirs();
        folder(R.string.folder_name_two).mkdirs();
        File old = new File(folder(R.string.folder_name), "old.mp4");
        File kept = new File(folder(R.string.folder_name_two), "kept.mp4");
        assertTrue(old.createNewFile() && kept.createNewFile());
        // as on a first install, where the start ran before storage was granted
        assertTrue(storage(PrefKeys.logDirectory).delete() && storage(".systemData").delete());
        // home grants storage, so the storage setup that was skipped now runs.
        Harness.home();
        // folder_name is emptied but kept, while folder_name_two keeps its file.
        assertArrayEquals(new String[0], folder(R.string.folder_name).list());
        assertTrue(kept.exists());
        // Both images are copied with content, not just created empty.
        assertTrue(new File(storage(PrefKeys.logDirectory), "watermark.png").length() > 0);
        assertTrue(new File(storage(PrefKeys.logDirectory), "overlay.png").length() > 0);
    }

    @Test
    public void permissionResult() {
        // With no network the activity skips the settings load, so only the permission flow runs.
        network().setActiveNetworkInfo(null);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PermissionsRequest first = shadowOf(h).getLastRequestedPermission();
        assertArrayEquals(STORAGE, first.requestedPermissions);
        // Empty arrays, as when the request is cancelled, neither repeat the request nor create
        // folders.
        h.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertSame(first, shadowOf(h).getLastRequestedPermission());
        assertFalse(folder(R.string.folder_name).exists());
        // A rationale of true with write denied means the user may still be asked, so a new
        // request with code 1 goes out.
        shadowOf(h.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        h.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        PermissionsRequest again = shadowOf(h).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(STORAGE, again.requestedPermissions);
        assertEquals(1, again.requestCode);
        assertFalse(folder(R.string.folder_name).exists());
        // "don't ask again": no more requests
        shadowOf(h.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], false);
        h.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertSame(again, shadowOf(h).getLastRequestedPermission());
        // Once both permissions are granted, no new request follows and the folders and
        // overlay.png are created right away.
        h.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertSame(again, shadowOf(h).getLastRequestedPermission());
        assertTrue(folder(R.string.folder_name).isDirectory());
        assertTrue(new File(storage(PrefKeys.logDirectory), "overlay.png").exists());
    }

    @Test
    public void remoteSettings() {
        // Reset so the values checked below can only come from this load.
        PrefKeys.baseUrl = PrefKeys.magicAssetBaseUrl = PrefKeys.token = null;
        PrefKeys.isUpdate = PrefKeys.latestVersion = 0;
        HomeActivity h = Harness.home();
        String base = System.getProperty("firebase.database.url");
        // Each URL is the server base plus a fixed suffix: "api/", "files/" or "magic/".
        assertEquals(base + "api/", PrefKeys.baseUrl);
        assertEquals(base + "files/", PrefKeys.assetBaseUrl);
        assertEquals(base + "magic/", PrefKeys.magicAssetBaseUrl);
        // The token and both version numbers are the values the server serves.
        assertEquals("stand-in-token-5c1e", PrefKeys.token);
        assertEquals(1, PrefKeys.isUpdate);
        assertEquals(1, PrefKeys.latestVersion);
        // Once loading ends, the progress dialog is gone and the info panel shows.
        assertFalse(h.progressDialog.isShowing());
        assertPanel(h, false);
    }

    @Test
    public void offlineThenTryAgain() {
        Harness.backend();
        ShadowConnectivityManager net = network();
        // The active network is saved while it is still present, so it can be restored after the
        // offline start.
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertPanel(h, true);
        net.setActiveNetworkInfo(online);
        // Reset so the wait detects the retry's load rather than an earlier value.
        PrefKeys.assetBaseUrl = null;
        // txt_tryagain runs the network check and the settings load again, now with the network
        // back.
        click(h.getWindow().getDecorView(), R.id.txt_tryagain);
        Harness.waitFor(() -> PrefKeys.assetBaseUrl != null);
        assertPanel(h, false);
    }

    @Test
    public void databaseErrorShowsPanel() throws Exception {
        String base = Harness.backend();
        int port;
        // Opening and closing a ServerSocket on port 0 yields a free port, so nothing answers at
        // that address and the load fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("firebase.database.url", "http://127.0.0.1:" + port + "/");
        try {
            HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // A failed load must still hide the progress dialog and then show the no-internet
            // panel.
            Harness.waitFor(() -> !h.progressDialog.isShowing());
            assertPanel(h, true);
        } finally {
            // Restored so later tests in the run reach the server again.
            System.setProperty("firebase.database.url", base);
        }
    }

    /**
     * Starts the app the way a notification tap does. The launch intent carries isData, noti_name
     * and noti_url to InfoActivity, and the HomeActivity it starts next is built from the
     * forwarded intent.
     */
    private static HomeActivity notified() {
        Harness.backend();
        Application app = Harness.grantStorage();
        // Saved as accepted before InfoActivity starts, because the forward to HomeActivity below
        // expects it.
        new PrefsHelper(app).saveBoolean(PrefKeys.privacyAcceptKey, true);
        PrefKeys.assetBaseUrl = null;
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("isData", true).putExtra("noti_name", "Love Song 1").putExtra("noti_url", "love_song_1");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, launcher).setup().get();
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class, next(info)).setup().get();
        Harness.waitFor(() -> PrefKeys.assetBaseUrl != null);
        return h;
    }

    private static void assertPlayer(HomeActivity h) {
        Intent i = next(h);
        assertEquals(Playactivity.class.getName(), i.getComponent().getClassName());
        // Both URLs are assetBaseUrl plus noti_url plus a file name: sample.mp4 to play,
        // source.dat for the source.
        assertEquals(PrefKeys.assetBaseUrl + "love_song_1/sample.mp4", i.getStringExtra("video"));
        assertEquals(PrefKeys.assetBaseUrl + "love_song_1/source.dat", i.getStringExtra("path"));
    }

    @Test
    public void notificationDialog() {
        HomeActivity h = notified();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Love Song 1", ((TextView) d.findViewById(R.id.txt_vidName)).getText().toString());
        // The thumbnail loads in the background, so the test waits until the image view has a
        // drawable.
        Harness.waitFor(() -> ((ImageView) d.findViewById(R.id.img_thumb)).getDrawable() != null);
        click(d.getWindow().getDecorView(), R.id.ll_play);
        assertFalse(d.isShowing());
        assertPlayer(h);
        // Each button needs a fresh start, because the dialog closes after any click.
        h = notified();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_create);
        assertPlayer(h);
        h = notified();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_close);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Close starts nothing, and the three notification extras are removed from the activity's
        // intent.
        assertNull(next(h));
        for (String key : Arrays.asList("isData", "noti_name", "noti_url")) {
            assertFalse(h.getIntent().hasExtra(key));
        }
    }

    @Test
    public void homeButtons() {
        HomeActivity h = Harness.home();
        View root = h.getWindow().getDecorView();
        // Both store links end in details?id= followed by the package name.
        String store = "details?id=" + h.getPackageName();
        click(root, R.id.img_lyrical);
        assertEquals(Otheractivity.class.getName(), next(h).getComponent().getClassName());
        click(root, R.id.img_creation);
        assertEquals(SavedStatusActivity.class.getName(), next(h).getComponent().getClassName());
        click(root, R.id.ll_share);
        // Share wraps an ACTION_SEND text/plain intent in a chooser, and its text ends with the
        // store web link.
        Intent chooser = next(h);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/" + store));
        click(root, R.id.ll_allapp);
        // All apps opens the store's web page, while rate opens the market: URI for this package.
        assertView(next(h), "https://play.google.com/store/apps/" + store);
        click(root, R.id.ll_rate);
        assertView(next(h), "market://" + store);
        // Back does not finish the activity; it opens the exit dialog. The dialog's rate button
        // opens the store, and its exit button finishes the activity.
        h.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(h.isFinishing());
        click(exit.getWindow().getDecorView(), R.id.txt_rate);
        assertView(next(h), "market://" + store);
        h.onBackPressed();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_exit);
        assertTrue(h.isFinishing());
    }
}
