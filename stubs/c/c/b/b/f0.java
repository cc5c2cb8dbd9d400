// Stand-in for ExoPlayer 2 under the names the app uses: a player that renders nothing and is ready once prepared.
package c.c.b.b;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import c.c.b.b.n0.f_2;

public class f0 implements y {

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;

    private final List<y.b_2> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private f_2 mediaSource;

    public void a(int repeatMode) {
    }

    public void b(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void a(int windowIndex, long positionMs) {
    }

    public void a(final f_2 mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        playbackState = STATE_BUFFERING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (f0.this.mediaSource != mediaSource || playbackState != STATE_BUFFERING) {
                    return;
                }
                playbackState = STATE_READY;
                for (y.b_2 listener : new ArrayList<>(listeners)) {
                    listener.a(playWhenReady, STATE_READY);
                }
            }
        });
    }

    public void a(y.b_2 listener) {
        listeners.add(listener);
    }

    public int x() {
        return playbackState;
    }

    public boolean B() {
        return playWhenReady;
    }

    public void stop() {
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    public void a() {
        stop();
        listeners.clear();
    }

    public f_2 getMediaSource() {
        return mediaSource;
    }
}
