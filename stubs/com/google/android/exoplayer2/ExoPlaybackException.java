// Stand-in for ExoPlayer 2: a playback error.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {

    private static final long serialVersionUID = 1L;
}
