// Stand-in for ExoPlayer 2 under the names the app uses: the track selector.
package c.c.b.b.p0;

public class c_2 {

    public c_2(a_2.a_3 factory) {
    }
}
