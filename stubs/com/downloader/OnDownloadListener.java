// Stand-in for the PRDownloader library: called when a download completes or fails.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
