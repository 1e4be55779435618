/*
 * Connects a TXVodPlayer with a VideoPlayerView in both directions. Player events reach
 * onPlayEvent and become controller status codes and progress, while the controller's
 * PlayEventListener calls for play or pause, seeking, rate, sharpness and orientation drive the
 * player. A sharpness switch is a two-step handshake: onSharpnessChanged saves the position and
 * restarts with the new URL, and the next 2004 event seeks back instead of resetting the
 * controller. duration and currentIndex mirror the latest progress event and feed seek
 * calculations.
 */
package com.dranorix.lib_media.vod;

import android.os.Bundle;

import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import app.common.media.listener.InfoCallback;
import app.common.media.listener.LandscapeListener;
import app.common.media.listener.PlayEventListener;
import app.common.media.model.PlayInfo;
import app.common.media.util.BundleParser;
import app.util.TimeFormatter;
import app.lib.media.listener.PlayErrorListener;

import java.util.List;

public class VodPlayerPresenter implements ITXVodPlayListener, PlayEventListener {

    private TXVodPlayer player;

    private VideoPlayerView videoView;

    private LandscapeListener landscapeListener;

    private PlayInfo playInfo;

    private InfoCallback<PlayInfo> infoCallback;
    private boolean resumeAfterSwitch = false;
    /**
     * Holds the time read before a sharpness switch. It is cut to int before seeking, so 42.7
     * becomes 42.
     */
    private float playbackPosition;

    private int duration, currentIndex = 0;

    /**
     * bindView comes first because it creates the player that setConfig is called on. Headers are
     * passed on even when null.
     */
    public VodPlayerPresenter(VideoPlayerView videoPlayer, VodPlayerConfig config) {
        bindView(videoPlayer);
        TXVodPlayConfig txConfig = new TXVodPlayConfig();
        if (config.isCacheEnabled()) { // 开启缓存配置
            txConfig.setCacheFolderPath(config.getCacheFolder());
            txConfig.setMaxCacheItems(config.getMaxCacheItems());
        }
        txConfig.setHeaders(config.getHeaders());// 请求报文头
        txConfig.setSmoothSwitchBitrate(config.isSmoothSwitch());
        player.setConfig(txConfig);
    }

    private void bindView(VideoPlayerView videoView) {
        this.videoView = videoView;
        player = new TXVodPlayer(videoView.getContext());
        player.setPlayerView(this.videoView);
        player.enableHardwareDecode(true);
        player.setRenderMode(1);
        player.setVodListener(this); // 注册事件回调
        // Registers this presenter as the controller's PlayEventListener, so control actions come
        // back to the methods below.
        videoView.setPlayEventListener(this);
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        // Several events share a status code. Events not listed leave the controller alone but
        // still reach infoCallback below.
        switch (event) {
            case -2306:
            case -2303:
                videoView.updatePlayStatus(4);
                break;
            case -2301:
                videoView.updatePlayStatus(3);
                break;
            case 2010:
                videoView.updatePlayStatus(2);
                break;
            case 2004:
                // Without a pending sharpness switch, this event resets the controller, detaching
                // and re-adding it with status 2.
                if (resumeAfterSwitch) {
                    resumeAfterSwitch = false;
                    seekTo((int) playbackPosition);
                } else {
                    videoView.resetController();
                }
                break;
            case 2005:
                // duration is cached here because onSeekEnd and onSeeking compute their target
                // positions from it.
                int progress = BundleParser.getPlayProgress(bundle);
                int total = BundleParser.getPlayDuration(bundle);
                currentIndex = progress;
                duration = total;
                videoView.updateProgress(
                        progress, total, TimeFormatter.progress(progress, total));
                break;
            case 2006:
                videoView.updatePlayStatus(0);
                break;
            case 2007:
                videoView.updatePlayStatus(2);
                break;
            default:
                break;
        }
        // Built after every event, listed or not; keys missing from the bundle read as 0 or null.
        if (infoCallback != null) {
            playInfo = new PlayInfo();
            playInfo.cpuUsage = bundle.getInt("CPU_USAGE");
            playInfo.eventParam1 = bundle.getInt("EVT_PARAM1");
            playInfo.eventParam2 = bundle.getInt("EVT_PARAM2");
            playInfo.netSpeed = bundle.getString("NET_SPEED");
            playInfo.videoFps = bundle.getString("VIDEO_FPS");
            infoCallback.onSuccess(playInfo);
        }
    }

