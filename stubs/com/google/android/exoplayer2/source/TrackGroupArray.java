// Stand-in for ExoPlayer 2: the track groups (empty here).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
