package com.alipay.mobile.beehive.video.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the video preview controllers shown on a photo page. It keeps the context, the
 * destroyed and focusing flags, and moves view state changes and toasts to the main thread.
 */
public abstract class BaseVideoPreviewCon {
    protected Context mContext;
    /**
     * Set once by destroy(); posted tasks check it and do nothing afterwards.
     */
    protected final AtomicBoolean mDestroyed = new AtomicBoolean(false);
    /**
     * True while the page holding this preview is the focused one.
     */
    protected final AtomicBoolean mFocusing = new AtomicBoolean(false);
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseVideoPreviewCon(Context context) {
        this.mContext = context;
    }

    /**
     * Applies the view state on the calling thread when it is the main thread, otherwise posts it.
     */
    protected void changeViewState(int viewState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onChangeViewStateCalled(viewState);
        } else {
            this.mMainHandler.post(new ChangeViewStateRunnable(this, viewState));
        }
    }

    /**
     * Posts the view state, so it is applied after the work already queued on the main thread.
     */
    protected void postViewState(int viewState) {
        this.mMainHandler.post(new ViewStateChangeTask(this, viewState));
    }

    protected void showToast(String message) {
        this.mMainHandler.post(new ShowToastRunnable(this, message));
    }

    public void onFocus() {
        this.mFocusing.set(true);
    }

    public void onLoseFocus() {
        this.mFocusing.set(false);
    }

    public void destroy() {
        this.mDestroyed.set(true);
        this.mFocusing.set(false);
        this.mMainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isDestroyed() {
        return this.mDestroyed.get();
    }

    /**
     * Called on the main thread with the state passed to changeViewState or postViewState.
     */
    protected abstract void onChangeViewStateCalled(int viewState);
}
