/*
 * Shows the videos saved in the folder named by folder_saved_name as a two-column grid. onCreate
 * clears both path lists, scans the folder into savedPaths and hands that list to a
 * CreationAdapter along with the interstitial ads inherited from the base activity. The activity
 * also serves as the adapter's CreationListener. loadSavedVideos switches between the data and
 * empty layouts, so those layouts must be looked up before it runs.
 */
package com.example.myapplicatiion;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplicatiion.category.CreationAdapter;
import com.example.myapplicatiion.preferences.SharedPaths;
import com.mbit.lyrically.R;

import java.io.File;
import java.util.ArrayList;

public class SavedStatusActivity extends BaseActivity
        implements CreationAdapter
        .CreationListener {
    ImageView backButton;
    TextView titleView;
    RecyclerView recyclerView;
    CreationAdapter adapter;
    /**
     * Public and passed straight to the adapter, so its contents are what the grid shows.
     */
    public ArrayList<String> savedPaths = new ArrayList<>();
    public RelativeLayout dataLayout,noDataLayout;

    @Override
    public void onBackPressed() {



        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.txt_title);

        if (getIntent().getExtras() != null) {
            getIntent().getBooleanExtra("isMain", false);
        }
        dataLayout = findViewById(R.id.rl_data);
        noDataLayout = findViewById(R.id.rl_nodata);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleView.setText("Status Video");




        // Both lists are cleared so a re-created activity does not append duplicates.
        // SharedPaths.paths is emptied here but not refilled here.
        SharedPaths.paths.clear();
        savedPaths.clear();

        String video_folder= Environment.getExternalStorageDirectory().getPath()+"/"+ getResources().getString
                (R.string.folder_saved_name);
        // Runs before the RecyclerView is set up, so savedPaths is complete when the adapter
        // receives it.
        loadSavedVideos(new File(video_folder));

            recyclerView = findViewById(R.id.rv_mycreation);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            // savedPaths is the list the grid displays, passed together with the inherited ad
            // objects.
            adapter = new CreationAdapter(SavedStatusActivity.this,this,
                    savedPaths,facebookInterstitialAd, this.interstitialAd);

            recyclerView.setAdapter(adapter);

            // Schedules the RecyclerView's layout animation to play on its next layout, the first
            // display of the grid.
            recyclerView.scheduleLayoutAnimation();

    }

    // Collects saved .mp4 files (newest listing first) and toggles the empty view.
    private void loadSavedVideos(File dir) {
        File[] files = dir.listFiles();

        if (files != null) {
            for (int i = (files.length - 1); i >= 0; i--) {
                String path = files[i].toString();
                File saveFile = new File(path);
                // Logs each file's size, the value the filter below tests.
                Log.d(saveFile.length() + "", saveFile.length() + "");

                // A file is kept only if it is larger than 1024 bytes and its path contains .mp4
                // anywhere. A 500 KB clip.mp4 passes, a 900-byte clip.mp4 does not, and
                // notes.mp4.txt over 1 KB also passes.
                if (saveFile.length() > 1024 && saveFile.toString().contains(".mp4"))
                    savedPaths.add(path);
                System.out.println(path);
            }

            if (savedPaths.size() > 0) {
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }else {
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }else {
            // listFiles returns null when the folder is missing or is not a directory. savedPaths
            // was just cleared, so this normally shows the empty layout.
            if (savedPaths.size() > 0) {
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }else {
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
