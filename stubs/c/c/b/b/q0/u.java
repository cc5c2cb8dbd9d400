// Stand-in for ExoPlayer 2 under the names the app uses: the transfer listener.
package c.c.b.b.q0;

public interface u {
}
