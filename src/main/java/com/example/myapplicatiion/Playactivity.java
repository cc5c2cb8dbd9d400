/*
 * Plays a remote video on a loop in an ExoPlayer view and offers two actions. One shares the
 * video, downloading it once into a saved folder; the other fetches a zip archive, unpacks it into
 * the app folder and opens the gallery. onCreate runs setupViews, which reads the intent extras
 * and builds the bandwidth meter and data source factory. onResume then builds the player from
 * them, and onPause, onStop and onDestroy release it, keeping whether it was playing. Player
 * events only hide the inherited loading dialog once playback is ready or fails.
 */
package com.example.myapplicatiion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.ButterKnife;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import com.example.myapplicatiion.preferences.PrefKeys;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.mbit.lyrically.R;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Playactivity extends BaseActivity implements Player.EventListener {

    String fileName;
    String  title;
    boolean shareReady;
    /**
     * videoUrl is static, so it keeps the value from the most recently created instance.
     */
    static String videoUrl;
    String savedPath;
    /**
     * These and llCreateImg are set by Playactivity_ViewBinding and stay null until
     * ButterKnife.bind runs in onCreate.
     */
    CircularProgressIndicator cvProgressShare, cvProgress;
    LinearLayout llCreateImg;
    private TextView titleView;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;

    private DefaultTrackSelector trackSelector;
    private DataSource.Factory dataSourceFactory;
    private BandwidthMeter bandwidthMeter;
    /**
     * Carried across releasePlayer and initializePlayer, so a player rebuilt in onResume keeps the
     * play or pause state the old one had.
     */
    private boolean resumePlayWhenReady;
    private long playbackPosition;
    /**
     * Comes from the saved bundle or starts at 0; initializePlayer seeks to windowIndex and
     * playbackPosition unless windowIndex is -1.
     */
    private int windowIndex;
    private boolean playWhenReady;
    private boolean hasSeekPosition;
    private ImageView backButton,downloadButton;
    /**
     * Stays null if the intent's video string cannot be parsed as a URI.
     */
    private URI videoUri = null;
    /**
     * Makes setupViews show the loading dialog only the first time it runs for this instance.
     */
    private boolean firstLaunch = true;
    private AdView adView;
    /**
     * saveFolder, videoFileName and savedFile are filled in by shareSavedVideo. downloadVideo
     * writes into saveFolder, so shareSavedVideo must run before it.
     */
    private File saveFolder;
    private String videoFileName;
    private File savedFile;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Binding must come before setupViews so the progress views and llCreateImg are set.
        // setupViews must finish before onResume, because initializePlayer uses the videoUri and
        // dataSourceFactory it sets.
        ButterKnife.bind(this);

        setupViews(savedInstanceState);
    }


    private void initializePlayer() {
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();
        // Adaptive selection chooses tracks using the bandwidth meter built in setupViews.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(player);
        // REPEAT_MODE_ALL loops the single clip, so playback does not reach an ended state on its
        // own.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(resumePlayWhenReady);
        // String.valueOf turns the java.net.URI into the text Uri.parse expects; spaces were
        // already encoded as %20 in setupViews.
        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(String.valueOf(videoUri)));
        hasSeekPosition = windowIndex != -1;

        if (hasSeekPosition) {
            player.seekTo(windowIndex, playbackPosition);
        }
        // After a seek, resetPosition is false so prepare keeps that position rather than
        // rewinding. For example, a restored window 0 at 42000 ms is sought first and then
        // prepared without going back to 0.
        player.prepare(mediaSource, !hasSeekPosition, false);


        // Registering this activity routes player state changes to onPlayerStateChanged and errors
        // to onPlayerError.
        player.addListener(this);
    }

    private void pausePlayer() {
        // player is null once releasePlayer has run, for example after onPause, and then there is
        // nothing to pause.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Read before release, so the next initializePlayer starts playing only if this player
            // was set to play.
            resumePlayWhenReady = player.getPlayWhenReady();
            player.stop();
            player.release();
            // Nulling player turns the repeated calls from onPause, onStop and onDestroy into
            // no-ops.
            player = null;
            trackSelector = null;
        }
    }

    private void setupViews(final Bundle savedInstanceState) {
        loadAd();
        if (firstLaunch) {
            // loadingDialog is inherited and may be null here; onPlayerStateChanged or
            // onPlayerError hides it again.
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
            firstLaunch = false;
        }

        downloadButton = findViewById(R.id.img_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // shareSavedVideo also computes the target file paths. The button downloads only
                // when no saved copy exists, and only if the network is available.
                if (!shareSavedVideo()) {
                    if (isNetworkAvailable()) {
                        downloadVideo();
                    } else {
                        Toast.makeText(Playactivity.this, "Please start internet", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        videoUrl = getIntent().getStringExtra("video");
        title = getIntent().getStringExtra("name");
        savedPath = getIntent().getStringExtra("path");

        try {
            // Replacing spaces keeps the URI constructor from rejecting a name such as "my
            // song.mp4". On URISyntaxException the trace is printed and videoUri stays null.
            videoUri = new URI(videoUrl.replaceAll(" ", "%20"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        titleView = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.iv_back);
        titleView.setText(title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A fresh start plays from the beginning; a re-created activity restores the values
        // onSaveInstanceState stored under the same keys.
        if (savedInstanceState == null) {
            this.playWhenReady = true;
            this.windowIndex = 0;
            this.playbackPosition = 0L;
        } else {
            this.playWhenReady = savedInstanceState.getBoolean("play_when_ready");
            this.windowIndex = savedInstanceState.getInt("window");
            this.playbackPosition = savedInstanceState.getLong("position");
        }


        // Set to true whatever playWhenReady was restored, so the first player built after
        // creation starts playing.
        this.resumePlayWhenReady = true;
        this.bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter is passed as the transfer listener so it observes the bytes this
        // factory loads, which feeds the adaptive track selection.
        this.dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);


    }

    private void setDownloadEnabled(boolean b) {
        downloadButton.setEnabled(b);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only the dialog is hidden on error; the player itself is left as it is.
        loadingDialog.hide();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {


    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Other states, such as buffering, leave the dialog as it is.
        switch (playbackState) {
            case Player.STATE_READY:
                loadingDialog.hide();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys match those read in setupViews; the values are the fields as setupViews last
        // set them.
        outState.putBoolean("play_when_ready", playWhenReady);
        outState.putInt("window", windowIndex);
        outState.putLong("position", playbackPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here as well as in onPause does no harm, because releasePlayer checks for
        // null.
        releasePlayer();
    }

    /**
     * Called by Playactivity_ViewBinding when llCreateImg is tapped. Pausing first stops playback
     * while the archive downloads.
     */
    public void onViewClicked() {
        pausePlayer();
        if (savedPath != null) {
            // INVISIBLE keeps the row's space while the progress ring stands in for it. Both views
            // are restored when the download completes or fails.
            llCreateImg.setVisibility(View.INVISIBLE);
            cvProgress.setVisibility(View.VISIBLE);
            downloadAndExtract(savedPath, cvProgress);
        } else {
            Toast.makeText(this, "Please try again..!!!", Toast.LENGTH_SHORT).show();
        }

    }

    // Downloads the archive, unpacks it into the app folder and opens the gallery.
    public void downloadAndExtract(String url,final CircularProgressIndicator progress) {
        // mkdir creates only the final directory under the external storage root.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The archive is saved as source.dat and renamed to source.zip only after the download
        // completes.
        DownloadRequest downloadId = PRDownloader.download(url, String.valueOf(folder), "source.dat")
                .build();

        downloadId.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {


            }
        });
        downloadId.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        });


        downloadId.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }


        });

        downloadId.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress1) {
                // A total of zero or less would divide by zero, so such updates are skipped.
                if (progress1.totalBytes <= 0) return;
                // Multiplying before dividing keeps whole percents in long arithmetic. For
                // example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                long percent = (progress1.currentBytes * 100) / progress1.totalBytes;
                progress.setProgress((int) percent, 100);
            }
        });


        downloadId.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                File folder = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.logDirectory + "/");

                File fileTest = new File(folder, "source.dat");
                File fileZip = new File(folder, "source.zip");
                fileTest.renameTo(fileZip);
                try {
                    // Every entry is checked before zip4j writes anything, so one entry that
                    // resolves outside the folder rejects the whole archive with an IOException.
                    checkEntriesInside(fileZip, folder);
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(fileZip.getPath());
                    zipFile.extractAll(folder.getPath());
                    // If the activity is already finishing, the files stay extracted but the
                    // gallery is not opened.
                    if (!isFinishing()) {
                        llCreateImg.setVisibility(View.VISIBLE);
                        cvProgress.setVisibility(View.GONE);
                        startActivity(new Intent(Playactivity.this, GalleryActivity.class));
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    llCreateImg.setVisibility(View.VISIBLE);
                    cvProgress.setVisibility(View.GONE);
                    Toast.makeText(Playactivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(com.downloader.Error error) {
                // Restores the create row and hides the progress ring so the user can try again.
                llCreateImg.setVisibility(View.VISIBLE);
                cvProgress.setVisibility(View.GONE);
                Toast.makeText(Playactivity.this, "Download fails" + error, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Resolves each entry name against dir with getCanonicalPath, which collapses .. segments, and
     * throws if the result lies outside dir. The prefix ends in a separator, so with base /s/app
     * an entry resolving to /s/app2/x fails while /s/app/x passes. An entry of ../x resolves to
     * /s/x and also fails, while one resolving to base itself is allowed.
     */
    private static void checkEntriesInside(File zip, File dir) throws IOException {
        String base = dir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        ZipFile zf = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String target = new File(dir, entry.getName()).getCanonicalPath();
                if (!target.equals(base) && !target.startsWith(prefix)) {
                    throw new IOException("Entry outside target folder: " + entry.getName());
                }
            }
        } finally {
            // Closed in finally so the zip handle is released even when an entry is rejected.
            zf.close();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The player is rebuilt on every resume, because onPause released it.
        initializePlayer();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        releasePlayer();
    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the share chooser started from downloadVideo or shareSavedVideo. Any
        // result other than RESULT_OK hides the dialog and closes the activity.
        if (requestCode == 100 && resultCode != Activity.RESULT_OK) {
            loadingDialog.hide();
            finish();
        }
    }


    private void loadAd() {
        adView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        // adView is kept in a field so onResume, onPause and onDestroy can forward lifecycle calls
        // to it.
        adView.loadAd(adRequest);
    }

    // Downloads the video into the saved folder and shares it when done.
    public void downloadVideo() {
        // fileName and saveFolder come from shareSavedVideo, so the download lands exactly at
        // savedFile, which the completion handler then shares.
        DownloadRequest downloadId = PRDownloader.download(videoUri.toString(), String.valueOf(saveFolder), fileName+".mp4")
                .build();

        downloadId.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                // The button is disabled and hidden while the ring shows progress, so a second
                // download of the same file cannot be started.
                setDownloadEnabled(false);
                shareReady = false;
                downloadButton.setVisibility(View.GONE);
                cvProgressShare.setVisibility(View.VISIBLE);

            }
        });
        downloadId.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
                shareReady = true;
            }
        });


        downloadId.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });

        downloadId.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                shareReady = false;
                if (progress.totalBytes <= 0) return;
                long percent = (progress.currentBytes * 100) / progress.totalBytes;
                cvProgressShare.setProgress((int) percent, 100);
            }
        });


        downloadId.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // Completion restores the button before sharing. A later tap finds savedFile and
                // shares it without downloading again.
                shareReady = true;
                cvProgressShare.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                setDownloadEnabled(true);
                if (!isFinishing()) {
                    try {
                        // From API 23 on, the file is shared through a FileProvider whose
                        // authority is the package name plus ".provider"; older versions use a
                        // plain file URI.
                        Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(Playactivity.this,
                                getPackageName() + ".provider", new File(savedFile
                                        .getAbsolutePath())) : Uri
                                .fromFile(savedFile);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                        // Request code 100 lets onActivityResult react when the chooser returns.
                        startActivityForResult(Intent.createChooser(shareIntent, "Share Status using"), 100);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }

            @Override
            public void onError(com.downloader.Error error) {
                // On failure only the button and progress ring are restored; no message is shown.
                shareReady = true;
                setDownloadEnabled(true);
                cvProgressShare.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
            }
        });


    }

    // Shares the already saved copy if there is one; returns false when it still has to be downloaded.
    private boolean shareSavedVideo() {
            // Built from the folder_saved_name string under the external storage root;
            // SavedStatusActivity lists the same folder.
            saveFolder = new File(Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(com.mbit.lyrically.R.string.folder_saved_name)
                + "/");

        if (!saveFolder.exists()) {
            saveFolder.mkdir();
        }
        // Takes the text after the last slash and turns %20 into underscores, so a URI ending in
        // my%20song.mp4 gives my_song.mp4.
        videoFileName = videoUri.toString().substring(videoUri.toString().lastIndexOf('/') + 1);
        videoFileName = videoFileName.replace("%20", "_");
        // The saved file is named from the intent title, not the URL: the title "My Song" becomes
        // My_Song.mp4 inside saveFolder.
        fileName = title.replace(" ", "_");
        savedFile = new File(saveFolder + "/" + fileName + ".mp4");

        if (savedFile.exists()) {
            if (!isFinishing()) {
                try {
                    Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(this,
                            getPackageName() + ".provider", new File(savedFile
                                    .getAbsolutePath())) : Uri
                            .fromFile(savedFile);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
                    startActivityForResult(Intent.createChooser(shareIntent, "Share Status using"), 100);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // Returns true whenever the file exists, even if the activity was finishing and
            // nothing was shared, so the caller does not download it.
            return true;

        } else {
            return false;
        }
    }


}
