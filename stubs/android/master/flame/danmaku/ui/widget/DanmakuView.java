// Stand-in for master.flame.danmaku.ui.widget.DanmakuView (DanmakuFlameMaster, not served by Maven
// Central): a renderer stand-in. It draws nothing; it keeps the items added to it, runs a play clock
// (start/pause/resume), reports prepared after prepare() and danmakuShown when an item's time is due.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private IDanmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long clockBase;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        danmakus = parser.parse();
        prepared = true;
        handler.post(() -> {
            if (prepared && callback != null) callback.prepared();
        });
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        timer.currMillisecond = 0;
        started = true;
        resume();
    }

    public void pause() {
        if (started && !paused) {
            timer.currMillisecond = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        clockBase = SystemClock.uptimeMillis() - timer.currMillisecond;
        paused = false;
    }

    public void release() {
        prepared = false;
        started = false;
        danmakus = new Danmakus();
        handler.removeCallbacksAndMessages(null);
    }

    public long getCurrentTime() {
        return started && !paused ? SystemClock.uptimeMillis() - clockBase : timer.currMillisecond;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        handler.postDelayed(() -> {
            if (started && callback != null) callback.danmakuShown(item);
        }, Math.max(0, item.getTime() - getCurrentTime()));
    }
}
