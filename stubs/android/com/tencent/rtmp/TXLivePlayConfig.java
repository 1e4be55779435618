// Stand-in for the Tencent LiteAV SDK's TXLivePlayConfig: takes the cache settings, which the stand-in
// player does not use (the SDK needs native code that can't run here).
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean auto) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void setVideoBlockThreshold(int millis) {
    }
}
