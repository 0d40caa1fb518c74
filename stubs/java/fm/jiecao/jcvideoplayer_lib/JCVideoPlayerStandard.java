// Stand-in for JiaoZiVideoPlayer (fm.jiecao.jcvideoplayer_lib), a video renderer: nothing is
// played. startFullscreen only records the URL it was asked to play.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;

public class JCVideoPlayerStandard {
    private static volatile String lastUrl;

    /**
     * The library's JCVideoPlayerStandard is a view that can be created and laid out; this stub
     * offers only its static calls.
     */
    private JCVideoPlayerStandard() {
    }

    public static void startFullscreen(Context context, Class playerClass, String url, Object... objects) {
        lastUrl = url;
    }

    /** For tests: the URL of the last startFullscreen, or null. */
    public static String getLastUrl() {
        return lastUrl;
    }
}
