// Stand-in for the PRDownloader library: called when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
