// Stand-in for ExoPlayer 2 under the names the app uses: the track selections (empty here).
package c.c.b.b.p0;

public class g_2 {
}
