/*
 * Plays a saved video whose path comes in the "url" intent extra and shares it through one of four
 * buttons. Each button stores a target number and goes through shareWithAd. That method shows a
 * loaded interstitial and shares when it closes, or shares at once if no ad is loaded. Every share
 * wraps the file in a content URI from FileProvider, and a failed start shows a toast. The banner
 * ad and the player are paused, resumed and released with the activity lifecycle.
 */
package com.example.myapplicatiion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mbit.lyrically.R;

import java.io.File;

public class ShareActivity extends BaseActivity {

    JZVideoPlayerStandard videoplayer;
    ImageView imgWa;
    ImageView imgFa;
    ImageView imgInsta;
    ImageView imgMore;

    private File videoFile;
    private AdView adView;
    /**
     * Share target chosen by the last click: 1 to 3 pick fixed app packages and 4 picks the
     * generic chooser. It is kept in a field because the share may run later, in the ad's close
     * callback.
     */
    private int selectedTarget = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // Runs after binding because it uses the bound player.
        loadVideoFromIntent();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wa:
                selectedTarget = 1;
                shareWithAd();
                break;
            case R.id.img_fa:
                selectedTarget = 2;
                shareWithAd();
                break;
            case R.id.img_insta:
                selectedTarget = 3;
                shareWithAd();
                break;
            case R.id.img_more:
                selectedTarget = 4;
                shareWithAd();
                break;
        }
    }

    // shows the interstitial first when one is loaded and shares once it is closed
    private void shareWithAd() {
        // When the ad is shown, sharing waits for onAdClosed, and a new ad is then requested for
        // the next click.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    shareToSelectedApp();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int i) {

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
            shareToSelectedApp();
        }
    }

    private void shareToSelectedApp() {
        // Values outside 1 to 4 share nothing.
        switch (selectedTarget) {
            case 1:
                shareToWhatsApp();
                break;
            case 2:
                shareToFacebook();
                break;
            case 3:
                shareToInstagram();
                break;
            case 4:
                shareGeneric();
                break;
        }
    }

    /**
     * Asks the media scanner to index the file so it appears in the device's media store; the
     * completion callback does nothing.
     */
    private void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context,
                new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    private void shareToWhatsApp() {
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // Restricted to one app package. Any exception, such as that app being absent or the
            // file lying outside the provider's paths, shows the install toast.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                    "com.mbit.lyrically.provider",
                    videoFile));
            whatsappIntent.setType("video/*");
            // Grants the receiving app read access to the content URI.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(whatsappIntent, "Share video"));
        } catch (Exception exception) {
            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToFacebook() {
        try {
            Intent fbIntent = new Intent(Intent.ACTION_SEND);
            fbIntent.setType("*/*");
            fbIntent.setPackage("com.facebook.katana");

            Uri uri = FileProvider.getUriForFile(this, "com.mbit.lyrically.provider", videoFile);
            fbIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(fbIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToInstagram() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("video/mp4");
            Uri uri = FileProvider.getUriForFile(this, "com.mbit.lyrically.provider", videoFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Started directly without a chooser, so a missing app throws and lands in the catch.
            startActivity(share);
        } catch (Exception e) {
            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    private void initAdView() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadVideoFromIntent() {
        // Everything here, including the banner ad, runs only when the extra is present, which is
        // why adView is null-checked in the lifecycle methods.
        if (getIntent().getStringExtra("url") != null) {
            String mpath = getIntent().getStringExtra("url");
            videoFile = new File(mpath);
            initAdView();
            if (mpath != null)
                scanMediaFile(this, mpath);

            // A mini-kind thumbnail from the file is loaded into the player's thumbnail view.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getPath(),
                    MediaStore.Video.Thumbnails.MINI_KIND);

            videoplayer.setUp(getIntent().getStringExtra("url"),
                    0, new Object[]{""});
            Glide.with(this).load(bitmap).into(videoplayer.thumbImageView);
            JZVideoPlayer.setVideoImageDisplayType(0);

            // Playback starts as soon as the screen opens.
            videoplayer.startVideo();
        }
    }

    private void shareGeneric() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(this, "com.mbit.lyrically.provider", videoFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            startActivity(Intent.createChooser(share, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all player instances when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        if (adView != null)
            adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) return;
        super.onBackPressed();
    }
}
