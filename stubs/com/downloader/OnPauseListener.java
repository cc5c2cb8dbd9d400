// Stand-in for the PRDownloader library: pause callback (downloads here are never paused).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
