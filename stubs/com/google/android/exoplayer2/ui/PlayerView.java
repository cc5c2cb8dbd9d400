// Stand-in for ExoPlayer's PlayerView: a plain frame holding its player, as players render nothing here.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.b.f0;

public class PlayerView extends FrameLayout {

    private f0 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f0 player) {
        this.player = player;
    }

    public f0 getPlayer() {
        return player;
    }
}
