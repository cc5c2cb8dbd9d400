// Stand-in for ExoPlayer 2 under the names the app uses: the data source, with its factory.
package c.c.b.b.q0;

public interface g_2 {

    interface a_2 {
    }
}
