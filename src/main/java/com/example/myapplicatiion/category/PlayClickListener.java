/*
 * Handles a tap on a video card and uses the numClick preference to put an interstitial before
 * every second play once the counter reaches 2. At 2 it resets the counter to 1 and shows the
 * Google ad if it is loaded, else the Facebook ad, else plays directly; the ad listeners start
 * playback after dismissal. Below 2 it increments the counter and plays. Starting from 0, taps go
 * play, play, ad, play, ad.
 */
package com.example.myapplicatiion.category;

import android.view.View;
import android.widget.Toast;

class PlayClickListener implements View.OnClickListener {
    final VideoAdaptercategory adapter;
    final int position;

    PlayClickListener(VideoAdaptercategory adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.clickCount = adapter.prefs.loadInt("numClick");

        if (adapter.isOnline()) {
            if (adapter.clickCount == 2) {
                adapter.prefs.saveInt("numClick", 1);
                if (adapter.googleInterstitialAd.isLoaded()) {
                    adapter.googleInterstitialAd.show();
                    adapter.googleInterstitialAd.setAdListener(new AdCloseListener(this));
                    return;
                } else if (adapter.interstitialAd.isAdLoaded()) {
                    adapter.interstitialAd.show();
                    adapter.interstitialAd.setAdListener(new InterstitialListener(this));
                    return;
                } else {
                    adapter.playVideo(position);
                }
            } else {
                adapter.clickCount++;
                adapter.prefs.saveInt("numClick", adapter.clickCount);
                adapter.playVideo(position);
            }
        } else {
            Toast.makeText(adapter.context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
