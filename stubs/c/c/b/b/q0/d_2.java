// Stand-in for ExoPlayer 2 under the names the app uses: the bandwidth meter.
package c.c.b.b.q0;

public interface d_2 {
}
