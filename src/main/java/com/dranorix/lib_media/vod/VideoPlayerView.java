/*
 * Extends TXCloudVideoView to lay one PlayerControllerView over the video at full size and forward
 * status, progress, sharpness, auto-hide and listener calls to it. The constructor builds the
 * controller in portrait. resetController detaches that same instance and attaches it again rather
 * than making a new one, so its orientation, lock and listener survive and only the status is set
 * back to 2.
 */
package com.dranorix.lib_media.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.common.media.listener.PlayEventListener;

import java.util.List;

public class VideoPlayerView extends TXCloudVideoView {

    private PlayerControllerView controllerView;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController(false);
    }

    private void initController(boolean landscape) {
        // The controller is created once, so the landscape argument only takes effect on the first
        // call.
        if (controllerView == null) {
            controllerView = new PlayerControllerView(getContext());
            controllerView.setLandscape(landscape);
            controllerView.setFocusable(true);
            controllerView.setFocusableInTouchMode(true);
        }
        // Each call sets status 2: pause icons, playing true and the default title.
        controllerView.setPlayStatus(2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // Adding a view that already has a parent throws, which is why resetController removes it
        // first.
        addView(controllerView, params);
    }


    /**
     * 更新播放状态
     *
     * @param state 状态码
     */
    public void updatePlayStatus(int state) {
        controllerView.setPlayStatus(state);
    }


    /**
     * 设置可以播放的清晰度列表
     *
     * @param currentBean 当前播放的清晰度
     * @param beanList    清晰度列表
     */
    public void setSharpnessList(VideoSharpnessBean currentBean, List<VideoSharpnessBean> beanList) {
        controllerView.setSharpnessList(currentBean, beanList);
    }


    /**
     * 重置控制器
     */
    public void resetController() {
        removeView(controllerView);
        initController(false);
    }


    /**
     * 更新播放控制器
     *
     * @param progress 播放时长
     * @param duration 总时长
     * @param position 播放位置
     */
    public void updateProgress(int progress, int duration, float position) {
        controllerView.updatePlayProgress(progress, duration, position);
    }


    /**
     * 获取控制布局
     *
     * @return 控制类
     */
    public PlayerControllerView getControllerView() {
        return controllerView;
    }


    /**
     * 设置控制栏是否自动隐藏
     */
    public void setAutoHideControllerView(boolean autoHide) {
        controllerView.setAutoHideControllerView(autoHide);
    }


    /**
     * 播放回调
     *
     * @param playEventCallback 播放回调
     */
    public void setPlayEventListener(PlayEventListener playEventCallback) {
        controllerView.setPlayEventCallback(playEventCallback);
    }

}
