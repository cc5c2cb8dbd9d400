/*
 * Lets the user choose pictures for a video. onCreate scans external storage recursively into
 * folders, one GroupModel per folder that directly holds pictures. The same list object goes to
 * PictureAdapter, the grid, and to SubCategoryAdapter, the folder chips. Tapping a chip sets the
 * grid's selectedCat to that folder's index. Ticks are stored on the GroupItems themselves, so
 * openGarage walks every folder and copies the checked paths into MyApp's cache before starting
 * GarageActivity.
 */
package com.example.myapplicatiion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplicatiion.category.PictureAdapter;
import com.example.myapplicatiion.category.SubCategoryAdapter;
import com.example.myapplicatiion.encoder.ImageModel;
import com.example.myapplicatiion.model.GroupModel;
import com.mbit.lyrically.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks the pictures for a video: the pictures on storage as one chip a folder, a grid of the
 * chosen folder, and next, which caches the ticked ones in MyApp and opens GarageActivity.
 */
public class GalleryActivity extends BaseActivity {

    /**
     * Filled only by loadFolders during onCreate. Its index order is the scan order, which both
     * the chip positions and the grid's selectedCat use.
     */
    private final ArrayList<GroupModel> folders = new ArrayList<>();
    private PictureAdapter pictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.txt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGarage();
            }
        });

        loadFolders(Environment.getExternalStorageDirectory());
        pictureAdapter = new PictureAdapter(this);
        // The adapter holds this same list rather than a copy, so ticks made in the grid are what
        // openGarage later reads.
        pictureAdapter.pictures = folders;
        // With nothing found, the method returns before either list gets a layout manager or an
        // adapter.
        if (folders.isEmpty()) {
            Toast.makeText(this, "No pictures found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Highlights the first chip, so the chip row starts on the same folder as the grid.
        folders.get(0).setSelected(true);
        RecyclerView rvFolder = findViewById(R.id.rv_folder);
        rvFolder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The callback receives the tapped chip's position. The whole grid is redrawn because the
        // folder it shows has changed.
        rvFolder.setAdapter(new SubCategoryAdapter(folders, this, position -> {
            pictureAdapter.selectedCat = position;
            pictureAdapter.notifyDataSetChanged();
        }));
        RecyclerView rvGallery = findViewById(R.id.rv_gallery);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        rvGallery.setAdapter(pictureAdapter);
    }

    /**
     * Adds one group for each folder that holds jpg, jpeg or png files; hidden folders are left out.
     */
    private void loadFolders(File dir) {
        // listFiles returns null for unreadable folders, so such a folder adds nothing and is not
        // descended into.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorting by path makes the order repeatable, so Alpha comes before Beta and Beta becomes
        // chip 1. The comparison is case-sensitive on Android.
        Arrays.sort(files);
        ArrayList<GroupModel.GroupItem> items = new ArrayList<>();
        for (File file : files) {
            // Lower-casing lets the extension checks match .JPG or .Png as well.
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                // The recursive call runs before this folder's own group is added, so a
                // subfolder's group comes before its parent's.
                loadFolders(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                items.add(new GroupModel.GroupItem(false, file.getAbsolutePath()));
            }
        }
        // A folder with no pictures directly inside adds no group, even when its subfolders add
        // theirs.
        if (!items.isEmpty()) {
            GroupModel group = new GroupModel();
            group.setName(dir.getName());
            group.setItems(items);
            folders.add(group);
        }
    }

    private void openGarage() {
        if (pictureAdapter.selectedCount == 0) {
            Toast.makeText(this, "Please select images", Toast.LENGTH_SHORT).show();
            return;
        }
        MyApp app = MyApp.getInstance();
        // Clearing first means pressing next again after coming back does not cache the same
        // pictures twice.
        app.clearCaches();
        // Cached order is folder order, then position within each folder, not the order in which
        // pictures were ticked.
        for (GroupModel group : folders) {
            for (GroupModel.GroupItem item : group.getItems()) {
                if (item.isChecked()) {
                    ImageModel image = new ImageModel();
                    // A GroupItem's label is the absolute path that loadFolders stored.
                    image.setImagePath(item.getLabel());
                    image.folderName = group.getName();
                    app.addCachedItem(image);
                }
            }
        }
        startActivity(new Intent(this, GarageActivity.class));
    }
}
