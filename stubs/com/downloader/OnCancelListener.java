// Stand-in for the PRDownloader library: cancel callback (downloads here are never cancelled).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
