// Stand-in for ExoPlayer 2: a player that renders nothing and is ready once prepared.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {

    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private MediaSource mediaSource;

    public void setRepeatMode(int repeatMode) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
    }

    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        // Listeners hear only READY, posted once to the main looper unless stop or another prepare
        // comes first; ExoPlayer also reports BUFFERING and can reach ENDED.
        playbackState = STATE_BUFFERING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (SimpleExoPlayer.this.mediaSource != mediaSource || playbackState != STATE_BUFFERING) {
                    return;
                }
                playbackState = STATE_READY;
                for (Player.EventListener listener : new ArrayList<>(listeners)) {
                    listener.onPlayerStateChanged(playWhenReady, STATE_READY);
                }
            }
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void stop() {
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    public void release() {
        stop();
        listeners.clear();
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }
}
