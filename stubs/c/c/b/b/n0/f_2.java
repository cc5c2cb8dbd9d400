// Stand-in for ExoPlayer 2 under the names the app uses: a media source.
package c.c.b.b.n0;

import android.net.Uri;

public interface f_2 {

    Uri getUri();
}
