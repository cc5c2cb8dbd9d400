// Stand-in for the PRDownloader library: called as bytes of a download arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
