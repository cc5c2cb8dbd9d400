/*
 * Exercises the catalogue activity end to end under Robolectric, against data served after
 * Harness.home. Static helpers share the setup. start builds the activity and waits for the first
 * page headed by Love Song 14. videos reads the list held by the video adapter. titles strips the
 * common prefix so page orders compare as short strings. click presses a view and idles the main
 * looper. Some tests change global state, such as the active network or PrefKeys fields, and put
 * it back.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.example.myapplicatiion.category.VideoAdaptercategory;
import com.example.myapplicatiion.model.VideoListResponse;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 7-11: the catalogue screen (categories, paging, sort sheet, search box, drawer). */
@RunWith(RobolectricTestRunner.class)
public class OtheractivityTest {

    /**
     * Connectivity service of the Robolectric application; tests swap its active network info
     * through the shadow to act as offline.
     */
    static ConnectivityManager cm() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Reads the adapter's videos field directly, so the adapter on rvVideo must be a
     * VideoAdaptercategory or the cast fails.
     */
    static List<VideoListResponse.VideoItem> videos(Otheractivity a) {
        return ((VideoAdaptercategory) a.rvVideo.getAdapter()).videos;
    }

    static Otheractivity start() {
        Harness.home();
        Otheractivity a = Robolectric.buildActivity(Otheractivity.class).setup().get();
        // The first page is ready only when it has rows and is headed by Love Song 14, the default
        // order that later asserts assume.
        Harness.waitFor(() -> videos(a).size() > 0 && "Love Song 14".equals(videos(a).get(0).title));
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Otheractivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Works only for positions already laid out; findViewHolderForAdapterPosition returns null for
     * rows not bound, and this would then throw.
     */
    static View row(androidx.recyclerview.widget.RecyclerView rv, int i, int id) {
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    static List<String> titles(Otheractivity a) {
        List<String> t = new ArrayList<>();
        for (VideoListResponse.VideoItem v : videos(a)) {
            // Null entries stay null so their positions show in the expected lists; for example
            // Love Song 9 becomes "9".
            t.add(v == null ? null : v.title.replace("Love Song ", ""));
        }
        return t;
    }

    @Test
    public void catalogue() {
        Otheractivity a = start();
        // Three category rows; only the selected one, index 0 at start, shows its underline view.
        assertEquals(3, a.rvCate.getAdapter().getItemCount());
        assertEquals("Love", ((TextView) row(a.rvCate, 0, R.id.txt_cate)).getText().toString());
        assertEquals(View.VISIBLE, row(a.rvCate, 0, R.id.view_line).getVisibility());
        assertEquals(View.INVISIBLE, row(a.rvCate, 1, R.id.view_line).getVisibility());
        // The first page holds eleven entries: ten songs plus one null row at index 7.
        assertEquals(Arrays.asList("14", "13", "12", "11", "10", "9", "8", null, "7", "6", "5"), titles(a));

        // Selecting category 1 reloads the list with that category's four videos and moves the
        // underline to row 1.
        a.rvCate.findViewHolderForAdapterPosition(1).itemView.performClick();
        Harness.waitFor(() -> videos(a).size() == 4 && "2".equals(videos(a).get(0).categoryId));
        assertEquals(View.VISIBLE, row(a.rvCate, 1, R.id.view_line).getVisibility());

        // With no active network, tapping category 2 only shows a toast, and the list keeps the
        // previous category's videos, headed by Sad Song 4.
        shadowOf(cm()).setActiveNetworkInfo(null);
        a.rvCate.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Sad Song 4", videos(a).get(0).title);
    }

    @Test
    public void paging() {
        Otheractivity a = start();
        // Scrolling to the last loaded row loads the next page, growing the list from 11 to 16
        // entries, again with a null row, now at index 14.
        a.rvVideo.scrollToPosition(10);
        Harness.waitFor(() -> videos(a).size() == 16);
        assertEquals(Arrays.asList("14", "13", "12", "11", "10", "9", "8", null, "7", "6", "5", "4", "3", "2", null, "1"), titles(a));
    }

    @Test
    public void sortSheet() {
        Otheractivity a = start();
        // keys, rows and marks are parallel arrays indexed by pick; saved starts at 1, the latest
        // entry, which the sheet marks before any choice is made.
        String[] keys = {"popular", "latest", "random"};
        int[] rows = {R.id.ll_popular, R.id.ll_latest, R.id.ll_rendom};
        int[] marks = {R.id.img_one, R.id.img_two, R.id.img_third};
        int saved = 1;
        // Picks popular, then random, then latest. Each round reopens the sheet and checks that
        // only the last saved mark is visible. It then checks that choosing a row closes the sheet
        // and stores its key under videoTypeKey.
        for (int pick : new int[]{0, 2, 1}) {
            click(a, R.id.img_sort);
            Dialog sheet = ShadowDialog.getLatestDialog();
            for (int i = 0; i < 3; i++) {
                assertEquals(i == saved ? View.VISIBLE : View.INVISIBLE, sheet.findViewById(marks[i]).getVisibility());
            }
            sheet.findViewById(rows[pick]).performClick();
            assertFalse(sheet.isShowing());
            assertEquals(keys[pick], a.prefs.loadString(PrefKeys.videoTypeKey));
            saved = pick;
            // Each pick reloads the list behind the progress dialog; waiting for it to hide makes
            // sure the new order is in place.
            Harness.waitFor(() -> !a.progressDialog.isShowing());
            // Only the popular order is checked in full, including its second page after paging;
            // random has no fixed order to compare.
            if (pick == 0) {
                assertEquals(Arrays.asList("12", "4", "7", "3", "10", "13", "5", null, "8", "1", "9"), titles(a));
                a.rvVideo.scrollToPosition(10);
                Harness.waitFor(() -> videos(a).size() == 16);
                assertEquals(Arrays.asList("12", "4", "7", "3", "10", "13", "5", null, "8", "1", "9", "14", "6", "2", null, "11"), titles(a));
            }
        }
        // Ending on latest brings back the default order, headed by Love Song 14.
        assertEquals("Love Song 14", videos(a).get(0).title);
    }

    @Test
    public void searchBox() {
        Otheractivity a = start();
        // Spaces around the query are trimmed before it is passed to Searchactivity, and the box
        // is cleared after launching; a blank query launches nothing.
        a.etSearch.setText(" sad ");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Searchactivity.class.getName(), i.getComponent().getClassName());
        assertEquals("sad", i.getStringExtra(PrefKeys.searchKey));
        assertEquals("", a.etSearch.getText().toString());
        a.etSearch.setText("  ");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void drawer() {
        Otheractivity a = start();
        click(a, R.id.img_action);
        // The drawer opens with an animation. The loop steps the clock 20 ms and calls
        // computeScroll, up to 50 times (about one second), until the drawer reports open.
        for (int k = 0; k < 50 && !a.drawerLayout.isDrawerOpen(GravityCompat.START); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            a.drawerLayout.computeScroll();
        }
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(a, R.id.ll_share);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Both rate and the update offer open the store details page for this package.
        String market = "market://details?id=" + a.getPackageName();
        click(a, R.id.ll_rate);
        assertEquals(market, shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.ll_privacy);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().startsWith("https://"));
        // isUpdate must be 1 for the update check. latestVersion is saved here and put back
        // afterwards so other tests see its first value.
        assertEquals(1, PrefKeys.isUpdate);
        int limit = PrefKeys.latestVersion;
        // With latestVersion set to 2 an update is offered through the store page; with 1 nothing
        // starts and the up-to-date toast appears.
        PrefKeys.latestVersion = 2;
        click(a, R.id.check_update);
        assertEquals(market, shadowOf(a).getNextStartedActivity().getDataString());
        PrefKeys.latestVersion = 1;
        click(a, R.id.check_update);
        // Restored ahead of the remaining asserts, so their failure would not leave the altered
        // value behind.
        PrefKeys.latestVersion = limit;
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Your app is UpToDate", ShadowToast.getTextOfLatestToast());
        // Both the drawer entry and the toolbar icon open SavedStatusActivity.
        for (int id : new int[]{R.id.ll_mycreation, R.id.img_mycreation}) {
            click(a, id);
            assertEquals(SavedStatusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void categoryErrorStatus() {
        Harness.home();
        String token = PrefKeys.token;
        // A wrong token drives the category request down its error path; the progress dialog must
        // be the latest dialog and later hide, and finally restores the token either way.
        PrefKeys.token = "wrong";
        try {
            Otheractivity a = Robolectric.buildActivity(Otheractivity.class).setup().get();
            assertSame(a.progressDialog, ShadowDialog.getLatestDialog());
            Harness.waitFor(() -> !a.progressDialog.isShowing());
        } finally {
            PrefKeys.token = token;
        }
    }

    @Test
    public void errorPanelReloads() {
        Harness.home();
        NetworkInfo net = cm().getActiveNetworkInfo();
        // Starting offline shows the error panel instead of data. Bringing the network back and
        // tapping the error action reloads the 11-row first page and swaps the panels back.
        shadowOf(cm()).setActiveNetworkInfo(null);
        Otheractivity a = Robolectric.buildActivity(Otheractivity.class).setup().get();
        assertEquals(View.VISIBLE, a.llErrorInfo.getVisibility());
        assertEquals(View.GONE, a.llData.getVisibility());
        shadowOf(cm()).setActiveNetworkInfo(net);
        click(a, R.id.txt_errorAction);
        Harness.waitFor(() -> videos(a).size() == 11);
        assertEquals(View.VISIBLE, a.llData.getVisibility());
        assertEquals(View.GONE, a.llErrorInfo.getVisibility());
    }
}
