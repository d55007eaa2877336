package com.lorrezo.android.o2ohome.refresh;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Push-up footer contract of TBSwipeRefreshLayout: subclasses show the load-more state, its tips
 * and progress, and report each state change to mPushLoadMoreListener.
 */
public abstract class TBLoadMoreFooter extends FrameLayout {

    public enum LoadMoreState {
        NONE,
        PUSH_TO_LOAD,
        RELEASE_TO_LOAD,
        LOADING
    }

    /**
     * Told of every load-more state change, old state first.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMoreStateChanged(LoadMoreState oldState, LoadMoreState newState);
    }

    protected OnPushLoadMoreListener mPushLoadMoreListener;

    public TBLoadMoreFooter(Context context) {
        super(context);
    }

    public abstract void changeToState(LoadMoreState state);

    public abstract void setProgress(float progress);

    public abstract LoadMoreState getCurrentState();

    public abstract TextView getLoadMoreTipView();

    public abstract void setLoadMoreTipColor(int color);

    /**
     * Tips in the order push, release, loading, finished.
     */
    public abstract void setLoadMoreTips(String[] loadMoreTips);
}
