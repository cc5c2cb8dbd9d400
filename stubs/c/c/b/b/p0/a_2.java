// Stand-in for ExoPlayer 2 under the names the app uses: the track selection, with its factory.
package c.c.b.b.p0;

import c.c.b.b.q0.d_2;

public class a_2 {

    public static final class a_3 {

        public a_3(d_2 bandwidthMeter) {
        }
    }
}
