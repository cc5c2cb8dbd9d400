// Stand-in for ExoPlayer 2: the playback parameters (empty here).
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
