// Stand-in for the JiaoZiVideoPlayer library: a plain frame, as players are renderers and render nothing here.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JZVideoPlayer extends FrameLayout {

    public static int videoImageDisplayType;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
    }

    public static void releaseAllVideos() {
    }

    public static boolean backPress() {
        return false;
    }
}
