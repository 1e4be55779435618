// Stand-in for the Tencent LiteAV SDK's TXLiveConstants (its player needs native code that can't run
// here): the event codes the stand-in players report and the keys of the progress event's Bundle.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    /** Seconds played, in the Bundle of PLAY_EVT_PLAY_PROGRESS. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    /** Whole length in seconds, in the Bundle of PLAY_EVT_PLAY_PROGRESS. */
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
}
