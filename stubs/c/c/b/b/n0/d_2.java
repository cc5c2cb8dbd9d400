// Stand-in for ExoPlayer 2 under the names the app uses: a media source holding its Uri, with its factory.
package c.c.b.b.n0;

import android.net.Uri;

import c.c.b.b.q0.g_2;

public class d_2 implements f_2 {

    private final Uri uri;

    private d_2(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class b_2 {

        public b_2(g_2.a_2 dataSourceFactory) {
        }

        public d_2 a(Uri uri) {
            return new d_2(uri);
        }
    }
}
