// Stand-in for the Tencent LiteAV SDK's TXLivePlayer, a renderer whose native code can't run here: it
// opens the stream URL it is given, draws nothing, and reports PLAY_EVT_CONNECT_SUCC and
// PLAY_EVT_PLAY_BEGIN once the stream answers, or PLAY_ERR_NET_DISCONNECT when it doesn't; pause and
// resume only change what isPlaying reports.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private ITXLivePlayListener listener;
    private int generation;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderMode(int mode) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url, int type) {
        int started = ++generation;
        StreamSource.open(url, new StreamSource.Result() {
            @Override
            public void onOpened(long bytes) {
                if (started != generation) return;
                playing = true;
                report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC);
                report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            }

            @Override
            public void onFailed(boolean network) {
                if (started == generation) report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
            }
        });
        return 0;
    }

    private void report(int event) {
        if (listener != null) listener.onPlayEvent(event, new Bundle());
    }

    public int switchStream(String url) {
        return startPlay(url, 1);
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }
}
