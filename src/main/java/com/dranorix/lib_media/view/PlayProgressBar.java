/*
 * Acts as its own SeekBar change listener and maps between fractions in 0..1 and integer progress
 * on a 0..MAX scale. Playback pushes positions in through setPercent. User drags go out through
 * ProgressListener: onSeeking while moving, onSeekEnd on release. The tracking flag, set between
 * the start and stop of a touch, keeps playback updates from moving the thumb under the user's
 * finger.
 */
package com.dranorix.lib_media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 播放进度条: a seek bar that reports the dragged position as a fraction of the whole.
 */
public class PlayProgressBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Progress moves in steps of 1/1000; setPercent(0.4567f) shows 456 because the value is
     * truncated.
     */
    private static final int MAX = 1000;

    private ProgressListener progressListener;
    private boolean tracking;

    public PlayProgressBar(Context context) {
        this(context, null);
    }

    public PlayProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX);
        setOnSeekBarChangeListener(this);
    }

    public void setProgressCallback(ProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Shows the play position (0..1); ignored while the user drags.
     */
    public void setPercent(float percent) {
        if (!tracking) {
            setProgress((int) (percent * MAX));
        }
    }

    /** A locked bar can't be dragged. */
    public void setLock(boolean lock) {
        setEnabled(!lock);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only moves made by the user are forwarded, so progress set through setPercent doesn't
        // echo back as a seek.
        if (fromUser && progressListener != null) {
            progressListener.onSeeking(progress / (float) MAX);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        if (progressListener != null) {
            progressListener.onSeekEnd(getProgress() / (float) MAX);
        }
    }

    public interface ProgressListener {
        void onSeeking(float percentage);

        void onSeekEnd(float percentage);
    }
}
