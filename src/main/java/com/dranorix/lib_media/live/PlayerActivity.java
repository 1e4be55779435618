/*
 * Screen that plays the stream address passed in the intent extra KEY_STREAM_URL through a
 * StreamPlayer bound to the layout's player view. A pause button alternates between pausing and
 * resuming.
 */
package com.dranorix.lib_media.live;

import android.view.View;

import com.dranorix.lib.ui.base.BaseActivity;

import app.resource.ResourceIdsPrimary;
import app.resource.ViewIds;

public class PlayerActivity extends BaseActivity {

    private LiveVideoPlayerView playerView;
    private StreamPlayer player;
    private String streamUrl;
    private boolean isPaused = false;

    @Override
    protected void initView() {
        playerView = findViewById(ViewIds.player_view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the stream and destroys the video view once the activity is gone.
        player.release();
    }

    @Override
    protected int getLayoutId() {
        return ResourceIdsPrimary.activity_player;
    }

    @Override
    protected void initData() {
        streamUrl = getIntent().getStringExtra("KEY_STREAM_URL");

        // playerView comes from initView, so it must already be bound when this runs.
        player = new StreamPlayer(this, playerView);

        player.playStream(streamUrl);

        findViewById(ViewIds.btn_barrage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        findViewById(ViewIds.btn_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPaused) {
                    player.resumePlayback();
                } else {
                    player.pausePlayback();
                }

                // The flag flips after each tap, so the first tap pauses and the next one resumes.
                isPaused = !isPaused;
            }
        });
    }
}
