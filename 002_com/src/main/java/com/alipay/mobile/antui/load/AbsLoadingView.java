package com.alipay.mobile.antui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The loading indicator of a pull-to-refresh header. It follows the pull with onPullOver, then
 * loads from startLoading until pause. A subclass tells the listener through notifyLoadingAppeared
 * once its loading shows.
 */
public abstract class AbsLoadingView extends FrameLayout {
    /**
     * Told when the loading has appeared after startLoading.
     */
    public interface LoadingListener {
        void onLoadingAppeared();
    }

    private LoadingListener loadingListener;
    private boolean loadingAppeared;

    public AbsLoadingView(Context context) {
        super(context);
    }

    public AbsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public boolean isLoadingAppeared() {
        return loadingAppeared;
    }

    protected void notifyLoadingAppeared() {
        loadingAppeared = true;
        if (loadingListener != null) {
            loadingListener.onLoadingAppeared();
        }
    }

    /**
     * Stops the loading; a subclass that overrides this calls super.
     */
    public void pause() {
        loadingAppeared = false;
    }

    /**
     * The header is pulled distance pixels of the total at which a release refreshes.
     */
    public abstract void onPullOver(int distance, int total);

    public abstract void startLoading();
}
