package com.alibaba.ais.vrplayer.ui;

public abstract class AbstractAnimation {

    /**
     * In any mode other than RESTART, odd iterations run backwards: progress 0.3 in iteration 1
     * becomes 0.7.
     */
    private float applyRepeatMode(float delta) {
        boolean restart = RepeatMode.RESTART == repeatMode;
        if (!restart && iterationCount % 2 != 0) {
            delta = 1 - delta;
        }
        return delta;
    }

    private final UIManager uiManager;

    /**
     * @param uiManager The UIManager instance used to operate and hold the generated animation.
     */
    public AbstractAnimation(UIManager uiManager) {
        this.uiManager = uiManager;
    }

    long duration = 1000;
    int repeatCount = 1;
    private RepeatMode repeatMode = RepeatMode.RESTART;

    private int iterationCount;

    long startTime;
    long lastTime;
    private boolean paused;

    public final AbstractAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public final AbstractAnimation setRepeatMode(RepeatMode mode) {
        repeatMode = mode;
        return this;
    }

    /**
     * Reset time stream.
     *
     * <p/> Note:
     * This does not add the animation to the UIManager.
     */
    public void reset() {
        iterationCount = 0;
        lastTime = 0;
        paused = false;
    }

    /**
     * @param delta time elapsed since the previous update.
     * @param now   global time, if 0 the last time advanced by delta will be used.
     * @return true if the animation remains active for next frame.
     */
    public final boolean update(final long delta, final long offset, long now) {
        final long effectiveStart = offset + startTime;
        if (0 == now) {
            // A now of 0 means no global clock. Time advances by delta, or goes back by delta
            // while paused, which is how togglePause reverses the animation.
            now = paused ? (lastTime - delta) : (lastTime + delta);
        }

        // The previous time is kept so both ends of the step are tested, and a boundary crossed
        // within one frame is still caught.
        final long deprecate = lastTime;
        lastTime = now;

        // Wholly before the start: running forward it waits. Running backward it settles at
        // progress 0, posts its own removal and returns false.
        if (now <= effectiveStart && deprecate <= effectiveStart) {
            // not started yet
            if (!paused) {
                return true;
            } else {
                applyProgress(applyRepeatMode(0f), delta);
                if (uiManager != null) {
                    uiManager.post(new RemoveAnimationTask(uiManager, this));
                }
                return false;
            }
        }

        // duration is a long, so the product is computed in long. With repeatForever and a
        // duration of 1000 it is about 2.1e12, with no overflow.
        final long effectiveEnd = effectiveStart + repeatCount * duration;
        if (now >= effectiveEnd && deprecate >= effectiveEnd) {
            // already finished
            if (paused) {
                return true;
            } else {
                applyProgress(applyRepeatMode(1.0f), delta);
                if (uiManager != null) {
                    uiManager.post(new RemoveAnimationTask(uiManager, this));
                }
                return false;
            }
        }

        // update position
        if (deprecate <= effectiveStart && now >= effectiveStart) {
            // Crossed the start
            applyProgress(applyRepeatMode(0f), delta);
            return true;
        } else if (deprecate <= effectiveEnd && now >= effectiveEnd) {
            // Crossed the end
            applyProgress(applyRepeatMode(1f), delta);
            return true;
        }

        final long trace = now - effectiveStart;
        final long prevIndex = (deprecate - effectiveStart) / duration;
        final long index = trace / duration;

        // An iteration boundary was crossed. The iteration finishes at 1 and iterationCount is
        // bumped, which flips the direction outside RESTART mode. Example: duration 1000, previous
        // 950, now 1020 gives indices 0 and 1.
        if (index != prevIndex) {
            applyProgress(applyRepeatMode(1f), delta);
            ++iterationCount;
            return true;
        }

        // Example: a trace of 1250 with a duration of 1000 gives 0.25. duration must not be 0
        // here.
        final float animated = (float) (trace % duration) / duration;
        applyProgress(applyRepeatMode(animated), delta);
        return true;
    }

    /**
     * Apply animation progress.
     *
     * @param progress progress of the current iteration, from 0 to 1
     * @param delta    for operation unit calculation
     */
    protected abstract void applyProgress(float progress, long delta);

    /**
     * Restart the animation.
     */
    public final void restart() {
        reset();
        uiManager.post(new AddAnimationTask(uiManager, this));
    }

    /**
     * Start the animation.
     */
    public final void start() {
        uiManager.addAnimation(this);
    }

    /**
     * Toggle the direction in which the animation time runs.
     */
    public final void togglePause() {
        paused = !paused;
    }

    /**
     * The animation will repeat forever till some one stops it explicitly.
     *
     * @return {@code this}
     */
    public final AbstractAnimation repeatForever() {
        repeatCount = Integer.MAX_VALUE;
        return this;
    }

    /** How a repeated animation runs its next iteration: from the start again, or backwards. */
    public enum RepeatMode {
        RESTART,
        REVERSE
    }
}
