// Stand-in for ExoPlayer 2: the transfer listener.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
