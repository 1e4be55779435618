/*
 * Connects the platform live player to a LiveVideoPlayerView in both directions. SDK playback
 * events become the controller's numbered play states, and controller actions become player calls.
 * Play, pause, refresh and sharpness act on the player directly, while barrage, lock, message and
 * landscape changes only pass on to the optional PlaybackCallback. streamUrl holds the last
 * address started or switched to, and resumePlayback and onRefresh do nothing while it is empty.
 */
package com.dranorix.lib_media.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import app.common.media.listener.PlaybackCallback;
import app.common.media.listener.PlayEventListener;

import java.util.List;

public class StreamPlayer implements ITXLivePlayListener, PlayEventListener {

    private LiveVideoPlayerView videoView;
    private TXLivePlayer player;
    private PlaybackCallback playEventListener;
    private String streamUrl;

    /**
     * Registers itself as the SDK listener and as the controller's listener, so events in both
     * directions pass through this object.
     */
    public StreamPlayer(Context context, LiveVideoPlayerView videoPlayer) {
        player = new TXLivePlayer(context);
        videoView = videoPlayer;
        player.setPlayerView(videoView);
        player.enableHardwareDecode(true);
        player.setPlayListener(this);
        videoView.setPlayEventListener(this);

        TXLivePlayConfig livePlayConfig = new TXLivePlayConfig();
        // Lets the SDK adjust its buffer between the minimum and maximum set below, retuning it
        // once video stalls for the threshold given.
        livePlayConfig.setAutoAdjustCacheTime(true);
        livePlayConfig.setMinAutoAdjustCacheTime(1.0f); //设置自动调整最小缓存
        livePlayConfig.setMaxAutoAdjustCacheTime(5.0f); //设置自动调整最大缓存
        livePlayConfig.setVideoBlockThreshold(5000); //视屏卡顿多少毫秒触发SDK的自动调整缓存
        player.setConfig(livePlayConfig);
    }

    @Override
    public void onBarrageChanged(boolean enable) {
        if (playEventListener != null) {
            playEventListener.onBarrageChanged(enable);
        }
    }

    @Override
    public void onLockChanged(boolean locked) {
        if (playEventListener != null) {
            playEventListener.onLockChanged(locked);
        }
    }

    @Override
    public void onMessageSubmitted(String message) {
        if (playEventListener != null) {
            playEventListener.onMessageSubmitted(message);
        }
    }

    @Override
    public void onLandscapeChanged(boolean enable) {
        if (playEventListener != null) {
            playEventListener.onLandscapeChanged(enable);
        }
    }

    @Override
    public void onPlayToggled(boolean playing) {
        // The controller has already flipped its icon; pause and resume then set state 0 or 1,
        // which keeps the icon and the message in step with the player.
        if (playing) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    @Override
    public void onVolumeChanged(float delta) {

    }

    @Override
    public void onBrightnessChanged(float delta) {

    }

    @Override
    public void onProgressChanged(float delta) {

    }

    @Override
    public void onSharpnessSelected(VideoSharpnessBean bean) {
        // Switching to the address the player already uses is a no-op inside switchStream.
        switchStream(bean.getUrl());
    }

    public void setRenderMode(boolean full) {
        if (full) {
            player.setRenderMode(0);
        } else {
            player.setRenderMode(1);
        }
    }

    public void setLandscape(boolean enable) {
        videoView.setLandscape(enable);
    }

    /**
     * Stops the stream, resets the controller to the play icon and destroys the video view.
     */
    public void release() {
        if (player != null) {
            player.stopPlay(true);// 停止播放
            videoView.setPlayState(0);
            videoView.onDestroy();// 销毁player
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();//暂停播放
            videoView.setPlayState(0);
        }
    }

    /**
     * Restarts through playFlvStream, so after a refresh the stream runs with type 3, not the type
     * 1 that playStream uses.
     */
    public void refresh() {
        player.stopPlay(true);// 停止播放
        videoView.setPlayState(2);
        playFlvStream(streamUrl);
    }

    public void resumePlayback() {
        // Resuming needs a remembered address; before any play call, resume does nothing.
        if (player != null && !TextUtils.isEmpty(streamUrl)) {
            player.resume();//恢复播放
            videoView.setPlayState(1);
        }
    }

    /**
     * -2306 and -2303 give state 4. -2301 gives 3 plus onPlayError. 2001 and 2002 give 2. 2003 and
     * 2004 rebuild the controller, give 1, then call onPlayStart. 2005 gives 5, and 2006 gives 0
     * plus onPlayStopped. 2105 only reports onPlayLag. Other codes are ignored.
     */
    @Override
    public void onPlayEvent(int evtCode, Bundle bundle) {
        switch (evtCode) {
            case -2306:
            case -2303:
                videoView.setPlayState(4);
                break;
            case -2301:
                videoView.setPlayState(3);
                if (playEventListener != null) {
                    playEventListener.onPlayError();
                }
                break;
            case 2105:
                if (playEventListener != null) {
                    playEventListener.onPlayLag();
                }
                break;
            case 2001:
            case 2002:
                videoView.setPlayState(2);
                break;
            case 2003:
            case 2004:
                // The reset puts the controller back to loading (state 2), so the playing state comes after it.
                videoView.resetControllerView();
                videoView.setPlayState(1);
                if (playEventListener != null) {
                    playEventListener.onPlayStart();
                }
                break;
            case 2005:
                videoView.setPlayState(5);
                break;
            case 2006:
                videoView.setPlayState(0);
                if (playEventListener != null) {
                    playEventListener.onPlayStopped();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(streamUrl)) {
            refresh();
        }
    }

    public void setPlayListener(PlaybackCallback listener) {
        this.playEventListener = listener;
    }

    public void setDoubleClickEnabled(boolean enable) {
        videoView.getControllerView().setEnableDoubleClickAction(enable);
    }

    public void setSharpnessOptions(VideoSharpnessBean selected, List<VideoSharpnessBean> options) {
        videoView.setSharpnessOptions(selected, options);
    }

    /** A live stream starts as soon as playStream is called, so there is nothing to switch. */
    public void setAutoPlay(boolean autoPlay) {
    }

    /** A live stream has no end to loop from. */
    public void setLoop(boolean loop) {
    }

    public void playStream(String url) {
        // The address is stored before starting so refresh, resume and switchStream can compare
        // with it or reuse it.
        streamUrl = url;
        player.startPlay(url, 1);
    }

    public void playFlvStream(String url) {
        streamUrl = url;
        player.startPlay(url, 3);
    }

    public void switchStream(String url) {
        // url must be non-null because equals is called on it. The stored address changes only
        // when the player returns 0, so after a failed switch refresh and resume still use the old
        // stream.
        if (url.equals(streamUrl)) return;
        if (player.switchStream(url) == 0) {
            // 切流成功后记录新地址
            streamUrl = url;
        }
    }
}
