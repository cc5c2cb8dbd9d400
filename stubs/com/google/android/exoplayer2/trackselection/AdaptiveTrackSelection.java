// Stand-in for ExoPlayer 2: the track selection, with its factory.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {

    public static final class Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
