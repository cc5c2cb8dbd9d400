package com.example.myapplicatiion.category;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Only onAdClosed() has an effect. It starts playback for the stored row, then passes a newly built request
 * to googleInterstitialAd.loadAd.
 */
class AdCloseListener extends AdListener {
    final PlayClickListener playClickListener;

    AdCloseListener(PlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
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

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        playClickListener.adapter.playVideo(playClickListener.position);
        playClickListener.adapter
                .googleInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
