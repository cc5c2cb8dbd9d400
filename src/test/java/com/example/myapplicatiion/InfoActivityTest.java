/*
 * Drives the privacy-consent screen under Robolectric. start builds and sets up a fresh
 * InfoActivity. click presses a view and advances the main looper clock. assertHomeOpened checks
 * that HomeActivity was launched and the screen is finishing. One test walks the accepted path;
 * the other shows that Go without the tick only shows a toast.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.myapplicatiion.preferences.PrefKeys;
import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private static InfoActivity start() {
        return Robolectric.buildActivity(InfoActivity.class).setup().get();
    }

    private static void click(InfoActivity a, int id) {
        a.findViewById(id).performClick();
        // Advances the paused looper by 150 ms rather than only idling, so work posted with a
        // short delay after the click also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    private static void assertHomeOpened(InfoActivity a) {
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyGate() {
        InfoActivity a = start();
        click(a, R.id.ll_privacy);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://policy-pages.example/2020/07/privacypolicy.html", page.getDataString());
        // The policy row opens a view intent in a browser, and the checkbox tick is what lets Go
        // proceed.
        click(a, R.id.cb_privacy);
        click(a, R.id.txt_go);
        assertTrue(a.prefs.loadBoolean(PrefKeys.privacyAcceptKey));
        assertHomeOpened(a);
        // A second, newly built activity goes straight to HomeActivity, so the accepted flag
        // stored in prefs outlives the first instance and skips the gate.
        assertHomeOpened(start());
    }

    @Test
    public void goUntickedOnlyToasts() {
        InfoActivity a = start();
        click(a, R.id.txt_go);
        assertEquals("Please accept privacy policy", ShadowToast.getTextOfLatestToast());
        // Nothing is started, the screen is not finishing, and the flag stays false, so an
        // unticked Go changes no state.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertFalse(a.prefs.loadBoolean(PrefKeys.privacyAcceptKey));
    }
}
