// Stand-in for ExoPlayer 2 under the names the app uses: the user-agent helper.
package c.c.b.b.r0;

import android.content.Context;
import android.os.Build;

public final class x {

    private x() {
    }

    public static String a(Context context, String applicationName) {
        return applicationName + "/1.0 (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
