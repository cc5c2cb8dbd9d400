// Stand-in for the Facebook Audience Network SDK: native ads never arrive, so the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {

    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
    }

    public void setListener(Listener listener) {
    }

    public NativeAd nextNativeAd() {
        return null;
    }

    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
