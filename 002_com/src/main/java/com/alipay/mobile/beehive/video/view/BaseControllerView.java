/*
 * Abstract base for overlay controls on the video player: it inflates a layout chosen by the
 * subclass, keeps play and mute flags, holds the operation, gesture and seek listeners, and
 * schedules showing and hiding. Show and hide requests are wrapped in runnables that run at once
 * on the main thread, or are posted to a main-looper handler from other threads. Showing can arm a
 * delayed hide on the same handler, and each show, toggle or release first cancels any pending
 * hide.
 */
package com.alipay.mobile.beehive.video.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseControllerView extends RelativeLayout implements IPlayControlInterface {
    private static final boolean ANIM_ENABLED = false; // control the general animation switch, false is disabled

    private static final int ANIM_SHOWING = 0;
    private static final int ANIM_SHOWED = 1;
    private static final int ANIM_HIDING = 2;
    private static final int ANIM_HIDED = 3;

    protected static final long DEFAULT_ANIM_DURATION = 600;
    protected static final long DEFAULT_HIDE_INTERVAL = 3 * 1000;
    /**
     * Starts true, so a new control reports playing until setPlaying or stopPlaying changes it.
     */
    private boolean mIsPlaying = true;
    private boolean mIsMute = false;
    ObjectAnimator mShowAnimator, mHideAnimator;
    int mAnimState = ANIM_HIDED;
    /**
     * Bound to the main looper explicitly, so posted work runs on the UI thread whichever thread
     * built the view.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected IOperListener mOperListener;
    protected IGestureListener mGestListener;
    protected ISeekOperListener mSeekListener;

    protected Runnable mHideRunnable = new HideControlTask(this);

    /**
     * Captures one show-or-hide request so it can be handed to runOnUIThread and carried out later
     * on the main thread.
     */
    private class ControlAnimRunnable implements Runnable {
        boolean animation;

        boolean hide;

        long hideInterval;

        public ControlAnimRunnable(boolean hide, long hideInterval, boolean animation) {
            this.hide = hide;
            this.hideInterval = hideInterval;
            this.animation = animation;
        }

        @Override
        public void run() {
            // Cancelling first means a hide armed by an earlier show cannot fire after this
            // request and undo it.
            mMainHandler.removeCallbacks(mHideRunnable);
            if (hide) {
                hideControl(animation);
            } else {
                showControl(true, hideInterval, animation);
            }
        }
    };

    public BaseControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public BaseControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseControllerView(Context context) {
        super(context);
        initView(context);
    }

    protected abstract void viewInflated(Context context, View ctrlView);

    /**
     * Runs from the constructors, so a subclass's getLayoutId and viewInflated are called before
     * that subclass's own field initialisers have run; they must not depend on such fields.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        viewInflated(context, this);
    }

    @Override
    public void hideControl(boolean animation) {
        runOnUIThread(new HideViewTask(this, animation));
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public void releaseControl() {
        // The hide is not animated; off the main thread it is posted, while the pending auto-hide
        // is cancelled right away.
        hideControl(false);
        mMainHandler.removeCallbacks(mHideRunnable);
        mOperListener = null;
        mGestListener = null;
        mSeekListener = null;
    }

    /**
     * Run the action on UI thread
     */
    protected void runOnUIThread(Runnable run) {
        if (run == null) {
            return;
        }

        // Compares loopers to detect the main thread; on it the runnable runs synchronously before
        // this method returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            mMainHandler.post(run);
        }
    }

    @Override
    public void setGestureListener(IGestureListener listener) {
        this.mGestListener = listener;
    }

    @Override
    public void setInitParams(Bundle params) {

    }

    /**
     * Set some state according to the seeking state
     */
    @Override
    public void setIsSeeking(boolean isSeeking) {

    }

    @Override
    public void setMute(boolean mute) {
        this.mIsMute = mute;
    }

    @Override
    public void setOperListener(IOperListener listener) {
        this.mOperListener = listener;
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        this.mIsPlaying = isPlaying;
    }

    @Override
    public void setSeekListener(ISeekOperListener listener) {
        this.mSeekListener = listener;
    }

    @Override
    public void showControl(boolean needAutoHidden, long hideInterval, boolean animation) {
        mMainHandler.removeCallbacks(mHideRunnable);
        if (needAutoHidden) {
            // The delay adds the animation duration to the interval; for example, the default 3000
            // ms becomes 3600 ms before mHideRunnable fires.
            mMainHandler.postDelayed(mHideRunnable, hideInterval + DEFAULT_ANIM_DURATION);
        }
        runOnUIThread(new ShowControlTask(this, animation));
    }

    public void showControl(boolean needAutoHidden, boolean animation) {
        showControl(needAutoHidden, DEFAULT_HIDE_INTERVAL, animation);
    }

    @Override
    public void showOrHideControl(boolean hide, long hideInterval, boolean animation) {
        runOnUIThread(new ControlAnimRunnable(hide, hideInterval, animation));
    }

    public void showOrHideControl(boolean hide, boolean animation) {
        showOrHideControl(hide, DEFAULT_HIDE_INTERVAL, animation);
    }

    @Override
    public void stopPlaying() {
        mIsPlaying = false;
    }

    @Override
    public void updateProgress(long progress, long duration) {

    }

}
