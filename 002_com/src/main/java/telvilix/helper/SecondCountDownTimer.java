/*
 * CountDownTimer that ticks once a second for j milliseconds and forwards each tick's remaining
 * time and the finish to a TimerCallback; with a null callback, both calls do nothing.
 */
package telvilix.helper;

import android.os.CountDownTimer;

public final class SecondCountDownTimer extends CountDownTimer {
    private TimerCallback callback;

    public SecondCountDownTimer(long j, TimerCallback timerCallback) {
        super(j, 1000);
        this.callback = timerCallback;
    }

    public final void onFinish() {
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    public final void onTick(long j) {
        if (this.callback != null) {
            this.callback.onTick(j);
        }
    }
}
