// Stand-in for the Tencent LiteAV SDK's TXVodPlayer, a renderer whose native code can't run here:
// it opens the file or URL it is given, draws nothing, and "plays" it at a nominal 1 KiB per second
// (so the stub backend's 16 KiB videos last 16 s), reporting PLAY_EVT_PLAY_BEGIN, a
// PLAY_EVT_PLAY_PROGRESS Bundle every second and PLAY_EVT_PLAY_END, or PLAY_ERR_* when it can't open it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Each startPlay or stopPlay bumps generation, so a StreamSource answer from an earlier start is
 * dropped. Once opened, the length sets duration, and tick adds one second to position every
 * 1000/rate ms on the main looper until it reaches duration. pause and stopPlay cancel the pending
 * tick, and resume reposts it unless the clip has ended.
 */
public class TXVodPlayer {
    static final int BYTES_PER_SECOND = 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private int generation;
    private int duration = -1;
    private int position;
    private float rate = 1f;
    private boolean playing;
    private String url;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url) {
        stopPlay(false);
        this.url = url;
        int started = generation;
        playing = true;
        StreamSource.open(url, new StreamSource.Result() {
            @Override
            public void onOpened(long bytes) {
                if (started != generation) return;
                duration = (int) (bytes / BYTES_PER_SECOND);
                report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
                if (playing) handler.postDelayed(tick, (long) (1000 / rate));
            }

            @Override
            public void onFailed(boolean network) {
                if (started != generation) return;
                playing = false;
                report(network ? TXLiveConstants.PLAY_ERR_NET_DISCONNECT : TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
            }
        });
        return 0;
    }

    private void tick() {
        position = Math.min(position + 1, duration);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        if (position >= duration) {
            playing = false;
            report(TXLiveConstants.PLAY_EVT_PLAY_END);
        } else if (playing) {
            handler.postDelayed(tick, (long) (1000 / rate));
        }
    }

    private void report(int event) {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, Math.max(duration, 0));
        if (listener != null) listener.onPlayEvent(this, event, bundle);
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        handler.removeCallbacks(tick);
        playing = false;
        duration = -1;
        position = 0;
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (playing || (duration >= 0 && position >= duration)) return;
        playing = true;
        if (duration >= 0) handler.postDelayed(tick, (long) (1000 / rate));
    }

    public boolean isPlaying() {
        return playing;
    }

    public int seek(int seconds) {
        position = Math.max(0, duration < 0 ? seconds : Math.min(seconds, duration));
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
