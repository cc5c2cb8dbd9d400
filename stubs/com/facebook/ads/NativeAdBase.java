// Stand-in for the Facebook Audience Network SDK: native ads never arrive here.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        NONE,
        ALL
    }
}
