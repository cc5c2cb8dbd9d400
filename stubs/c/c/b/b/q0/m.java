// Stand-in for ExoPlayer 2 under the names the app uses: a data source factory that opens nothing.
package c.c.b.b.q0;

import android.content.Context;

public class m implements g_2.a_2 {

    public m(Context context, String userAgent, u listener) {
    }
}
