/*
 * Feeds every touch to a GestureDetector and forwards each recognised gesture to one FuncListener,
 * provided that gesture's key is in funcMap. Single taps ignore the lock, and double taps also
 * need doubleClickToFullScreen. A mostly horizontal drag starts a seek. The listener's current
 * position and duration fix the starting fraction. Each later move adds the drag distance, as a
 * fraction of the view width, and reports the result through onSeekPreview. onTouchEvent ends the
 * seek with onSeekComplete when the finger lifts or the gesture is cancelled.
 */
package com.dranorix.lib_media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 手势层: turns single taps, double taps and horizontal drags (seeking) into FuncListener calls.
 */
public class PlayerFuncLayout extends FrameLayout {

    /** Gestures the layout answers to; removing a key turns that gesture off. */
    public static final int FUNC_SINGLE_TAP = 1;
    public static final int FUNC_DOUBLE_TAP = 2;
    public static final int FUNC_SEEK = 3;

    /**
     * getFuncMap returns this map itself, so callers turn gestures off by removing keys; the
     * string values are not read here.
     */
    private final Map<Integer, String> funcMap = new HashMap<>();
    private final GestureDetector detector;
    private FuncListener funcListener;
    private boolean doubleClickToFullScreen = true;
    private boolean locked;
    private boolean seeking;
    private float seekPercent;
    /**
     * Fraction of the video at the first drag move of a gesture; each later move is measured from
     * it, not from the previous move.
     */
    private float seekStart;

    public PlayerFuncLayout(Context context) {
        this(context, null);
    }

    public PlayerFuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        funcMap.put(FUNC_SINGLE_TAP, "singleTap");
        funcMap.put(FUNC_DOUBLE_TAP, "doubleTap");
        funcMap.put(FUNC_SEEK, "seek");
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN makes this view receive the rest of the gesture, which the
                // detector needs in order to see taps and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (funcListener != null && funcMap.containsKey(FUNC_SINGLE_TAP)) {
                    funcListener.onSingleTap(PlayerFuncLayout.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (funcListener != null && !locked && doubleClickToFullScreen
                        && funcMap.containsKey(FUNC_DOUBLE_TAP)) {
                    funcListener.onDoubleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                if (funcListener == null || locked || !funcMap.containsKey(FUNC_SEEK)
                        || funcListener.getDuration() <= 0 || getWidth() == 0) {
                    return false;
                }
                float moveX = e.getX() - down.getX();
                // The horizontal-over-vertical test only decides whether a seek starts; once
                // seeking, vertical drift doesn't stop it.
                if (!seeking && Math.abs(moveX) <= Math.abs(e.getY() - down.getY())) {
                    return false;
                }
                // The whole width stands for the whole video.
                if (!seeking) {
                    // A negative position counts as 0.
                    seekStart = Math.max(0, funcListener.getCurrentPosition())
                            / (float) funcListener.getDuration();
                }
                // Measured from the down event. At position 25,000 of duration 100,000 and width
                // 1,000 px, a 200 px drag right gives 0.25 + 0.2 = 0.45, which is then clamped
                // into 0..1.
                seekPercent = Math.max(0f, Math.min(1f, seekStart + moveX / getWidth()));
                seeking = true;
                funcListener.onSeekPreview(seekPercent);
                return true;
            }
        });
    }

    public void setOnTouchListener(FuncListener listener) {
        funcListener = listener;
    }

    public void setEnableDoubleClickToFullScreen(boolean enable) {
        doubleClickToFullScreen = enable;
    }

    public Map<Integer, String> getFuncMap() {
        return funcMap;
    }

    /** A locked layout still reports single taps, nothing else. */
    public void setLock(boolean lock) {
        locked = lock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so taps and scrolls are handled before the release
        // below is checked.
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Runs on up or cancel, so a cancelled drag also reports its last previewed fraction as
        // complete.
        if (seeking && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            seeking = false;
            funcListener.onSeekComplete(seekPercent);
        }
        return handled || super.onTouchEvent(event);
    }

    public interface FuncListener {
        void onSingleTap(PlayerFuncLayout layout);

        void onDoubleTap();

        /** While dragging: the position the drag points at (0..1). */
        void onSeekPreview(float percentage);

        /** Drag released at this position (0..1). */
        void onSeekComplete(float percentage);

        int getDuration();

        int getCurrentPosition();
    }
}
