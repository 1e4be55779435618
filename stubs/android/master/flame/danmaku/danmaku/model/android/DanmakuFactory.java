// Stand-in for the danmaku factory of DanmakuFlameMaster (not served by Maven Central), reached as
// DanmakuContext.mDanmakuFactory: creates an empty item of a type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
