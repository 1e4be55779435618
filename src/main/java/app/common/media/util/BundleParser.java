package app.common.media.util;

import android.os.Bundle;

import com.tencent.rtmp.TXLiveConstants;

/**
 * Reads the two values of the VOD progress event (2005) bundle: the played and the total seconds.
 */
public final class BundleParser {

    private BundleParser() {
    }

    /** 已播放秒数 */
    public static int getPlayProgress(Bundle bundle) {
        return bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
    }

    /** 总时长秒数 */
    public static int getPlayDuration(Bundle bundle) {
        return bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
    }
}
