// Stand-in for ExoPlayer 2: the data source, with its factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
