// Stand-in for ExoPlayer 2: the user-agent helper.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        // Uses a fixed 1.0, not the app's version.
        return applicationName + "/1.0 (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
