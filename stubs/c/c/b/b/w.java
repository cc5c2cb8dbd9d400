// Stand-in for ExoPlayer 2 under the names the app uses: the playback parameters (empty here).
package c.c.b.b;

public class w {
}
