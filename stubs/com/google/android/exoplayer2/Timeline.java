// Stand-in for ExoPlayer 2: the timeline (empty here).
package com.google.android.exoplayer2;

public class Timeline {
}
