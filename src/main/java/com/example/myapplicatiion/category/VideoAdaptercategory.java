/*
 * Builds the video list and mixes video rows with native ad rows wherever the list holds null. A
 * video row shows a banner and title on a random card colour; its create button hands the row's
 * source.dat URL to the ProgressUpdater, and its card hands taps to PlayClickListener. That
 * listener reads the package-private prefs, clickCount and interstitial fields, then calls
 * playVideo directly or shows an ad first. Ad rows draw from a NativeAdsManager, whose listener
 * flips adsLoaded, and one ad is cached per block of seven positions.
 */
package com.example.myapplicatiion.category;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.myapplicatiion.Playactivity;
import com.example.myapplicatiion.callbacks.ProgressUpdater;
import com.example.myapplicatiion.model.VideoListResponse;
import com.example.myapplicatiion.preferences.PrefKeys;
import com.example.myapplicatiion.preferences.PrefsHelper;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.mbit.lyrically.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoAdaptercategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    public List<VideoListResponse.VideoItem> videos;
    com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    InterstitialAd interstitialAd;
    PrefsHelper prefs;
    /**
     * Holds the numClick value that PlayClickListener loads on each play tap; the preference
     * remains the stored count.
     */
    int clickCount = 0;
    private ProgressUpdater downloader;
    /**
     * Card colours are read once from R.array.backColor; an empty array would make nextInt throw
     * in onBindViewHolder.
     */
    private int[] backColors;
    private NativeAdsManager adsManager;
    /**
     * Native ads already used, indexed by position / 7, so a slot shows the same ad on every
     * rebind.
     */
    private List<NativeAd> nativeAds;
    /**
     * While this is false, every ad row is hidden with GONE.
     */
    private boolean adsLoaded = false;

    public VideoAdaptercategory(List<VideoListResponse.VideoItem> videos, Context context
            , InterstitialAd interstitialAd, com.google.android.gms.ads.InterstitialAd googleInterstitialAd, ProgressUpdater downloader
            , PrefsHelper prefs, NativeAdsManager adsManager) {
        this.videos = videos;
        this.context = context;
        this.prefs = prefs;
        this.interstitialAd = interstitialAd;
        this.googleInterstitialAd = googleInterstitialAd;
        this.downloader = downloader;
        backColors = this.context.getResources().getIntArray(R.array.backColor);
        this.adsManager = adsManager;
        nativeAds = new ArrayList<>();

        // Flips adsLoaded from the manager's callbacks, and bind reads that flag to decide whether
        // ad rows show.
        this.adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError adError) {
                adsLoaded = false;
            }

            @Override
            public void onAdsLoaded() {
                adsLoaded = true;
            }
        });
    }

    /**
     * Rows without a categoryId take their files from the magicAssetBaseUrl root, and rows with one use
     * assetBaseUrl.
     */
    String basePath(int position) {
        return videos.get(position).categoryId == null ? PrefKeys.magicAssetBaseUrl : PrefKeys.assetBaseUrl;
    }

    /**
     * PrefKeys.videoName is static and is set before the activity starts. The paths use the root of
     * the row at this position. For example, directory "abc" gives basePath(position) +
     * "abc/sample.mp4".
     */
    void playVideo(int position) {
        PrefKeys.videoName = videos.get(position).title;
        Intent intent = new Intent(context, Playactivity.class);
        intent.putExtra("video", basePath(position) + videos.get(position).directory + "/sample.mp4");
        intent.putExtra("path", basePath(position) + videos.get(position).directory + "/source.dat");
        intent.putExtra("name", videos.get(position).title);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public long getItemId(int position) {
        // The ids are the positions themselves, so they change whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (videos.get(position) == null) {
            // Null entries are native ad slots
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View ve = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_unit, parent, false);
            return new NativeAdViewHolder(ve);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.video_item_other, parent, false);
            return new DataObjectHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
            if (adsLoaded) {
                adViewHolder.adLayout.setVisibility(View.VISIBLE);
            } else {
                adViewHolder.adLayout.setVisibility(View.GONE);
                // Returning early means no ad is taken from the manager while loading has not
                // succeeded.
                return;
            }
            // One native ad is kept per block of seven rows
            NativeAd ad;
            // Position 15 gives slot 2. If nativeAds holds more than 2 ads, nativeAds.get(2) is
            // reused; otherwise the manager's next ad is fetched and appended.
            if (nativeAds.size() > position / 7) {
                ad = nativeAds.get(position / 7);
            } else {
                ad = adsManager.nextNativeAd();
                // An invalidated ad is logged and not cached, so the next bind of this slot
                // fetches again, but it is still bound below.
                if (!ad.isAdInvalidated()) {
                    nativeAds.add(ad);
                } else {
                    Log.w(VideoAdaptercategory.class.getSimpleName(), "Ad is invalidated!");
                }
            }
            // Clears the AdChoices icon from a previous bind so recycled views do not stack them.
            adViewHolder.choicesContainer.removeAllViews();
            if (ad != null) {
                // Set the Text.
                adViewHolder.adTitle.setText(ad.getAdvertiserName());
                adViewHolder.adBody.setText(ad.getAdBodyText());
                adViewHolder.adSocialContext.setText(ad.getAdSocialContext());
                adViewHolder.sponsoredLabel.setText(R.string.sponsored);
                adViewHolder.callToAction.setText(ad.getAdCallToAction());
                // When there is no call to action, the button becomes INVISIBLE rather than GONE,
                // so it keeps its space in the layout.
                adViewHolder.callToAction.setVisibility(
                        ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Add adChoices icon
                AdOptionsView adOptionsView = new AdOptionsView(context, ad, adViewHolder.adLayout);
                adViewHolder.choicesContainer.addView(adOptionsView, 0);

                // Create a list of clickable view
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adViewHolder.adIcon);
                clickableViews.add(adViewHolder.mediaView);
                clickableViews.add(adViewHolder.callToAction);

                // Register the icon, media and CTA to make them clickable
                ad.registerViewForInteraction(adViewHolder.adLayout, adViewHolder.mediaView
                        , adViewHolder.adIcon, clickableViews);
            }
        } else if (holder.getItemViewType() == 0) {
            // This row's root, read by the banner load and by this row's create click.
            String basePath = basePath(position);
            DataObjectHolder holderObj = (DataObjectHolder) holder;

            holderObj.flVideoView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(basePath + videos.get(position).directory + "/banner.jpg").into(holderObj.videoImage);
            holderObj.videoName.setText(videos.get(position).title);
            // A new Random is used on each bind, so a card's colour can change whenever the row is
            // rebound.
            int color = backColors[new Random().nextInt(backColors.length)];
            holderObj.cardPlay.setCardBackgroundColor(color);


            holderObj.txtCreate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // PrefKeys.videoName is static, so the title from the latest create tap
                    // replaces any earlier one.
                    PrefKeys.videoName = videos.get(position).title;
                    // Swaps the create button for the progress indicator before the download
                    // starts, and both views are passed to the updater.
                    holderObj.cvProgress.setVisibility(View.VISIBLE);
                    holderObj.txtCreate.setVisibility(View.GONE);
                    downloader.update(basePath + videos.get(position).directory + "/source.dat",
                            holderObj.cvProgress, holderObj.txtCreate
                    );
                }
            });


            // A new listener is made on each bind and captures this position; PlayClickListener
            // reaches the adapter's prefs, ads and playVideo through it.
            holderObj.cardPlay
                    .setOnClickListener(new PlayClickListener(this, position));
        }
    }

    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A network that is still connecting counts as online, and with no active network the
        // result is false.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Holds the views of native_ad_unit; adLayout is the container whose visibility bind toggles
     * and on which interaction is registered.
     */
    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        TextView adTitle;
        TextView adBody;
        TextView adSocialContext;
        TextView sponsoredLabel;
        Button callToAction;
        MediaView adIcon, mediaView;
        LinearLayout choicesContainer;
        NativeAdLayout adLayout;

        NativeAdViewHolder(View view) {
            super(view);
            adLayout = view.findViewById(R.id.nativeLayout);
            mediaView = view.findViewById(R.id.native_ad_media);
            adTitle = view.findViewById(R.id.native_ad_title);
            adBody = view.findViewById(R.id.native_ad_body);
            adSocialContext = view.findViewById(R.id.native_ad_social_context);
            sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            callToAction = view.findViewById(R.id.native_ad_call_to_action);
            adIcon = view.findViewById(R.id.native_ad_icon);
            choicesContainer = view.findViewById(R.id.ad_choices_container);
        }
    }

    /**
     * The fields are package-private so the _ViewBinding class in this package can assign them
     * during ButterKnife.bind.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName;
        CardView cardPlay;
        ImageView imgShare;
        CircularProgressIndicator cvProgress;
        TextView txtCreate;
        FrameLayout flVideoView;


        public DataObjectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