    @Override
    public void onLandscapeChanged(boolean landscape) {
        if (landscapeListener != null) {
            landscapeListener.onLandscapeModeChanged(landscape);
        }

    }

    @Override
    public void onPlayPauseToggled(boolean isPlaying) {
        // resume and pause check the player's own state, so a toggle that disagrees with it
        // changes nothing.
        if (isPlaying) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    public void onSharpnessChanged(VideoSharpnessBean bean) {
        // The flag is set before startPlay so the event that follows seeks back to the saved time.
        resumeAfterSwitch = true;
        playbackPosition = player.getCurrentPlaybackTime();
        player.stopPlay(false);
        player.startPlay(bean.getUrl());
    }

    @Override
    public void onSeekEnd(float percentage) {
        // The target is duration times the fraction, truncated: duration 200 and 0.375 give 75.
        int progress = (int) (duration * percentage);
        seekTo(progress);
        videoView.updateProgress(progress, duration, percentage);
        videoView.updatePlayStatus(2);
    }

    @Override
    public void onSeeking(float percentage) {
        int progress = (int) (duration * percentage);
        seekTo(progress);
        videoView.updateProgress(progress, duration, percentage);
        // Each move of a drag seeks the player and shows status 0, while the release shows status
        // 2.
        videoView.updatePlayStatus(0);
    }

    @Override
    public void onRateChanged(float rate) {
        player.setRate(rate);
    }

    public void setLandscape(boolean landscape) {
        videoView.getControllerView().setLandscape(landscape);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void release() {
        player.stopPlay(true); // 停止播放
        videoView.onDestroy(); // 销毁视频视图
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            videoView.updatePlayStatus(0);
        }
    }

    public void resume() {
        if (!player.isPlaying()) {
            player.resume();
            videoView.updatePlayStatus(1);
        }

    }

    public void seekIfPlaying(int progress) {
        // Unlike seekTo, this skips the seek when the player is not playing.
        if (player.isPlaying()) {
            player.seek(progress);
        }
    }

    public void setListener(LandscapeListener listener) {
        landscapeListener = listener;
    }

    /** VodPlayerContract takes the full-screen switch through its PlayErrorListener; play errors only show in the controller. */
    public void setListener(PlayErrorListener listener) {
        // Both overloads write the same field, so the later call replaces the earlier listener.
        // Orientation changes are then handed to onPlayError with the landscape flag.
        landscapeListener = listener::onPlayError;
    }

    public void setDoubleClickEnabled(boolean enableDoubleClick) {
        videoView.getControllerView().setEnableDoubleClickAction(enableDoubleClick);
    }

    public void setControllerState(int what) {
        videoView.updatePlayStatus(what);
    }

    public void seekTo(int progress) {
        player.seek(progress);
    }

    public void setSharpnessList(List<VideoSharpnessBean> sharpnessList) {
        // A null list throws on isEmpty, and an empty one changes nothing.
        if (sharpnessList.isEmpty()) {
            return;
        }
        VideoSharpnessBean currentBean = sharpnessList.get(
                sharpnessList.size() - 1
        ); // 默认播放列表最后一项
        videoView.setSharpnessList(
                currentBean, sharpnessList
        );
        // Playback of the chosen bean starts at once.
        playUrl(currentBean.getUrl());
    }

    public void playUrl(String url) {
        // currentIndex goes back to 0 until the next progress event, but duration keeps the
        // previous file's value.
        if (isPlaying()) {
            stopPlayback();
        }
        currentIndex = 0;
        player.startPlay(url);
    }

    public void stopPlayback() {
        player.stopPlay(false);
    }


}
