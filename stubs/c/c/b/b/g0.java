// Stand-in for ExoPlayer 2 under the names the app uses: the timeline (empty here).
package c.c.b.b;

public class g0 {
}
