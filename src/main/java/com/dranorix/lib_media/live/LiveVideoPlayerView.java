/*
 * Puts a LivePlayerControllerView over the platform video view at full size and forwards play
 * state, landscape, lock, sharpness and listener calls to it. The controller is created once in
 * the constructor. resetControllerView detaches that same instance and adds it back in loading
 * state.
 */
package com.dranorix.lib_media.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dranorix.lib_media.vod.bean.VideoSharpnessBean;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.common.media.listener.PlayEventListener;

import java.util.List;

public class LiveVideoPlayerView extends TXCloudVideoView {
    private LivePlayerControllerView controllerView;

    public LiveVideoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addControllerView(false);
    }

    /**
     * The landscape flag only applies when the controller is first created. A later call reuses
     * the instance with its landscape state, listener and lock, and only resets it to loading.
     */
    private void addControllerView(boolean landscape) {
        if (controllerView == null) {
            controllerView = new LivePlayerControllerView(getContext());
            controllerView.setLandscape(landscape);
            controllerView.setFocusable(true);
            controllerView.setFocusableInTouchMode(true);
        }
        controllerView.setPlayState(2);
        addView(controllerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT));
    }

    public void setPlayState(int state) {
        controllerView.setPlayState(state);
    }

    public void setLandscape(boolean enable) {
        if (controllerView != null) {
            controllerView.setLandscape(enable);
        }
    }

    /**
     * Reports false when no controller exists. When locked, the controller's isLocked also shows
     * its controls.
     */
    public boolean isLocked() {
        if (controllerView != null) {
            return controllerView.isLocked();
        }
        return false;
    }

    public void setSharpnessOptions(VideoSharpnessBean selected, List<VideoSharpnessBean> options) {
        controllerView.setSharpnessOptions(selected, options);
    }

    public void resetControllerView() {
        // The controller is removed before being added again because a view that already has a
        // parent cannot be added.
        removeView(controllerView);
        addControllerView(false);
    }

    public LivePlayerControllerView getControllerView() {
        return controllerView;
    }

    public void setAutoHideControllerView(boolean enable) {
        controllerView.setAutoHideControllerView(enable);
    }

    public void setPlayEventListener(PlayEventListener listener) {
        controllerView.setPlayEventCallback(listener);
    }
}
