// Stand-in for ExoPlayer 2: the bandwidth meter.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
