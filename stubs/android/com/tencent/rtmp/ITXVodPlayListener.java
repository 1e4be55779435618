// Stand-in for the Tencent LiteAV SDK's ITXVodPlayListener (the SDK needs native code that can't run here).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
