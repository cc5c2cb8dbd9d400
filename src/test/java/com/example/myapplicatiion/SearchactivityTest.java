/*
 * Tests the search screen, which is started with the query under PrefKeys.searchKey and fills the
 * shared video adapter from Harness data. setUp runs Harness.home before each test. start builds
 * the activity for a query, rows fetches its VideoAdaptercategory, and click presses a view and
 * then idles the main looper. Tests cover paging and re-searching, the no-result and offline
 * panels, playing a row, a failed download and the hand-off to the gallery.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.myapplicatiion.category.VideoAdaptercategory;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.mbit.lyrically.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SearchactivityTest {

    @Before
    public void setUp() {
        Harness.home();
    }

    private Searchactivity start(String query) {
        Intent i = new Intent().putExtra(PrefKeys.searchKey, query);
        return Robolectric.buildActivity(Searchactivity.class, i).setup().get();
    }

    private static VideoAdaptercategory rows(Searchactivity a) {
        return (VideoAdaptercategory) a.rvVideo.getAdapter();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void search() {
        Searchactivity a = start("love");
        // The first page for love is 11 rows with a null at index 7; scrolling to the end loads a
        // second page up to 16, ending with Love Song 1.
        Harness.waitFor(() -> rows(a).getItemCount() == 11);
        assertEquals("Love Song 14", rows(a).videos.get(0).title);
        assertNull(rows(a).videos.get(7));
        assertEquals(View.VISIBLE, a.rlView.getVisibility());
        a.rvVideo.scrollToPosition(10);
        Harness.waitFor(() -> rows(a).getItemCount() == 16);
        assertEquals("Love Song 1", rows(a).videos.get(15).title);
        // Cancel clears the text and hides itself; searching with the empty box then leaves the
        // progress dialog hidden.
        click(a.imgCancel);
        assertEquals("", a.etSearch.getText().toString());
        assertEquals(View.INVISIBLE, a.imgCancel.getVisibility());
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(a.progressDialog.isShowing());
        // A new query replaces the results with the four rows for sad.
        a.etSearch.setText("sad");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> rows(a).getItemCount() == 4);
        click(a.imgBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void noResultAndOffline() {
        Searchactivity a = start("zzz");
        // A query with no hits shows the error panel titled No Result without an action. An
        // offline start shows No Internet with a Try Again action, which reloads once the network
        // is back.
        Harness.waitFor(() -> a.llErrorInfo.getVisibility() == View.VISIBLE);
        assertEquals("No Result", a.txtErrorTitle.getText().toString());
        assertEquals(View.GONE, a.txtErrorAction.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Searchactivity b = start("sad");
        assertEquals("No Internet", b.txtErrorTitle.getText().toString());
        assertEquals("Try Again", b.txtErrorAction.getText().toString());
        shadowOf(cm).setActiveNetworkInfo(net);
        click(b.txtErrorAction);
        Harness.waitFor(() -> rows(b).getItemCount() == 4);
        assertEquals(View.VISIBLE, b.rlView.getVisibility());
    }

    @Test
    public void playRowWithoutCategoryAmongOthers() {
        Searchactivity a = start("2");
        Harness.waitFor(() -> rows(a).getItemCount() == 5);
        // Scrolling 150 px lays out row 2, which carries a category id; row 1's play button must
        // build its video URL from magicAssetBaseUrl.
        a.rvVideo.scrollBy(0, 150);
        assertNotNull(a.rvVideo.findViewHolderForAdapterPosition(2));
        assertEquals("Magic Effect 2", rows(a).videos.get(1).title);
        assertNotNull(rows(a).videos.get(2).categoryId);
        click(a.rvVideo.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_play));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PrefKeys.magicAssetBaseUrl + "magic_effect_2/sample.mp4", i.getStringExtra("video"));
    }

    @Test
    public void downloadFails() {
        Searchactivity a = start("friendship");
        // Calls downloadVideo directly with fresh progress and create views and a URL under a
        // missing folder. On failure it must show the toast, show create again and hide the
        // progress view.
        CircularProgressIndicator progress = new CircularProgressIndicator(a);
        TextView create = new TextView(a);
        create.setVisibility(View.GONE);
        a.downloadVideo(PrefKeys.assetBaseUrl + "missing/source.dat", progress, create);
        Harness.waitFor(() -> "Download fails".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, create.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void create() {
        Searchactivity a = start("friendship");
        // Waits until row 0 is laid out before pressing its create button. As in PlayactivityTest,
        // the source lands in logDirectory as source.mp4 before GalleryActivity opens.
        Harness.waitFor(() -> a.rvVideo.findViewHolderForAdapterPosition(0) != null);
        click(a.rvVideo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_create));
        Harness.waitFor(a::isFinishing);
        assertEquals(GalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStorageDirectory(), PrefKeys.logDirectory + "/source.mp4").exists());
    }
}
