// Stand-in for the Tencent LiteAV SDK's ITXLivePlayListener (the SDK needs native code that can't run here).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
