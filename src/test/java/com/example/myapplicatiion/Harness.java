/*
 * Static helpers used by the Robolectric tests. backend starts StandInServer and publishes its
 * base URL as the firebase.database.url system property. home combines backend and grantStorage,
 * starts HomeActivity and blocks in waitFor until the settings arrive. Tests use waitFor for all
 * background work, because tasks posted to the main looper only run when the test idles it.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.example.myapplicatiion.preferences.PrefKeys;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.StandInServer;

/**
 * What the tests share: the stand-in back end (one per run, as RetrofitClient keeps its first
 * base URL), waiting for work that lands on the main looper, and the settings loaded the way the
 * app loads them, through HomeActivity.
 */
public class Harness {

    public static String backend() {
        String base = StandInServer.start(0);
        // The app reads this property to find the server, so it must be set before HomeActivity
        // starts.
        System.setProperty("firebase.database.url", base);
        return base;
    }

    public static void waitFor(Callable<Boolean> condition) {
        // Gives up after 60 seconds, checking the condition roughly every 20 ms.
        long end = System.currentTimeMillis() + 60000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idling runs the posted tasks first, so the condition sees their effects.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception from the condition becomes an assertion failure, so callers need not
            // declare checked exceptions.
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    public static Application grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions lets HomeActivity run its storage setup without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /**
     * Starts HomeActivity with storage granted and waits until it has read the settings into PrefKeys.
     */
    public static HomeActivity home() {
        backend();
        grantStorage();
        // Cleared first so the wait ends on this start's load, not on a value left over from an
        // earlier test.
        PrefKeys.assetBaseUrl = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> PrefKeys.assetBaseUrl != null);
        return home;
    }
}
