/*
 * HomeActivity is the app's home screen. On creation it binds views, loads a banner ad and makes
 * sure the storage folders exist, asking for storage permission first on Android 6 and later. When
 * the network is available it then reads one Firebase Realtime Database node into the static
 * PrefKeys fields. Taps go through onViewClicked, which either shows a loaded interstitial and
 * opens the next screen when it closes, or opens a screen, a store page or the share sheet
 * directly. When launched with notification extras, the remote read's callback shows a dialog
 * whose actions open Playactivity with URLs built from PrefKeys.assetBaseUrl.
 */
package com.example.myapplicatiion;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.myapplicatiion.encoder.util.TempFiles;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mbit.lyrically.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.img_lyrical)
    ImageView imgLyrical;
    @BindView(R.id.img_creation)
    ImageView imgCreation;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_allapp)
    LinearLayout llAllapp;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_tryagain)
    TextView txtTryagain;
    @BindView(R.id.ll_noInt)
    LinearLayout llNoInt;

    /**
     * Scale animation loaded once in initiallize() and started on whichever home button is tapped.
     */
    private Animation animScal;

    /**
     * Banner ad found in the layout by setupAds(); onPause, onResume and onDestroy forward to it,
     * each behind a null check.
     */
    private AdView mAdView;

    /**
     * Set from the launching intent in initiallize(). When true, the notification dialog waits for
     * the remote settings, because its URLs are built from PrefKeys.assetBaseUrl.
     */
    private boolean isData;
    /**
     * Notification title and thumbnail folder read from the launching intent; they reach
     * showNotificationDialog() only when isData is true.
     */
    private String title;
    private String thumb_url;
    /**
     * Root reference of the default Firebase database, set in initiallize() before
     * refreshContent() can call fetchRemoteConfig(), which reads through it.
     */
    private DatabaseReference remoteReference;

    /**
     * Back never closes the screen directly; the activity finishes only from the exit dialog's
     * exit button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Binding must come first, since initiallize() reaches bound views such as llInfo and
        // llNoInt through refreshContent().
        initiallize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    //implementing on click function
    public void onViewClicked(View view) {

        // Stays null in the branches that do their own work (share, try again and the loaded-ad
        // cases), so the shared startActivity at the end runs only for a destination chosen in
        // this switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_lyrical://when click on lyrical button
                imgLyrical.startAnimation(animScal);
                // In this branch Otheractivity is started only from the listener's onAdClosed() callback,
                // not here, so intent is left null.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // The listener is set on the inherited interstitialAd field, so each tap
                    // replaces the previous one; on close it starts the screen and requests a
                    // fresh ad for the next tap.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(HomeActivity.this, Otheractivity.class);
                            startActivity(intent);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                } else {
                    intent = new Intent(HomeActivity.this, Otheractivity.class);
                }
                break;
            case R.id.img_creation://when click on creation button
                imgCreation.startAnimation(animScal);

                // As above, SavedStatusActivity is started only from the listener's onAdClosed() callback in
                // this branch.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(HomeActivity.this, SavedStatusActivity.class);
                            startActivity(intent);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                } else {
                    intent = new Intent(HomeActivity.this, SavedStatusActivity.class);
                }
                break;
            case R.id.ll_share://when clik on share button
                llShare.startAnimation(animScal);
                shareApp();
                break;
            case R.id.ll_allapp://when click on allapp button
                llAllapp.startAnimation(animScal);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
            case R.id.ll_rate://when clik on rate button
                llRate.startAnimation(animScal);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                break;
            case R.id.txt_tryagain://when click on try again butn
                // Try again re-runs the network check and, when connected, the remote read.
                refreshContent();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Returns true only when read and write external storage are both granted; one granted and one
     * denied gives false.
     */
    public boolean hasStoragePermissions() {
        int permission1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Both permissions start as granted, so one absent from the result arrays counts as
        // granted and only an explicit denial fails the check below.
        Map<String, Integer> perms = new HashMap<String, Integer>();
        // Initial
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        switch (requestCode) {
            case 1: {
                // An empty result array, as when the request is interrupted, changes nothing, and
                // request codes other than 1 are ignored.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        // Example: READ granted and WRITE denied set WRITE to PERMISSION_DENIED,
                        // so the first test fails and the rationale check decides whether to ask
                        // again.
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // Check for the storage permissions.
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        // Folders are prepared here as well as in initiallize(), since on a first
                        // launch they can only be made once the user grants access.
                        prepareFolders();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // A denial that the system would still show asks for both again with
                        // request code 1; one marked "don't ask again" asks no more.
                        requestStoragePermission();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    // share the app link
    private void shareApp() {
        // Any exception from building or starting the chooser is only logged, leaving the screen
        // as it was.
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MV Video Maker App");
            String sAux = "MV Video Maker App, Create your best status video using this app. The app link is given below:";
            sAux = sAux + "\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception pE) {
            Log.d("HomeActivity", "shareapp: " + pE);
        }
    }

    // at exit button dialog thisfunction called
    private void showExitDialog() {
        // The dialog is cancelable, so back or an outside tap closes it without leaving the app.
        final Dialog dialogExit = new Dialog(this);
        View vExit = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        dialogExit.setCancelable(true);
        dialogExit.setContentView(vExit);
        TextView txt_exit = vExit.findViewById(R.id.txt_exit);
        TextView txt_rate = vExit.findViewById(R.id.txt_rate);
        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogExit.dismiss();
                finish();
            }
        });

        txt_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogExit.dismiss();
                // Rate closes the dialog and opens the store page but leaves the activity running.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        // The transparent window background lets the inflated layout's own shape show at the
        // edges.
        if (dialogExit.getWindow() != null) {
            dialogExit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogExit.show();
    }

    // copy the logo and overlay images from assets to external storage
    private void copyAssetFiles() {
        // Lists only the top level of the assets folder; if listing throws, files stays null and
        // nothing is copied.
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
        }
        if (files != null)
            for (String filename : files) {
                // Only these two assets are copied: appLogo.png is saved as watermark.png and
                // overlay.png keeps its name, both in PrefKeys.logDirectory under external
                // storage.
                if (filename.equals("appLogo.png") || filename.equals("overlay.png")) {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = assetManager.open(filename);
                        File dir = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory);
                        if (!dir.exists()) {
                            // mkdirs() also creates .systemData when the start could not make it.
                            dir.mkdirs();
                        }
                        String newFileName = "watermark.png";
                        if (filename.equals("overlay.png")) {
                            newFileName = "overlay.png";
                        }

                        File outFile = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory, newFileName);
                        // FileOutputStream replaces any earlier copy, so each run writes the files
                        // afresh.
                        out = new FileOutputStream(outFile);
                        copyStream(in, out);
                    } catch (IOException e) {
                        // A failure on one file is logged and the loop goes on with the next file.
                        Log.e("tag", "Failed to copy asset file: " + filename, e);
                    } finally {
                        // Whichever stream was opened is closed even when the copy failed, and
                        // errors while closing are ignored.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                // NOOP
                            }
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                // NOOP
                            }
                        }
                    }
                }
            }
    }

    // copy an input stream to an output stream
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies until read() returns -1, writing only the bytes read each time; a 2500-byte asset
        // takes writes of 1024, 1024 and 452. Closing both streams is left to the caller.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    // request for reading and writing permission
    private void requestStoragePermission() {
        // Request code 1 is the only code onRequestPermissionsResult handles; both permissions are
        // asked for together.
        ActivityCompat.requestPermissions(HomeActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    // recursively delete a file or directory
    void deleteRecursively(File fileOrDirectory) {
        // Children are deleted first because File.delete() removes a directory only when it is
        // empty; a plain file goes straight to the delete.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }

    // delete leftover temp files, recreate the app folders and copy the assets
    private void prepareFolders() {
        // Deletes the three TempFiles files left from an earlier run; delete() on a missing file
        // just returns false.
        TempFiles.outputFile.delete();
        TempFiles.inputFile.delete();
        TempFiles.workFile.delete();
        // Each time this runs, folder_name is wiped and made again, so its contents do not
        // survive, while folder_name_two is only created when missing and keeps its files.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name));
        File files = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name_two));
        if (file.exists()) {
            deleteRecursively(file);
        }
        // mkdir() makes only the last path level, which is enough because both folders sit
        // directly under the external storage root.
        file.mkdir();
        if (!files.exists()) {
            files.mkdir();
        }
        // Assets are copied last; their folder, PrefKeys.logDirectory, is created by
        // copyAssetFiles() itself when missing.
        copyAssetFiles();
    }

    //read the required information from the firebase database
    private void fetchRemoteConfig() {
        // Reads the MusicBeat node once rather than keeping a listener, so later remote changes
        // are seen only on the next refreshContent().
        remoteReference.getRoot().child("MusicBeat").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Closes the progress dialog that refreshContent() showed before this read
                // started.
                progressDialog.dismiss();
                // Remote keys do not all match the PrefKeys field names ("c_version" goes to
                // latestVersion), so keep this mapping in step with both sides.
                PrefKeys.baseUrl = dataSnapshot.child("base_url").getValue(String.class);
                PrefKeys.assetBaseUrl = dataSnapshot.child("base_url_asset").getValue(String.class);
                PrefKeys.magicAssetBaseUrl = dataSnapshot.child("base_url_magic_asset").getValue(String.class);
                PrefKeys.token = dataSnapshot.child("token").getValue(String.class);
                PrefKeys.isUpdate = dataSnapshot.child("isUpdate").getValue(Integer.class);
                PrefKeys.latestVersion = dataSnapshot.child("c_version").getValue(Integer.class);

                // The dialog is shown only after assetBaseUrl is filled in, since its URLs depend on
                // it.
                if (isData) {
                    showNotificationDialog(title, thumb_url);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a failed read the info layout is hidden and the no-internet layout with its
                // try-again button is shown, so the user can retry through refreshContent().
                Log.d("HomeActivity", "onCancelled: something went wrong " + error.getMessage());
                progressDialog.dismiss();
                llInfo.setVisibility(View.GONE);
                llNoInt.setVisibility(View.VISIBLE);
            }
        });
    }

    // initialize required veribles and functions
    private void initiallize() {
        // Order matters: ads and the database reference come first, then folders are prepared or
        // permission requested, and isData, title and thumb_url are set before refreshContent(),
        // whose remote-read callback reads them.
        setupAds();
        remoteReference = FirebaseDatabase.getInstance().getReference();
        animScal = AnimationUtils.loadAnimation(this, R.anim.anim_scal);
        //request storage permission on marsh mellow and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermissions()) {
                prepareFolders();
            } else {
                requestStoragePermission();
            }
        } else {
            // Below Android 6 storage permissions are granted at install time, so the folders are
            // prepared straight away.
            prepareFolders();
        }
        //if notification is come then extracting the information for it
        if (getIntent().getExtras() != null && getIntent().getBooleanExtra(PrefKeys.isDataKey, false)) {
            // Read only when isDataKey is true; otherwise title and thumb_url stay null and isData
            // is false.
            title = getIntent().getStringExtra(PrefKeys.notificationNameKey);
            thumb_url = getIntent().getStringExtra(PrefKeys.notificationUrlKey);
            isData = true;
        } else {
            isData = false;
        }

        refreshContent();
    }

    //  show notification diolog box
    private void showNotificationDialog(String name, String thumb_url) {
        // The dialog is not cancelable, so it closes only through play, create or close.
        final Dialog mDialog = new Dialog(this);
        View vDialog = LayoutInflater.from(this).inflate(R.layout.dialog_notification, null);
        mDialog.setCancelable(false);
        mDialog.setContentView(vDialog);
        FrameLayout ll_play = vDialog.findViewById(R.id.ll_play);
        ImageView img_thumb = vDialog.findViewById(R.id.img_thumb);
        TextView txt_name = vDialog.findViewById(R.id.txt_vidName);
        TextView txt_cancel = vDialog.findViewById(R.id.txt_close);
        TextView txt_create = vDialog.findViewById(R.id.txt_create);
        // No separator is added between assetBaseUrl and thumb_url: assetBaseUrl "A/" with thumb_url
        // "s1" gives "A/s1/banner.jpg".
        String url = PrefKeys.assetBaseUrl + thumb_url + "/banner.jpg";
        // Glide fetches the banner in the background and sets it on the thumbnail when it arrives.
        Glide.with(this).load(url).into(img_thumb);
        txt_name.setText(name);
        // Play and create behave the same: dismiss the dialog and open the player for this item.
        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                openPlayer(thumb_url, name);
            }
        });
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openPlayer(thumb_url, name);
            }
        });
        // Close clears the notification extras so the launching intent no longer carries them.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                clearIntentExtras();
            }
        });
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        mDialog.show();
    }

    // clear extreas
    private void clearIntentExtras() {
        // Removes the three notification keys from the activity's own launching intent, so later
        // getIntent() reads see no notification.
        getIntent().removeExtra(PrefKeys.isDataKey);
        getIntent().removeExtra(PrefKeys.notificationNameKey);
        getIntent().removeExtra(PrefKeys.notificationUrlKey);
    }

    /**
     * Clears the notification extras, stores name in PrefKeys.videoName and passes sample.mp4 and
     * source.dat URLs under thumb_url, built like the banner URL.
     */
    private void openPlayer(String thumb_url, String name) {
        clearIntentExtras();
        // The name is kept in the static PrefKeys.videoName as well as passed as the name extra.
        PrefKeys.videoName = name;
        Intent intent = new Intent(HomeActivity.this, Playactivity.class);
        // With assetBaseUrl "A/" and thumb_url "s1" the extras are "A/s1/sample.mp4" and
        // "A/s1/source.dat".
        intent.putExtra("video", PrefKeys.assetBaseUrl + thumb_url + "/sample.mp4");
        intent.putExtra("path", PrefKeys.assetBaseUrl + thumb_url + "/source.dat");
        intent.putExtra("name", name);
        startActivity(intent);
    }

    /**
     * Looks the banner up in the current layout, so it must run after setContentView(); it loads
     * one ad request with default settings.
     */
    private void setupAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    // if internet is not available then it displays no internet, otherwise it shows the info layout and loads the config
    private void refreshContent() {
        // Each call with network starts a new remote read, so repeated try-again taps each run
        // fetchRemoteConfig().
        if (isNetworkAvailable()) {
            // Shown here and dismissed in either callback of fetchRemoteConfig().
            progressDialog.show();
            llInfo.setVisibility(View.VISIBLE);
            llNoInt.setVisibility(View.GONE);
            fetchRemoteConfig();

        } else {
            llInfo.setVisibility(View.GONE);
            llNoInt.setVisibility(View.VISIBLE);
        }
    }
}
