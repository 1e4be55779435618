package com.dranorix.lib.view.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" text: startCountDown disables it and counts 60 seconds down in its text, then puts
 * the text back and enables it again.
 */
public class CountDownTimerView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60_000L;
    private CountDownTimer timer;
    private CharSequence staticText;
    private long deadline;
    private boolean resumeOnAttach;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        cancelTimer();
        staticText = getText();
        setEnabled(false);
        deadline = SystemClock.elapsedRealtime() + COUNT_DOWN_MILLIS;
        startTimer(COUNT_DOWN_MILLIS);
    }

    private void startTimer(long millis) {
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                showStaticText(staticText);
            }
        };
        timer.start();
    }

    /** Stops the countdown and shows text, clickable again. */
    public void showStaticText(CharSequence text) {
        cancelTimer();
        setText(text);
        setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            long left = deadline - SystemClock.elapsedRealtime();
            if (left > 0) {
                startTimer(left);
            } else {
                showStaticText(staticText);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            cancelTimer();
            resumeOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    public void cancelTimer() {
        resumeOnAttach = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
