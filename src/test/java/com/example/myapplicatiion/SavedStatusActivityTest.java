/*
 * Tests the saved-videos list, which reads files from the folder named by folder_name_two on
 * external storage. start clears the FileProvider cache and builds the activity. click idles the
 * main looper so rows are laid out, presses a view inside a row, then idles again for posted work.
 * Tests cover listing and filtering, opening, sharing and deleting rows, a dot in the storage root
 * path, and an empty folder.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedStatusActivityTest {

    private SavedStatusActivity a;

    private void start() throws Exception {
        ShareActivityTest.freshFileProvider();
        a = Robolectric.buildActivity(SavedStatusActivity.class).setup().get();
    }

    private void click(int row, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedList() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.folder_name_two));
        dir.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.txt", "small.mp4"}) {
            // small.mp4 gets 1024 bytes and the others 1025; the expected list drops c.txt and
            // small.mp4, leaving a.mp4 and b.mp4.
            Files.write(new File(dir, name).toPath(), new byte[name.startsWith("s") ? 1024 : 1025]);
        }
        List<String> expected = new ArrayList<>();
        File[] files = dir.listFiles();
        // Expected order is the reverse of listFiles order, which savedPaths must match exactly.
        for (int i = files.length - 1; i >= 0; i--) {
            if (!files[i].getName().startsWith("s") && files[i].getName().endsWith(".mp4")) {
                expected.add(files[i].getPath());
            }
        }
        start();
        assertEquals(expected, a.savedPaths);
        assertEquals(View.VISIBLE, a.dataLayout.getVisibility());
        assertEquals(View.GONE, a.noDataLayout.getVisibility());

        // Tapping a row's image opens ShareActivity with that file's path as the url extra.
        click(0, R.id.iv_creationimage);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(expected.get(0), next.getStringExtra("url"));
        // Row share wraps a send intent in a chooser; its stream URI is the provider's external
        // root followed by folder and file name.
        click(1, R.id.imgShare);
        Uri uri = shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.mbit.lyrically.provider/external/" + dir.getName() + "/" + new File(expected.get(1)).getName(), uri.toString());

        // txt_exit in the confirm dialog cancels, so both rows remain.
        click(0, R.id.imgDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit).performClick();
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // txt_rate confirms. Each round deletes the current head file and shrinks the adapter by
        // one, down to zero. At zero the screen switches to the no-data layout.
        for (int left = 1; left >= 0; left--) {
            String path = a.savedPaths.get(0);
            click(0, R.id.imgDelete);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
            assertFalse(new File(path).exists());
            assertEquals(left, a.recyclerView.getAdapter().getItemCount());
        }
        assertEquals(View.GONE, a.dataLayout.getVisibility());
        assertEquals(View.VISIBLE, a.noDataLayout.getVisibility());
    }

    @Test
    public void dotInStoragePath() throws Exception {
        // The storage root is moved to a directory whose name contains a dot; the row label for
        // a.mp4 must still read "a", unaffected by the dot in the path.
        File root = new File(Environment.getExternalStorageDirectory(), "sd.card");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        File dir = new File(root, RuntimeEnvironment.getApplication().getString(R.string.folder_name_two));
        dir.mkdirs();
        Files.write(new File(dir, "a.mp4").toPath(), new byte[1025]);
        start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a", ((TextView) a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_size)).getText().toString());
    }

    @Test
    public void emptyFolder() throws Exception {
        // No folder is created here, so the empty view shows and the data layout is gone.
        start();
        assertEquals(View.GONE, a.dataLayout.getVisibility());
        assertEquals(View.VISIBLE, a.noDataLayout.getVisibility());
    }
}
