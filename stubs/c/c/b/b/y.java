// Stand-in for ExoPlayer 2 under the names the app uses: the player, with its event listener.
package c.c.b.b;

public interface y {

    interface b_2 {

        void a(h_2 error);

        void a(c.c.b.b.n0.n trackGroups, c.c.b.b.p0.g_2 trackSelections);

        void a(g0 timeline, Object manifest, int reason);

        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void b(int repeatMode);

        void b();

        void b(boolean shuffleModeEnabled);

        void a(w playbackParameters);

        void c(int reason);
    }
}
