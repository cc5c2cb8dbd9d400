// Stand-in for the Facebook Audience Network SDK: no native ad is ever made here, so it holds nothing.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public boolean isAdInvalidated() {
        return true;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /**
     * Does nothing here; the SDK binds these views for impressions and clicks.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIcon,
            List<View> clickableViews) {
    }
}
