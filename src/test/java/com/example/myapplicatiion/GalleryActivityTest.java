/*
 * Robolectric tests for GalleryActivity on the emulated external storage. grid writes two picture
 * folders plus a hidden one, starts the activity and returns the grid's adapter. tap scrolls to a
 * position, drains the main looper so the holder gets bound, then clicks it. The tests cover the
 * folder chips, the cap of eight pictures, the empty case and what next puts into MyApp's cache.
 */
package com.example.myapplicatiion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplicatiion.category.PictureAdapter;
import com.example.myapplicatiion.category.SubCategoryAdapter;
import com.example.myapplicatiion.encoder.ImageModel;
import com.mbit.lyrically.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Job 15: picking the pictures for a video in GalleryActivity. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    File ext = Environment.getExternalStorageDirectory();
    GalleryActivity a;

    /**
     * Each file holds one byte; only the name matters, since the activity lists pictures by
     * extension.
     */
    void pictures(String folder, int n) throws Exception {
        new File(ext, folder).mkdirs();
        for (int i = 0; i < n; i++) {
            Files.write(new File(ext, folder + "/p" + i + ".jpg").toPath(), new byte[1]);
        }
    }

    RecyclerView rv(int id) {
        return a.findViewById(id);
    }

    void tap(int id, int i) {
        // Scrolling first makes sure a ViewHolder exists, because findViewHolderForAdapterPosition
        // returns null for items that are not laid out.
        rv(id).scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        rv(id).findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void next() {
        a.findViewById(R.id.txt_next).performClick();
    }

    PictureAdapter grid() throws Exception {
        pictures("Alpha", 2);
        pictures("Beta", 9);
        // A hidden folder that contains a picture and must not become a chip.
        pictures(".hidden", 1);
        a = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        return (PictureAdapter) rv(R.id.rv_gallery).getAdapter();
    }

    @Test
    public void gallery() throws Exception {
        PictureAdapter grid = grid();
        RecyclerView chips = rv(R.id.rv_folder);
        // Two chips, Alpha and Beta, with the hidden folder left out. Beta is second because the
        // scan is sorted.
        assertEquals(2, chips.getChildCount());
        assertEquals("Beta", ((TextView) chips.getChildAt(1)).getText().toString());
        assertTrue(((SubCategoryAdapter) chips.getAdapter()).cates.get(0).isSelected());
        // The grid starts on Alpha and shows its 2 pictures.
        assertEquals(2, rv(R.id.rv_gallery).getChildCount());
        next();
        assertEquals("Please select images", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, next only shows a toast and starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(R.id.rv_folder, 1);
        // Choosing the Beta chip switches the grid to Beta's 9 pictures.
        assertEquals(9, grid.getItemCount());
        for (int i = 0; i < 3; i++) {
            tap(R.id.rv_gallery, i);
        }
        next();
        List<ImageModel> cached = MyApp.getInstance().getCachedItems();
        assertEquals(3, cached.size());
        for (int i = 0; i < 3; i++) {
            // Paths arrive in position order p0, p1, p2, each with the folder's name.
            assertEquals(new File(ext, "Beta/p" + i + ".jpg").getPath(), cached.get(i).imagePath);
            assertEquals("Beta", cached.get(i).folderName);
        }
        assertEquals(GarageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eightAtMost() throws Exception {
        PictureAdapter grid = grid();
        tap(R.id.rv_folder, 1);
        for (int i = 0; i < 9; i++) {
            tap(R.id.rv_gallery, i);
        }
        // The ninth tap is refused with this toast, which leaves 8 ticked and picture 8 unticked.
        assertEquals("7 image is selected", ShadowToast.getTextOfLatestToast());
        assertEquals(8, grid.selectedCount);
        assertFalse(grid.pictures.get(1).getItems().get(8).isChecked());
        // Unticking one picture frees a place, so the ninth picture can then be ticked.
        tap(R.id.rv_gallery, 0);
        tap(R.id.rv_gallery, 8);
        assertTrue(grid.pictures.get(1).getItems().get(8).isChecked());
    }

    @Test
    public void noPictures() {
        // This test writes no pictures, so the scan finds none.
        a = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals("No pictures found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rv(R.id.rv_gallery).getChildCount());
    }
}
