// Stand-in for ExoPlayer 2 under the names the app uses: the track groups (empty here).
package c.c.b.b.n0;

public class n {
}
