package com.dranorix.lib.view.custom;

import android.content.Context;
import android.os.CountDownTimer;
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
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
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

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
