// Stand-in for the Android FFmpeg library: callbacks for making the ffmpeg binary available.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }
}
