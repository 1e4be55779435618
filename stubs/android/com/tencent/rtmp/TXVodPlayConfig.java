// Stand-in for the Tencent LiteAV SDK's TXVodPlayConfig: takes the settings, which the stand-in player
// does not use (the SDK needs native code that can't run here).
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }

    public void setHeaders(Map<String, String> headers) {
    }

    public void setSmoothSwitchBitrate(boolean smooth) {
    }
}
