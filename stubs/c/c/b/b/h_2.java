// Stand-in for ExoPlayer 2 under the names the app uses: a playback error.
package c.c.b.b;

public class h_2 extends Exception {

    private static final long serialVersionUID = 1L;
}
