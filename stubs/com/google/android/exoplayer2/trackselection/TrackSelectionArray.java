// Stand-in for ExoPlayer 2: the track selections (empty here).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
