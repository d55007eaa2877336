/*
 * Receives SecondCountDownTimer events: the remaining milliseconds on each tick, then the finish.
 */
package telvilix.helper;

public interface TimerCallback {
    void onFinish();

    void onTick(long j);
}
