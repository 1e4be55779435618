/*
 * Hosts a video player screen. initView finds the player view, saves its starting layout params
 * and wraps the view in a controller. initData then marks playback as running and starts it
 * through that controller, so it needs initView to have run first. Back presses first shrink an
 * enlarged player before closing the screen, and the controller is released when the activity is
 * destroyed.
 */
package com.dranorix.lib_media.vod;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranorix.lib.ui.base.BaseActivity;
import com.dranorix.lib_media.R;

public class VodPlayerActivity extends BaseActivity {

    VideoPlayerView playerView;
    View scrollView;
    ViewGroup.LayoutParams originalLayoutParams;

    /**
     * True while the player uses the match-parent params; only toggleFullscreen flips it, right
     * after swapping the params.
     */
    private boolean playerFullscreen = false;
    private boolean playerPlaying = false;
    private boolean initialized = false;

    private VodPlayerController playerController;
    private int screenMode = 1;

    String videoUrl = "http://vod.example/video.mp4";


    /**
     * Swaps between the params saved in initView and params of -1 for width and height, which is
     * MATCH_PARENT in both directions.
     */
    private void toggleFullscreen() {
        // Fullscreen to default
        if (playerFullscreen) {
            playerView.setLayoutParams(originalLayoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            playerView.setLayoutParams(layoutParams);
        }
        playerFullscreen = !playerFullscreen;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vod;
    }

    @Override
    public void onBackPressed() {
        // While enlarged, back restores the saved size instead of leaving the screen.
        if (playerFullscreen){
            toggleFullscreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerController.release();
    }

    @Override
    protected void initData() {
        playerPlaying = true;
        playerController.startPlay(1258784573, "5285890787095402127");

    }

    @Override
    protected void initView() {
        playerView = (VideoPlayerView) findViewById(R.id.vp);
        scrollView = findViewById(R.id.sv);
        // Captured before any change, so toggleFullscreen can put back the exact original params
        // object.
        originalLayoutParams = playerView.getLayoutParams();

        playerController = new VodPlayerController(playerView, new VodPlayerOptions());
        playerController.setPlayerListener(new n(this));
    }

}
