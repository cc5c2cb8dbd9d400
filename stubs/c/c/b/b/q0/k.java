// Stand-in for ExoPlayer 2 under the names the app uses: a bandwidth meter that measures nothing.
package c.c.b.b.q0;

public class k implements d_2, u {

    public k() {
    }
}
