// Stand-in for ExoPlayer 2 under the names the app uses: the player factory.
package c.c.b.b;

import android.content.Context;

import c.c.b.b.p0.c_2;

public final class j {

    private j() {
    }

    public static f0 a(Context context, c_2 trackSelector) {
        return new f0();
    }
}
