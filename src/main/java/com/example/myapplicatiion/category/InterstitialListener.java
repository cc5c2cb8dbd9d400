/*
 * Reacts only when the Facebook interstitial shown by PlayClickListener is dismissed. It then
 * opens the video for the stored row and starts loading the next interstitial, so a later ad turn
 * has one ready.
 */
package com.example.myapplicatiion.category;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    final PlayClickListener playClickListener;

    InterstitialListener(PlayClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        playClickListener.adapter.playVideo(playClickListener.position);
        playClickListener.adapter.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
